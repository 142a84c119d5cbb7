/*
 * Shows a mixed list of saved payment cards, an add-card row and a pay button in a RecyclerView.
 * Each CardHolderContainer subtype maps to a view-type constant, the constant picks the view
 * holder, and binding passes a card only to card rows. Every holder gets the same listener to
 * report its clicks. Lists arrive through ListAdapter, so changes are diffed with DIFF_CALLBACK.
 */
package pl.com.ralmetra.centauros.payment.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.payment.model.CardHolderContainer
import pl.com.ralmetra.centauros.payment.viewholder.AddPaymentCardSelectionViewHolder
import pl.com.ralmetra.centauros.payment.viewholder.ButtonPaymentCardSelectionViewHolder
import pl.com.ralmetra.centauros.payment.viewholder.PaymentCardSelectionViewHolder

/**
 * These values only need to be distinct; getItemViewType produces them and onCreateViewHolder
 * reads them back.
 */
private const val ITEM_ADD_CARD = 1
private const val ITEM_CARD = 2
private const val ITEM_BUTTON = 3

internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CardHolderContainer>() {

    // Both checks use equals, so add and button rows match any row of the same class, and card
    // rows match when their cards are equal; a changed card therefore shows as a removal plus an
    // insert rather than an update.
    override fun areItemsTheSame(oldItem: CardHolderContainer, newItem: CardHolderContainer): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CardHolderContainer, newItem: CardHolderContainer): Boolean {
        return oldItem == newItem
    }
}

/**
 * The saved cards to pay with, a row that adds a card and the button that pays with the selected
 * one.
 */
class CardAdapter(val listener: CardAdapterActionListener) :
    ListAdapter<CardHolderContainer, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The else branch also serves ITEM_ADD_CARD.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ITEM_CARD -> PaymentCardSelectionViewHolder.create(parent, listener)
        ITEM_BUTTON -> ButtonPaymentCardSelectionViewHolder.create(parent, listener)
        else -> AddPaymentCardSelectionViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddPaymentCardSelectionViewHolder -> holder.bind()
            is PaymentCardSelectionViewHolder -> holder.bind(getItem(position) as CardHolderContainer.PaymentCardItem)
            is ButtonPaymentCardSelectionViewHolder -> holder.bind()
        }
    }

    /**
     * There is no else branch because the sealed class makes this when exhaustive, so a new
     * subclass fails to compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CardHolderContainer.AddPaymentCardItem -> ITEM_ADD_CARD
        is CardHolderContainer.PaymentCardItem -> ITEM_CARD
        is CardHolderContainer.ButtonPaymentCardItem -> ITEM_BUTTON
    }
}
