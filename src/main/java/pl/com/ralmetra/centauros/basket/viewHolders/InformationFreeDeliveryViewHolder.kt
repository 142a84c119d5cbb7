/*
 * Renders the basket's free-delivery notice, switching background, icon and text colour between a
 * success style and a neutral style according to item.isFreeDelivery. The text is parsed as HTML
 * and given the SaveMovementCheck movement method.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.basket.model.BasketAdapterItem
import pl.com.ralmetra.centauros.databinding.ViewholderInformationFreeDeliveryCheckoutBinding

class InformationFreeDeliveryViewHolder(val binding: ViewholderInformationFreeDeliveryCheckoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BasketAdapterItem.FreeDelivery) {
        binding.apply {
            // Both branches pass colour resource ids to getDrawable, so the background is a plain
            // colour.
            infoFree.background = root.context.getDrawable(if (item.isFreeDelivery) R.color.success_0 else R.color.neutral_0)
            imgInfo.setImageDrawable(
                root.context.getDrawable(
                    if (item.isFreeDelivery) R.drawable.redesign23_check_circle else R.drawable.redesign23_notyfication
                )
            )
            textInfo.setTextColor(root.context.getColor(if (item.isFreeDelivery) R.color.success_600 else R.color.neutral_600))
            // Only one trailing newline is dropped before the HTML is set: "abc\n" becomes "abc",
            // while "abc\n\n" keeps one newline.
            textInfo.setHtmlText(item.text.let { if (it.endsWith("\n")) it.dropLast(1) else it })
            textInfo.movementMethod = SaveMovementCheck()
            // Requests a new layout pass after background, icon and text have changed in a
            // possibly recycled holder.
            infoFree.requestLayout()
        }
    }

    companion object {
        fun create(parent: ViewGroup) = InformationFreeDeliveryViewHolder(
            ViewholderInformationFreeDeliveryCheckoutBinding.bind(
                parent.inflateLayout(R.layout.viewholder_information_free_delivery_checkout)
            )
        )
    }
}
