package pl.com.ralmetra.centauros.game.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout

/**
 * The lottery banner of the CRM summary: one button that starts the game through the listener
 * that setShowGameListener gives.
 */
class LotteryBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val button = Button(context).apply { text = "Lottery" }

    init {
        addView(button)
    }

    fun setShowGameListener(listener: () -> Unit) {
        button.setOnClickListener { listener() }
    }
}
