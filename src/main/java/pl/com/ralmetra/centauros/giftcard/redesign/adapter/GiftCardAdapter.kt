/*
 * Builds the multi-section gift card form as one list of GiftCardItems. getItemViewType turns each
 * item's subtype into a GiftCardViewType ordinal, onCreateViewHolder turns that ordinal into the
 * matching holder, and onBindViewHolder casts the item back to the subtype that holder expects.
 * The three whens must stay in step, because a subtype mapped to one holder but bound as another
 * throws ClassCastException. Rows are matched by class, so each subtype is diffed as a single
 * item.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.model.GiftCardItems
import pl.com.ralmetra.centauros.giftcard.redesign.model.GiftCardViewType
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.AgreementsViewHolder
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.CardPersonalizationViewHolder
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.DataBillingViewHolder
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.DataContactViewHolder
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.PaymentSelectedViewHolder
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.PaymentsViewHolder
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.TopInformationViewHolder

class GiftCardAdapter(
    val listener: GiftCardListener
) : ListAdapter<GiftCardItems, RecyclerView.ViewHolder>(GiftCardAdapterKt.DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // The listener goes to every holder except TopInformationViewHolder. VALID and any unknown
        // type both inflate the empty placeholder row.
        return when (viewType) {
            GiftCardViewType.TOP_INFORMATION.ordinal -> TopInformationViewHolder.create(parent)
            GiftCardViewType.CARD_PERSONALIZATION.ordinal -> CardPersonalizationViewHolder.create(
                parent, listener
            )

            GiftCardViewType.DATA_CONTACT.ordinal -> DataContactViewHolder.create(parent, listener)
            GiftCardViewType.DATA_BILLING.ordinal -> DataBillingViewHolder.create(parent, listener)
            GiftCardViewType.PAYMENTS.ordinal -> PaymentsViewHolder.create(parent, listener)
            GiftCardViewType.PAYMENTS_SELECTED.ordinal -> PaymentSelectedViewHolder.create(
                parent,
                listener
            )

            GiftCardViewType.VALID.ordinal ->
                EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))

            GiftCardViewType.AGREEMENTS.ordinal -> AgreementsViewHolder.create(parent, listener)

            else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holders with no branch here, such as EmptyViewHolder, get no bind call at all.
        // TopInformationViewHolder shows no item data, so the item is not passed to it.
        when (holder) {
            is TopInformationViewHolder -> holder.bind()
            is CardPersonalizationViewHolder -> holder.bind((item as GiftCardItems.CardPersonalization))
            is DataContactViewHolder -> holder.bind((item as GiftCardItems.DataContact))
            is DataBillingViewHolder -> holder.bind(item as GiftCardItems.DataBilling)
            is PaymentsViewHolder -> holder.bind(item as GiftCardItems.Payments)
            is PaymentSelectedViewHolder -> holder.bind(item as GiftCardItems.SelectedPayment)
            is AgreementsViewHolder -> holder.bind(item as GiftCardItems.Agreements)
        }
    }

    /**
     * Both sides use ordinals at runtime, so reordering GiftCardViewType keeps this mapping and
     * onCreateViewHolder consistent. Any subtype not listed falls back to VALID and gets an empty
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is GiftCardItems.TopInformation -> GiftCardViewType.TOP_INFORMATION.ordinal
            is GiftCardItems.CardPersonalization -> GiftCardViewType.CARD_PERSONALIZATION.ordinal
            is GiftCardItems.DataContact -> GiftCardViewType.DATA_CONTACT.ordinal
            is GiftCardItems.DataBilling -> GiftCardViewType.DATA_BILLING.ordinal
            is GiftCardItems.Payments -> GiftCardViewType.PAYMENTS.ordinal
            is GiftCardItems.SelectedPayment -> GiftCardViewType.PAYMENTS_SELECTED.ordinal
            is GiftCardItems.Agreements -> GiftCardViewType.AGREEMENTS.ordinal
            is GiftCardItems.Valid -> GiftCardViewType.VALID.ordinal
            else -> GiftCardViewType.VALID.ordinal
        }
    }
}

private object GiftCardAdapterKt {
    val DIFF_CALLBACK = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<GiftCardItems>() {
        // Identity by class means a changed item of the same subtype is updated in place rather
        // than removed and inserted. Content uses full equality, so any field change rebinds that
        // row.
        override fun areItemsTheSame(oldItem: GiftCardItems, newItem: GiftCardItems) = oldItem::class == newItem::class
        override fun areContentsTheSame(oldItem: GiftCardItems, newItem: GiftCardItems) = oldItem == newItem
    }
}
