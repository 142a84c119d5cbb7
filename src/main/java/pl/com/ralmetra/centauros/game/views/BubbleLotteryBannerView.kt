package pl.com.ralmetra.centauros.game.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout

/**
 * The bubble lottery banner of the CRM summary: one button that runs the action that setOnClick gives.
 */
class BubbleLotteryBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val button = Button(context).apply { text = "Bubble lottery" }

    init {
        addView(button)
    }

    fun setOnClick(onClick: () -> Unit) {
        button.setOnClickListener { onClick() }
    }
}
