/*
 * Drives the checkout screen as one list of section items, each a CheckoutItems subtype with its
 * own holder. getItemViewType maps an item's class to a CheckoutViewType ordinal, and
 * onCreateViewHolder turns that ordinal into a holder. onBindViewHolder then casts the item back
 * according to the holder's class. All three must stay in step, because a holder paired with the
 * wrong item type throws ClassCastException at the cast. The section holders other than the banner
 * and free-delivery ones receive the shared listener, and Valid items or unknown types render an
 * empty row.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.deliveries.viewHolders.DeliveriesCheckoutViewHolder
import pl.com.ralmetra.centauros.checkout.deliveries.viewHolders.DeliveryAddressCheckoutViewHolder
import pl.com.ralmetra.centauros.checkout.deliveries.viewHolders.DeliveryCalendarListViewHolder
import pl.com.ralmetra.centauros.checkout.deliveries.viewHolders.DeliveryCalendarSelectedViewHolder
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.CheckoutViewType
import pl.com.ralmetra.centauros.checkout.viewHolders.AgreementsCheckoutViewHolder
import pl.com.ralmetra.centauros.checkout.viewHolders.ContactDetailsCheckoutViewHolder
import pl.com.ralmetra.centauros.checkout.viewHolders.DeliverySelectedCheckoutViewHolder
import pl.com.ralmetra.centauros.checkout.viewHolders.InformationFreeDeliveryCheckoutViewHolder
import pl.com.ralmetra.centauros.checkout.viewHolders.InvoiceCheckoutViewHolder
import pl.com.ralmetra.centauros.checkout.viewHolders.PaymentSelectedCheckoutViewHolder
import pl.com.ralmetra.centauros.checkout.viewHolders.PaymentsCheckoutViewHolder
import pl.com.ralmetra.centauros.checkout.viewHolders.ProductsCheckoutViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardInfoBannerViewHolder

/**
 * Builds the checkout sections. DIFF_CALLBACK here is the private one at the end of this file,
 * which matches items by class. adapterScope is passed only to the banner holder.
 */
class CheckoutAdapter(val adapterScope: CoroutineScope, val listener: CheckoutListener):
    ListAdapter<CheckoutItems, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Ordinals are used on both sides, so reordering CheckoutViewType entries keeps the mapping
     * consistent. A new section needs a branch here, in getItemViewType and in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            CheckoutViewType.BANNER.ordinal -> DashboardInfoBannerViewHolder.create(parent, adapterScope)
            CheckoutViewType.INFORMATION_FREE_DELIVERY.ordinal -> InformationFreeDeliveryCheckoutViewHolder.create(parent)
            CheckoutViewType.PRODUCTS.ordinal -> ProductsCheckoutViewHolder.create(parent, listener)
            CheckoutViewType.DELIVERY.ordinal -> DeliveriesCheckoutViewHolder.create(parent, listener)
            CheckoutViewType.DELIVERY_SELECTED.ordinal -> DeliverySelectedCheckoutViewHolder.create(parent, listener)
            CheckoutViewType.ADDRESS_DELIVERY.ordinal -> DeliveryAddressCheckoutViewHolder.create(parent, listener)
            CheckoutViewType.CONTACT_DETAILS.ordinal -> ContactDetailsCheckoutViewHolder.create(parent, listener)
            CheckoutViewType.INVOICE.ordinal -> InvoiceCheckoutViewHolder.create(parent, listener)
            CheckoutViewType.PAYMENTS.ordinal -> PaymentsCheckoutViewHolder.create(parent, listener)
            CheckoutViewType.PAYMENTS_SELECTED.ordinal -> PaymentSelectedCheckoutViewHolder.create(parent, listener)
             CheckoutViewType.AGREEMENTS.ordinal -> AgreementsCheckoutViewHolder.create(parent, listener)
            CheckoutViewType.CALENDAR_LIST.ordinal ->  DeliveryCalendarListViewHolder.create(parent, listener)
            CheckoutViewType.CALENDAR_SELECTED.ordinal -> DeliveryCalendarSelectedViewHolder.create(parent, listener)
            // Valid has no content of its own and gets an empty placeholder row, the same as any
            // unrecognised view type.
            CheckoutViewType.VALID.ordinal ->EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
            else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast relies on the item having produced this holder's view type. The banner holder
        // is bound with the bannerDashboardElement taken from the item rather than the item
        // itself. An EmptyViewHolder reaches else and is never bound.
        when(holder){
            is DashboardInfoBannerViewHolder -> holder.bind((item as CheckoutItems.Banner).bannerDashboardElement)
            is InformationFreeDeliveryCheckoutViewHolder -> holder.bind(item as CheckoutItems.InformationFreeDelivery)
            is ProductsCheckoutViewHolder -> holder.bind(item as CheckoutItems.Products)
            is DeliveriesCheckoutViewHolder -> holder.bind(item as CheckoutItems.Deliveries)
            is DeliverySelectedCheckoutViewHolder -> holder.bind(item as CheckoutItems.SelectedDelivery)
            is DeliveryAddressCheckoutViewHolder -> holder.bind(item as CheckoutItems.AddressDelivery)
            is DeliveryCalendarListViewHolder -> holder.bind(item as CheckoutItems.CalendarList)
            is DeliveryCalendarSelectedViewHolder -> holder.bind(item as CheckoutItems.CalendarSelected)
            is ContactDetailsCheckoutViewHolder -> holder.bind(item as CheckoutItems.ContactDetails)
            is InvoiceCheckoutViewHolder -> holder.bind(item as CheckoutItems.Invoice)
            is PaymentsCheckoutViewHolder -> holder.bind(item as CheckoutItems.Payments)
            is PaymentSelectedCheckoutViewHolder -> holder.bind(item as CheckoutItems.SelectedPayment)
            is AgreementsCheckoutViewHolder -> holder.bind(item as CheckoutItems.Agreements)
            else -> {}
        }
    }

    /**
     * Any CheckoutItems subtype not listed falls to else and is shown as VALID, an empty row,
     * instead of failing.
     */
    override fun getItemViewType(position: Int) = when(getItem(position)){
        is CheckoutItems.Banner -> CheckoutViewType.BANNER.ordinal
        is CheckoutItems.InformationFreeDelivery -> CheckoutViewType.INFORMATION_FREE_DELIVERY.ordinal
        is CheckoutItems.Products -> CheckoutViewType.PRODUCTS.ordinal
        is CheckoutItems.Deliveries -> CheckoutViewType.DELIVERY.ordinal
        is CheckoutItems.SelectedDelivery -> CheckoutViewType.DELIVERY_SELECTED.ordinal
        is CheckoutItems.AddressDelivery -> CheckoutViewType.ADDRESS_DELIVERY.ordinal
        is CheckoutItems.ContactDetails -> CheckoutViewType.CONTACT_DETAILS.ordinal
        is CheckoutItems.Invoice -> CheckoutViewType.INVOICE.ordinal
        is CheckoutItems.Payments -> CheckoutViewType.PAYMENTS.ordinal
        is CheckoutItems.SelectedPayment -> CheckoutViewType.PAYMENTS_SELECTED.ordinal
        is CheckoutItems.Agreements -> CheckoutViewType.AGREEMENTS.ordinal
        is CheckoutItems.CalendarList -> CheckoutViewType.CALENDAR_LIST.ordinal
        is CheckoutItems.CalendarSelected -> CheckoutViewType.CALENDAR_SELECTED.ordinal
        is CheckoutItems.Valid -> CheckoutViewType.VALID.ordinal
        else -> CheckoutViewType.VALID.ordinal
    }

}

/**
 * Identity is by class alone, so a section keeps its row across updates as long as its class stays
 * in the list. For example, compare old [Products, Deliveries] with new [Products,
 * SelectedDelivery]. The two Products items match and are then compared with ==. Deliveries and
 * SelectedDelivery differ in class, so they become a removal plus an insertion.
 */
private val DIFF_CALLBACK: DiffUtil.ItemCallback<CheckoutItems> =
    object : DiffUtil.ItemCallback<CheckoutItems>() {
        // Address items are never treated as the same, so they are always rebound
        override fun areItemsTheSame(oldItem: CheckoutItems, newItem: CheckoutItems) =
            if (oldItem is CheckoutItems.AddressDelivery && newItem is CheckoutItems.AddressDelivery) {
                false
            } else oldItem::class.java == newItem::class.java

        // A section matched by class is rebound only when == reports a change, so the equals of
        // each CheckoutItems subtype decides when its holder refreshes.
        override fun areContentsTheSame(oldItem: CheckoutItems, newItem: CheckoutItems) = when {
            oldItem is CheckoutItems.AddressDelivery && newItem is CheckoutItems.AddressDelivery -> false
            else -> oldItem == newItem
        }
    }
