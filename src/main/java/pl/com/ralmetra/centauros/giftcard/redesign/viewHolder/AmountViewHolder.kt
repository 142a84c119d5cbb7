/*
 * Draws one selectable gift-card amount tile and reports taps on it. bind derives font, text
 * colour, stroke colour and stroke width from the selected flag alone, so the highlight only
 * changes when the tile is bound again with a new selected value.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewHolder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.databinding.ViewHolderGiftCardAmountBinding
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.model.AmountModel

class AmountViewHolder(
    val binding: ViewHolderGiftCardAmountBinding,
    val listener: GiftCardListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AmountModel) {
        val fontfamily =
            if (item.selected) R.font.family_ralmetra_sans_medium else R.font.family_ralmetra_sans_regular
        val textColor = if (item.selected) R.color.primary_400 else R.color.base_700
        val stroke = if (item.selected) R.color.primary_200 else R.color.base_200
        binding.amount.typeface = ResourcesCompat.getFont(binding.root.context, fontfamily)
        // The amount is shown as given with a fixed zł suffix, so 100 becomes "100 zł".
        binding.amount.text = "${item.amount} zł"
        binding.amount.setTextColor(ContextCompat.getColor(binding.root.context, textColor))
        // Selected tiles get a thicker border, 2.toDp against 1.toDp.
        binding.container.strokeWidth = if (item.selected) 2.toDp else 1.toDp
        binding.container.strokeColor = ContextCompat.getColor(binding.root.context, stroke)
        // The click passes the whole AmountModel back; the holder does not change its own selected
        // state.
        binding.root.setOnClickListener {
            listener.onSelectAmount(item)
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: GiftCardListener) =
            AmountViewHolder(
                ViewHolderGiftCardAmountBinding.bind(
                    parent.inflateLayout(R.layout.view_holder_gift_card_amount)
                ),
                listener
            )
    }
}
