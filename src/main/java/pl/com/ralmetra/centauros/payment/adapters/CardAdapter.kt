package pl.com.ralmetra.centauros.payment.adapters

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.payment.model.CardHolderContainer

/**
 * View type ids for the card list rows; they must stay distinct.
 */
private const val ITEM_ADD_CARD = 1
private const val ITEM_CARD = 2
private const val ITEM_BUTTON = 3

/**
 * Both checks use equals: items of the same plain subclass always match, and PaymentCardItem
 * matches only on an equal card.
 */
internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CardHolderContainer>() {

    override fun areItemsTheSame(oldItem: CardHolderContainer, newItem: CardHolderContainer): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CardHolderContainer, newItem: CardHolderContainer): Boolean {
        return oldItem == newItem
    }
}
