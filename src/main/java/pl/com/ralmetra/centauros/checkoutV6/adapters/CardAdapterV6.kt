/*
 * Shows saved cards and add-card rows, each with a plain and a RalmetraGo layout. The view type of
 * a position is the ordinal of its CardHolder's cardType, creation maps it back to a holder class,
 * and binding casts to that class and hands it the shared listener for taps, deletes and adding a
 * card.
 */
package pl.com.ralmetra.centauros.checkoutV6.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.checkoutV6.enums.CardViewType
import pl.com.ralmetra.centauros.checkoutV6.model.CardHolder
import pl.com.ralmetra.centauros.checkoutV6.viewHolders.PaymentAddCardViewHolder
import pl.com.ralmetra.centauros.checkoutV6.viewHolders.PaymentAddCardViewHolderRalmetraGo
import pl.com.ralmetra.centauros.checkoutV6.viewHolders.PaymentCardViewHolder
import pl.com.ralmetra.centauros.checkoutV6.viewHolders.PaymentCardViewHolderRalmetraGo

class CardAdapterV6 constructor(
    var cardAdapterListenerV6: CardAdapterListenerV6
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface CardAdapterListenerV6 {
        fun onClickCard(cardHolder: CardHolder)
        fun onDeleteCardClick(cardHolder: CardHolder)
        fun onClickAddNewCard()
    }

    /**
     * Reassigning this list does not notify the RecyclerView, so callers must also call a notify
     * method after changing it.
     */
    var cardList: List<CardHolder> = ArrayList()

    /**
     * viewType is an ordinal from getItemViewType, so values() maps it back to the same enum
     * constant.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (CardViewType.values()[viewType]) {
            CardViewType.CARD -> PaymentCardViewHolder.create(parent)
            CardViewType.CARD_RALMETRA_GO -> PaymentCardViewHolderRalmetraGo.create(parent)
            CardViewType.ADD_CARD -> PaymentAddCardViewHolder.create(parent)
            CardViewType.ADD_CARD_RALMETRA_GO -> PaymentAddCardViewHolderRalmetraGo.create(parent)
        }

    override fun getItemCount(): Int = cardList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardHolder = cardList[position]
        // The casts hold because getItemViewType and this method read the same item's cardType, so
        // the holder was created for that type.
        when (cardHolder.cardType) {
            CardViewType.CARD -> (holder as PaymentCardViewHolder).bind(
                cardHolder,
                cardAdapterListenerV6
            )
            CardViewType.CARD_RALMETRA_GO -> (holder as PaymentCardViewHolderRalmetraGo).bind(
                cardHolder,
                cardAdapterListenerV6
            )
            // Add-card rows ignore the CardHolder's data and get only the listener.
            CardViewType.ADD_CARD -> (holder as PaymentAddCardViewHolder).bind(
                cardAdapterListenerV6
            )
            CardViewType.ADD_CARD_RALMETRA_GO -> (holder as PaymentAddCardViewHolderRalmetraGo).bind(
                cardAdapterListenerV6
            )
        }
    }

    override fun getItemViewType(position: Int) =
        cardList[position].cardType.ordinal
}
