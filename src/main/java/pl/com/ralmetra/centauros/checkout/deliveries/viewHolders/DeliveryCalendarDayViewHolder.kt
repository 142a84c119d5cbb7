/*
 * Renders one row of the delivery calendar. A row is either the "as soon as possible" default
 * option or a dated delivery slot. bind applies the date part and then the default part, each only
 * when present. Both branches toggle the same date, availability and select views, so every
 * visibility a row needs is set again on each bind. Taps are sent to
 * CheckoutListener.onCalendarDay. The select button forwards a tap only when at least one cart
 * product is available.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.viewHolders

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Spannable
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
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkoutV6.model.CalendarClickAndCollectItem
import pl.com.ralmetra.centauros.checkoutV6.model.DefaultDelivery
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryDate
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.databinding.ViewholderDeliveryCalendarDayBinding

class DeliveryCalendarDayViewHolder(val binding: ViewholderDeliveryCalendarDayBinding, val listener: CheckoutListener) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener): DeliveryCalendarDayViewHolder {
            val binding = ViewholderDeliveryCalendarDayBinding.bind(parent.inflateLayout(R.layout.viewholder_delivery_calendar_day))
            return DeliveryCalendarDayViewHolder(binding, listener)
        }
    }

    fun bind(item: CalendarClickAndCollectItem) {
        item.deliveryDate?.let { bindDate(it) }
        item.defaultDelivery?.let { bindDefault(it) }

        binding.select.setOnClickListener {
            // Elvis binds tighter than >, so a null count counts as 0. The tap is then ignored, as
            // it is for a dated row, which has no default delivery.
            if (item.defaultDelivery?.availability?.productsAvailability?.numberOfAvailableProductsInCart ?: 0 > 0) {
                listener.onCalendarDay(item)
            }
        }

        // The line-style select is forwarded without any availability check. It is shown only when
        // all products are available.
        binding.selectLine.setOnClickListener {
            listener.onCalendarDay(item)
        }
    }

    /**
     * Shows the plain date view instead of the bold one. The availability state is then chosen by
     * setAvailability.
     */
    private fun bindDefault(data: DefaultDelivery) {
        binding.date.show()
        binding.dateBold.hide()

        val timeReceiveOrder = data.deliveryItem.messages.timeReceiveOrder
        val timeReceiveOrderWhen = data.deliveryItem.messages.timeReceiveOrderWhen

        // Both message parts are lowercased before styling, so only the fixed leading text keeps
        // its capitalisation.
        binding.date.text = styleTextView("Jak najszybciej - ", timeReceiveOrder.lowercase(), timeReceiveOrderWhen.lowercase())

        binding.price.text = CurrencyUtils.format(data.price)
        setAvailability(data.availability)
    }

    /**
     * A dated slot always takes the all-products-available look. Its products view is hidden and
     * the line-style select is shown.
     */
    private fun bindDate(data: DeliveryDate) = with(binding) {
        date.hide()
        dateBold.show()

        val dateDayMonth = extractDayAndMonth(data.date)

        dateBold.text = data.dayOfWeek + " | " + dateDayMonth
        price.text = CurrencyUtils.format(data.price)
        productsAvailability.hide()
        containerInformation.show()
        iconInfo.show()
        iconInfo.setImageResource(R.drawable.redesign23_circle_green_check)
        textInfo.setText(R.string.all_products_availability)
        textInfo.setTextColor(root.context.getColor(R.color.success_400))
        selectLine.show()
        select.hide()
    }

    /**
     * Expects an ISO local date-time without an offset. Other input makes LocalDateTime.parse
     * throw, so a bad date from the data fails the bind. The result is a two-digit day, a dot and
     * a two-digit month.
     */
    private fun extractDayAndMonth(dateTime: String): String {
        val dateTimeFormat = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val dateTime = LocalDateTime.parse(dateTime, dateTimeFormat)
        val dayAndMonthFormat = DateTimeFormatter.ofPattern("dd.MM")
        return dateTime.format(dayAndMonthFormat)
    }

    private fun setAvailability(item: ResponseCustomerBasketAvailability) = with(binding) {
        // Any product listed as not available switches to the detailed availability view with the
        // button-style select. An empty or null list falls through to the all-available branch.
        if (item.productsAvailability?.productsNotAvailableIn.isNullOrEmpty().not()) {
            iconInfo.hide()
            containerInformation.hide()
            // The info text is cleared even though its container is hidden, so stale text cannot
            // show if only the container is shown again later.
            textInfo.text = ""
            productsAvailability.show()
            selectLine.hide()
            select.show()
            productsAvailability.setData(item, false, false, null, true)
            val params = binding.select.layoutParams as ViewGroup.MarginLayoutParams
            val number = item.productsAvailability?.numberOfAvailableProductsInCart
            // With no available products, the select gets an 8dp top gap and a grey tint to look
            // disabled, matching the click guard in bind. Any other count, including null, pulls
            // it up by 8dp and uses the darker colour.
            if (number == 0) {
                params.topMargin = 8.toDp
                selectText.setTextColor(ContextCompat.getColor(root.context,R.color.base_350))
                selectIcon.setColorFilter(ContextCompat.getColor(root.context, R.color.base_350), PorterDuff.Mode.SRC_IN)
            } else {
                params.topMargin = (-8).toDp
                selectText.setTextColor(ContextCompat.getColor(root.context,R.color.base_700))
                selectIcon.setColorFilter(ContextCompat.getColor(root.context, R.color.base_700), PorterDuff.Mode.SRC_IN)
            }
            // The edited params are set back so the view requests a new layout with the changed
            // margin.
            binding.select.layoutParams = params
        } else {
            productsAvailability.hide()
            iconInfo.show()
            containerInformation.show()
            iconInfo.setImageResource(R.drawable.redesign23_circle_green_check)
            textInfo.setText(R.string.all_products_availability)
            textInfo.setTextColor(root.context.getColor(R.color.success_400))
            selectLine.show()
            select.hide()
        }
    }

    // Bold first part, plain second part, then a bold highlighted space and third part
    private fun styleTextView(text1: String, text2: String, text3: String): SpannableStringBuilder {
        val fullText = SpannableStringBuilder()

        val spanStartPos1 = fullText.length
        fullText.append(text1)
        val spanEndPos1 = fullText.length
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended later, so text2 stays
        // unstyled.
        fullText.setSpan(StyleSpan(Typeface.BOLD), spanStartPos1, spanEndPos1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        fullText.append(text2)
        // The start is taken before the separating space, so the space shares the bold and colour
        // spans with text3.
        val spanStartPos2 = fullText.length
        fullText.append(" ")
        fullText.append(text3)
        val spanEndPos2 = fullText.length
        fullText.setSpan(StyleSpan(Typeface.BOLD), spanStartPos2, spanEndPos2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        fullText.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.success_400)), spanStartPos2, spanEndPos2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return fullText
    }
}
