/*
 * Shows a block with a single button that hands a fixed shop link to the caller.
 */
package pl.com.ralmetra.centauros.rossne2.views.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewRossneProfileParentIncomingBinding

class RossneProfileParentIncomingView : FrameLayout {

    private lateinit var binding: ViewRossneProfileParentIncomingBinding

    constructor(context: Context) : super(context) {
        binding = ViewRossneProfileParentIncomingBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewRossneProfileParentIncomingBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        binding = ViewRossneProfileParentIncomingBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * This only registers the click listener: the view never opens the link itself, so the
     * caller's openLink decides how it is shown. Calling setView again replaces the previous
     * listener, and until it is called the button does nothing here.
     */
    fun setView(
        openLink: (String) -> Unit
    ) {
        binding.button.setOnClickListener {
            openLink("https://www.shop.example/wyprawka-do-szpitala")
        }
    }
}
