/*
 * Shows the free-delivery notice row at checkout in one of two looks, a success look when the
 * item's isCheck flag is set and a neutral look otherwise. create inflates the layout and wraps it
 * in a view binding. bind then chooses the background, icon and text colour from that flag and
 * renders the item's text as HTML.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.databinding.ViewholderInformationFreeDeliveryCheckoutBinding

class InformationFreeDeliveryCheckoutViewHolder(val binding: ViewholderInformationFreeDeliveryCheckoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): InformationFreeDeliveryCheckoutViewHolder {
            val binding =
                ViewholderInformationFreeDeliveryCheckoutBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_information_free_delivery_checkout
                    )
                )
            return InformationFreeDeliveryCheckoutViewHolder(binding)
        }
    }

    fun bind(item: CheckoutItems.InformationFreeDelivery) {
        binding.apply {
            // The background, icon and text colour all follow the one isCheck flag, so the three
            // always change together.
            val colorLayout = if (item.isCheck) R.color.success_0 else R.color.neutral_0
            val icon =
                if (item.isCheck) R.drawable.redesign23_check_circle else R.drawable.redesign23_notyfication
            val color = if (item.isCheck) R.color.success_600 else R.color.neutral_600


            infoFree.background = root.context.getDrawable(colorLayout)

            imgInfo.setImageDrawable(root.context.getDrawable(icon))
            textInfo.setTextColor(root.context.getColor(color))
            item.text.apply {
                // Only one trailing newline is dropped: "Free\n\n" becomes "Free\n", and text
                // without a final newline is passed on unchanged.
                val text = if (this.endsWith("\n")) {
                    this.dropLast(1)
                } else {
                    this
                }
                textInfo.setHtmlText(text)
            }



            // The text is HTML, so this movement method is needed for any links in it to respond
            // to taps.
            textInfo.movementMethod = LinkMovementMethod.getInstance()
            // Asks for a fresh layout pass after the background has been replaced.
            infoFree.requestLayout()
        }
    }
}
