package pl.com.ralmetra.centauros.dashboard.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewUsefulInShopButtonBinding

/**
 * The dashboard list's "useful in shop" button: its card, icon and header text from
 * view_useful_in_shop_button.
 */
class UsefulInShopButton : FrameLayout {

    val binding: ViewUsefulInShopButtonBinding =
        ViewUsefulInShopButtonBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
