/*
 * Shows the good-habits promotion and, when its button is tapped, passes one fixed link to the
 * caller's link opener.
 */
package pl.com.ralmetra.centauros.rossne2.views.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewRossneProfileGoodHabitsBinding

class RossneProfileGoodHabitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRossneProfileGoodHabitsBinding = ViewRossneProfileGoodHabitsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setView(
        openLink: (String) -> Unit,
    ) {
        // The button does nothing until setView is called, and each call replaces the earlier
        // listener.
        binding.button.setOnClickListener {
            // The link is a constant, not taken from any model or argument.
            val link = "https://www.drugstore.example/gazetka/rosne-przez-sen"
            openLink(link)
        }
    }
}
