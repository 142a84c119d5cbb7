/*
 * Maps a list of VerificationAgeItem rows to six kinds of RecyclerView view holders.
 * getItemViewType turns each item's subtype into a private view-type number. onCreateViewHolder
 * turns that number into a holder, and onBindViewHolder casts the item according to the holder's
 * class, so these three mappings must be changed together. New lists reach the adapter through
 * ListAdapter, which diffs them against the old list with DIFF_CALLBACK.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.takeAndGo.personal.model.VerificationAgeItem
import pl.com.ralmetra.centauros.takeAndGo.personal.viewholder.TakeAndGoVerificationBarcodeViewHolder
import pl.com.ralmetra.centauros.takeAndGo.personal.viewholder.TakeAndGoVerificationDiscountsViewHolder
import pl.com.ralmetra.centauros.takeAndGo.personal.viewholder.TakeAndGoVerificationExpandViewHolder
import pl.com.ralmetra.centauros.takeAndGo.personal.viewholder.TakeAndGoVerificationInfoViewHolder
import pl.com.ralmetra.centauros.takeAndGo.personal.viewholder.TakeAndGoVerificationPriceContainerViewHolder
import pl.com.ralmetra.centauros.takeAndGo.personal.viewholder.TakeAndGoVerificationTotalPaymentViewHolder

/**
 * View-type numbers must stay distinct, since they are the only link between getItemViewType and
 * onCreateViewHolder.
 */
private const val INFO_VIEW = 1
private const val BARCODE_VIEW = 2
private const val PRICE_VIEW = 3
private const val DISCOUNT_VIEW = 4
private const val EXPANDED_VIEW = 5
private const val TOTAL_PRICE_VIEW = 6

/**
 * The listener is handed only to the expand row's holder, so taps on that row reach whoever built
 * the adapter.
 */
class TakeAndGoVerificationAgeAdapter(val listener: TakeAndGoVerificationExpandViewHolder.TakeAndGoVerificationExpandListener) :
    ListAdapter<VerificationAgeItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it must cover every subtype; a new subtype will not compile
        // until it gets a view type here. For example, a VerificationDiscounts item gives 4.
        return when (getItem(position)) {
            is VerificationAgeItem.VerificationMessages -> INFO_VIEW
            is VerificationAgeItem.VerificationBarCode -> BARCODE_VIEW
            is VerificationAgeItem.VerificationPriceContainer -> PRICE_VIEW
            is VerificationAgeItem.VerificationDiscounts -> DISCOUNT_VIEW
            is VerificationAgeItem.VerificationExpanded -> EXPANDED_VIEW
            is VerificationAgeItem.VerificationTotalPayment -> TOTAL_PRICE_VIEW
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any number not listed falls back to the info holder.
        return when (viewType) {
            INFO_VIEW -> TakeAndGoVerificationInfoViewHolder.create(parent)
            BARCODE_VIEW -> TakeAndGoVerificationBarcodeViewHolder.create(parent)
            PRICE_VIEW -> TakeAndGoVerificationPriceContainerViewHolder.create(parent)
            EXPANDED_VIEW -> TakeAndGoVerificationExpandViewHolder.create(parent)
            DISCOUNT_VIEW -> TakeAndGoVerificationDiscountsViewHolder.create(parent)
            TOTAL_PRICE_VIEW -> TakeAndGoVerificationTotalPaymentViewHolder.create(parent)
            else -> TakeAndGoVerificationInfoViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast holds because the holder was created from this position's view type: a
        // discounts holder, for instance, is only ever made for a VerificationDiscounts item. A
        // holder of any other class is left unbound.
        when (holder) {
            is TakeAndGoVerificationInfoViewHolder -> {
                holder.bind(item as VerificationAgeItem.VerificationMessages)
            }
            is TakeAndGoVerificationBarcodeViewHolder -> {
                holder.bind(item as VerificationAgeItem.VerificationBarCode)
            }
            is TakeAndGoVerificationPriceContainerViewHolder -> {
                holder.bind(item as VerificationAgeItem.VerificationPriceContainer)
            }
            is TakeAndGoVerificationExpandViewHolder -> {
                holder.bind(item as VerificationAgeItem.VerificationExpanded, listener)
            }
            is TakeAndGoVerificationDiscountsViewHolder -> {
                holder.bind(item as VerificationAgeItem.VerificationDiscounts)
            }
            is TakeAndGoVerificationTotalPaymentViewHolder -> {
                holder.bind(item as VerificationAgeItem.VerificationTotalPayment)
            }
        }
    }

    companion object {
        // One row per section kind, so rows match by their kind.
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VerificationAgeItem>() {
            // Items match when they share a subtype, whatever their fields. A VerificationExpanded
            // row whose flag flips therefore counts as the same item with changed contents, rather
            // than a removal plus an insertion.
            override fun areItemsTheSame(oldItem: VerificationAgeItem, newItem: VerificationAgeItem) = oldItem.javaClass == newItem.javaClass

            // Content changes are judged by each subtype's equals.
            override fun areContentsTheSame(oldItem: VerificationAgeItem, newItem: VerificationAgeItem) = oldItem == newItem
        }
    }
}
