@file:JvmName("AmountAdapterKt")

package pl.com.ralmetra.centauros.giftcard.redesign.adapter

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.giftcard.redesign.model.AmountModel

internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AmountModel>() {

    override fun areItemsTheSame(
        oldItem: AmountModel,
        newItem: AmountModel
    ): Boolean {
        // Any two items of the same class always count as the same item.
        return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(
        oldItem: AmountModel,
        newItem: AmountModel
    ): Boolean {
        // The whole item is compared, so a change to any field rebinds a row.
        return oldItem == newItem
    }
}
