@file:JvmName("CardAdapterKt")

package pl.com.ralmetra.centauros.payment.adapters

import androidx.recyclerview.widget.DiffUtil

import pl.com.ralmetra.centauros.payment.model.CardHolderContainer

internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CardHolderContainer>() {

    // Identity is plain equality, so an edited item reads as a removal and an insertion rather
    // than a change.
    override fun areItemsTheSame(oldItem: CardHolderContainer, newItem: CardHolderContainer): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: CardHolderContainer, newItem: CardHolderContainer): Boolean = oldItem == newItem
}

/**
 * View type ids; they must stay distinct.
 */
internal const val ITEM_ADD_CARD = 1
internal const val ITEM_CARD = 2
internal const val ITEM_BUTTON = 3
