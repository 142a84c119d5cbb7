package pl.com.ralmetra.centauros.gtp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import pl.com.ralmetra.centauros.gtp.model.GtpSummaryResponse

/**
 * One product of a finished "guess the price" game on its summary: the image, the player's
 * guess and the real price; a guess made out of time is shown struck through.
 */
class GtpSummaryProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val image = ImageView(context)
    private val estimatedPrice = TextView(context)
    private val realPrice = TextView(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(estimatedPrice)
        addView(realPrice)
    }

    fun bindView(product: GtpSummaryResponse.ProductSummary) {
        Glide.with(this).load(product.url).into(image)
        estimatedPrice.text = product.estimatedPrice.toString()
        estimatedPrice.paintFlags = if (product.isInTime) {
            estimatedPrice.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            estimatedPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        }
        realPrice.text = product.realPrice.toString()
    }
}
