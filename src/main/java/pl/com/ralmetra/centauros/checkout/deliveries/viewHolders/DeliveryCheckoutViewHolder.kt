/*
 * Binds one selectable delivery-method row in checkout: a name with a trailing tooltip icon, a
 * description with green highlighted times, a price and a remote icon. Clicking the name reports a
 * tooltip request and clicking the whole row reports a selection, both through CheckoutListener.
 * The in-shop type, matched by DeliveryType.InShop.id, takes different paths: it uses the two-part
 * formatText overload and gets an "od " price prefix. Every other type uses the four-part
 * overload. The formatText overloads compute span offsets from the lengths of their string pieces,
 * so their templates and index arithmetic must change together.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.viewHolders

import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.databinding.ViewholderDeliveryCheckoutBinding
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType

class DeliveryCheckoutViewHolder(val binding: ViewholderDeliveryCheckoutBinding,
                                 val listener: CheckoutListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DeliveryItem) = with(binding) {

        val name = item.messages.name
        // Two spaces are appended so the icon can sit after a visible gap instead of touching the
        // name.
        val fontName = name + "  "
        val spannable = SpannableString(fontName)

        val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.redesign23_tooltip)
        // If the drawable cannot be loaded, the name shows plain text and gets no click listener
        // or clickable flag.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

            // The tooltip icon replaces the last of the two trailing spaces
            val image = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
            spannable.setSpan(image, fontName.length-1, fontName.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.name.isClickable = true
            binding.name.setOnClickListener {
                listener.onClickToolTip(item)
            }
        }
        binding.name.text = spannable

        // In-shop pickup shows only the receive time. Other types show processing time plus
        // delivery time.
        if (item.id == DeliveryType.InShop.id) {
            binding.description.text = formatText(
                item.messages.timeReceiveOrder,
                item.messages.timeReceiveOrderWhen
            )
        } else {
            binding.description.text = formatText(
                item.messages.orderProcessingTimeText,
                item.messages.orderProcessingTime,
                item.messages.orderDeliveryTimeText,
                item.messages.orderDeliveryTime
            )
        }

        var price = CurrencyUtils.format(item.packagesPrice)
        if (item.id == DeliveryType.InShop.id) {
            // Only the in-shop price gets the "od " prefix.
            price = "od $price"
        }
        cost.text = price

        // The same local drawable is used while loading and when loading fails. The path first
        // goes through ImageUtils.fixUrl.
        Glide
            .with(binding.root.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_allowances_no_photos)
                    .error(
                        AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.ic_allowances_no_photos
                        )
                    )
            )
            .load(ImageUtils.fixUrl(item.messages.imgPath))
            .centerInside().into(binding.icon)

        // The row click is set on every bind, so the latest bound item is the one reported.
        root.setOnClickListener {
            listener.onClickSelectDelivery(item)
        }
    }

    /**
     * Only text2 is colored green, starting one past text1 for the joining space. For example,
     * with text1 of length 5 and text2 of length 3, the text has 9 characters and the span covers
     * 6 to 9.
     */
    fun formatText(
        text1: String,
        text2: String,
    ): SpannableString {
        val text = "$text1 $text2"
        val spannableString = SpannableString(text)

        val color = ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.success_400))

        spannableString.setSpan(
            color,
            text1.length + 1,
            (text1.length + 1) + text2.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Colors text2 and text4 green and leaves text1, text3 and the separators plain.
     */
    fun formatText(
        text1: String,
        text2: String,
        text3: String,
        text4: String
    ): SpannableString {
        val text = "$text1 $text2 + $text3 $text4"

        val spannableString = SpannableString(text)

        val start_1 = text1.length + 1
        val end_1 = start_1 + text2.length
        val color = ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.success_400))
        spannableString.setSpan(color, start_1, end_1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 5 = the separators " ", " + " and " " between the parts
        val start_2 = text1.length + text2.length + text3.length + 5
        val end_2 = start_2 + text4.length
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.success_400)),
            start_2,
            end_2,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    companion object {
        /**
         * Inflates the delivery row layout against the parent and wraps it in the generated
         * binding.
         */
        fun create(parent: ViewGroup, listener: CheckoutListener) =
            DeliveryCheckoutViewHolder(
                ViewholderDeliveryCheckoutBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_delivery_checkout
                    )
                ),
                listener
            )
    }
}
