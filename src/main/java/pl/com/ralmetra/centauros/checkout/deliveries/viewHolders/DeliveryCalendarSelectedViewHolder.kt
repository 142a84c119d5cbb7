/*
 * Binds one checkout list row that shows the chosen delivery day, or an "as soon as possible"
 * option when no day is picked, together with its price, the product availability state and a
 * bolded availability-update timestamp. bind is the single entry point: it sends the item to
 * either bindDate or bindDefault, then always runs bindTime, so the timestamp line is refreshed
 * whichever branch ran. The two branches toggle the same pair of views in opposite ways (date
 * versus dateBold), so every bind must go through one of them or the row keeps whatever state its
 * last recycled item left.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.viewHolders

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryDate
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.databinding.ViewholderDeliveryCalendarSelectedBinding

class DeliveryCalendarSelectedViewHolder(
    val binding: ViewholderDeliveryCalendarSelectedBinding,
    val listener: CheckoutListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The change button is wired on every bind, so a recycled holder always calls the listener it
     * was created with.
     */
    fun bind(item: CheckoutItems.CalendarSelected) {
        if (item.selectedDate != null) {
            bindDate(item.selectedDate)
        } else {
            bindDefault(item)
        }
        bindTime(item.availability)

        binding.change.setOnClickListener { listener.onClickChangeCalendarDay() }
    }

    private fun bindTime(item: ResponseCustomerBasketAvailability) {
        // A null timestamp becomes an empty string, so the sentence still renders and the bold
        // span below covers no characters.
        val availabilityUpdatedOn = item.availabilityUpdatedOn ?: ""
        val text = "Aktualizacja: $availabilityUpdatedOn. Dostępność może ulec zmianie."

        val spannableString = SpannableString(text)
        // The bold range is found by searching for the timestamp's first occurrence in the
        // finished sentence.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            text.indexOf(availabilityUpdatedOn),
            text.indexOf(availabilityUpdatedOn) + availabilityUpdatedOn.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.timeUpdate.setText(spannableString)
    }

    /**
     * Used when no calendar day is chosen, and the only branch that checks real product
     * availability through setAvailability.
     */
    private fun bindDefault(data: CheckoutItems.CalendarSelected) {
        binding.date.show()
        binding.dateBold.hide()

        val time = data.deliveryItem.messages.timeReceiveOrder
        val timeWhen = data.deliveryItem.messages.timeReceiveOrderWhen
        // Only the lowercased deliveryItem messages pass through styleTextView's green span, after
        // the bold "Jak najszybciej - " prefix.
        binding.date.text = styleTextView("Jak najszybciej - ", time.lowercase(), timeWhen.lowercase())
        binding.price.text = CurrencyUtils.format(data.price)

        setAvailability(data.availability)
    }

    /**
     * With a chosen day the product availability list is always hidden and the green
     * all-products-available notice is always shown, whatever the availability data holds.
     */
    private fun bindDate(data: DeliveryDate) {
        binding.date.hide()
        binding.dateBold.show()
        val dateFormatted = extractDayAndMonth(data.date)
        binding.dateBold.text = "${data.dayOfWeek} | $dateFormatted"
        binding.price.text = CurrencyUtils.format(data.price)
        binding.productsAvailability.hide()
        binding.containerInformation.show()
        binding.iconInfo.setImageResource(R.drawable.redesign23_circle_green_check)
        binding.textInfo.setText(R.string.all_products_availability)
        binding.textInfo.setTextColor(binding.root.context.getColor(R.color.success_400))
    }

    /**
     * The input must be an ISO local date-time with no offset; anything else makes
     * LocalDateTime.parse throw DateTimeParseException out of bind. The output is a two-digit day
     * and month joined by a dot.
     */
    private fun extractDayAndMonth(dateTime: String): String {
        val inputFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val dateTimeObject = LocalDateTime.parse(dateTime, inputFormatter)
        val outputFormatter = DateTimeFormatter.ofPattern("dd.MM")
        return dateTimeObject.format(outputFormatter)
    }

    /**
     * Offsets are taken from the builder's length before each append. For example, with the
     * 18-character prefix and a 3-character text2, start2 is 18 and start3 is 21, and the span
     * from 21 covers the space and then text3; text2 stays unstyled.
     */
    private fun styleTextView(text1: String, text2: String, text3: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()

        val start1 = ssb.length
        ssb.append(text1)
        ssb.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start1, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val start2 = ssb.length
        ssb.append(text2)

        val start3 = ssb.length
        ssb.append(" ")
        ssb.append(text3)
        ssb.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start3, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.success_400)),
            start3,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return ssb
    }

    private fun setAvailability(item: ResponseCustomerBasketAvailability) = with(binding) {
        // The detailed availability widget appears only when productsNotAvailableIn is non-null
        // and non-empty; a missing productsAvailability object counts as everything available.
        if (!item.productsAvailability?.productsNotAvailableIn.isNullOrEmpty()) {
            productsAvailability.show()
            productsAvailability.setData(item, false, false, null, true)
            containerInformation.hide()
        } else {
            productsAvailability.hide()
            containerInformation.show()
            iconInfo.setImageResource(R.drawable.redesign23_circle_green_check)
            textInfo.setText(R.string.all_products_availability)
            textInfo.setTextColor(root.context.getColor(R.color.success_400))
        }
    }

    companion object {
        /**
         * Inflates the row layout against the parent and wraps it in the generated binding.
         */
        fun create(parent: ViewGroup, listener: CheckoutListener) =
            DeliveryCalendarSelectedViewHolder(
                ViewholderDeliveryCalendarSelectedBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_delivery_calendar_selected
                    )
                ),
                listener
            )
    }
}
