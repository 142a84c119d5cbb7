/*
 * Shows one of two list discount sections: a countdown with a timer while a discount is pending,
 * or the active discount's amount, captions and background image. update picks the section from a
 * ListPlusInformation and hands the caller's Handler to the timer. For the countdown,
 * bindCountdown routes timer ticks and the end event to a DiscountListener.
 */
package pl.com.ralmetra.centauros.listplus.views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.l_list_plus_discount_information.view.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout as inflate
import pl.com.ralmetra.centauros.basic.utils.ImageUrls
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils as PriceFormatter
import pl.com.ralmetra.centauros.listplus.model.ListPlusInformation

class DiscountInformationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        inflate(R.layout.l_list_plus_discount_information, true)
    }

    private fun showActiveDiscount(information: ListPlusInformation?) {
        discount_ready_soon.visibility = View.GONE
        with(discount_active) {
            visibility = View.VISIBLE
            // A missing discount or amount is shown as a formatted 0.0 rather than left blank.
            lbl_total_discount.text =
                PriceFormatter.getPrice(information?.activeDiscount?.amount
                    ?: 0.0).toString()
            lbl_discount_active_date.text = information?.activeDiscount?.caption
            lbl_total_title.text = information?.activeDiscount?.title
        }
        Picasso.with(context).load(ImageUrls.resolve(information?.activeDiscount?.backgroundUrl ?: ""))
            .centerCrop()
            .fit()
            .into(discountImageView)
    }

    private fun showReadySoon(discountListener: DiscountListener, information: ListPlusInformation) {
        discount_ready_soon.visibility = View.VISIBLE
        discount_active.visibility = View.GONE
        bindCountdown(discountListener, information)
    }

    private fun hideDiscounts() {
        discount_ready_soon.visibility = View.GONE
        discount_active.visibility = View.GONE
    }

    /**
     * The handler is set before any branch, so every path leaves the timer posting to the caller's
     * handler.
     */
    fun update(newInformation: ListPlusInformation, discountListener: DiscountListener?, timerHandler: Handler) {
        list_plus_timer.timerHandler = timerHandler
        // A missing countdown counts as 0 seconds and falls through to the branches below; with a
        // positive count and a null listener, nothing is shown or hidden.
        if ((newInformation.countdown?.remainingSeconds ?: 0) > 0) {
            discountListener?.let { showReadySoon(it, newInformation) }
            return
        }

        if (newInformation.activeDiscount != null) {
            showActiveDiscount(newInformation)
        }

        // This runs after the active-discount branch, so either status flag hides a section that
        // was just shown; with no discount and both flags false, the visibility stays as it was.
        if (newInformation.status.canCheckDiscount || newInformation.status.isListEditable) {
            hideDiscounts()
        }
    }

    fun bindCountdown(discountListener: DiscountListener, information: ListPlusInformation?) {
        Picasso.with(context).load(ImageUrls.resolve(information?.countdown?.backgroundUrl
            ?: "")).into(list_plus_countdown_image)
        // Assigning replaces any earlier listeners, so only the latest DiscountListener receives
        // ticks and the end event.
        list_plus_timer.onTimerEndListener = { discountListener.onTimerEnd() }
        list_plus_timer.onTickListener = { discountListener.onTick(it) }
        // With null information only the image and listeners are set, and the timer keeps its
        // previous time.
        if (information != null) {
            list_plus_timer.showTime(
                information.countdown?.remainingSeconds ?: 0,
                information.countdown?.overallSeconds ?: 0
            )
        }
    }

    interface DiscountListener {
        fun onTimerEnd()
        fun onTick(seconds: Int)
    }
}
