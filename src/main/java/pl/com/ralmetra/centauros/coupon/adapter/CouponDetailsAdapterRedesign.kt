/*
 * Shows a coupon's details screen as one list of BaseHolder rows. Each row model reports its
 * viewType as an ordinal of ViewType, and getItemViewType returns it. onCreateViewHolder turns
 * that ordinal back into the enum to build a matching view holder, and onBindViewHolder does the
 * same to cast both the holder and the row model for that type before binding. New lists go
 * through ListAdapter with DIFF_CALLBACK, so rows are diffed by type first and by content second.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.viewHolders.SliderProductViewHolderV2
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.catalogV6.model.ProductHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponDetailsAdapterRedesign.ViewType.*
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their view types match; contents compare through the holder's own
 * areContentsSame, which may only be asked once the types match.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BaseHolder>() {
    override fun areItemsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
        oldItem.viewType == newItem.viewType

    // The type check comes first so that areContentsSame, which casts newItem to its own class as
    // CouponFiltersHolder does, is never handed a row of another type.
    override fun areContentsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
        oldItem.viewType == newItem.viewType && oldItem.areContentsSame(newItem)
}

/**
 * The listener must also implement SliderProductListener, because it is cast to that when product
 * holders are built; it and favoriteHelper are shared by every product row.
 */
class CouponDetailsAdapterRedesign(private val couponAdapterActionListener: CouponAdapterActionListener,
                                   val favoriteHelper: FavoriteHelper)
    : ListAdapter<BaseHolder, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Callbacks the hosting screen supplies; inside this adapter the listener is only passed on to
     * the product view holders.
     */
    interface CouponAdapterActionListener : SliderListener {

        fun searchTextChanged(toString: String)

        fun openFilters()
    }

    /**
     * Each row's viewType is one of these ordinals, so the order of entries fixes the integers;
     * every row model reads .ordinal, so the create and bind sides stay in step.
     */
    enum class ViewType {
        SLIDER_PRODUCT, PROGRESS, CMP_PRODUCT, COUPON_SEARCH, COUPON_FILTER, COUPON_TERM_AND_CONDITION,
        COUPON_HEADER, COUPON_NO_PRODUCTS, COUPON_PRODUCTS_TITLE, COUPON_TIMER,
        COUPON_FESTIVAL_HEADER, COUPON_OFFER_INFO, COUPON_SHOP_INFO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // A viewType outside 0 to 12 makes the values() lookup throw
        // ArrayIndexOutOfBoundsException; the when covers all thirteen entries, so it needs no
        // else.
        return when (ViewType.values()[viewType]) {

            SLIDER_PRODUCT -> {
                SliderProductViewHolderV2<SliderProduct>(parent.inflateLayout(R.layout.holder_product_v7),
                        couponAdapterActionListener as SliderProductListener, favoriteHelper)
            }

            // Compare products use the same layout and holder class as slider products; only the
            // view type differs.
            CMP_PRODUCT -> {
                SliderProductViewHolderV2<SliderProduct>(parent.inflateLayout(R.layout.holder_product_v7),
                        couponAdapterActionListener as SliderProductListener, favoriteHelper)
            }

            // Progress and no-products rows wrap a static layout in a plain holder, so
            // onBindViewHolder has nothing to bind and sends them to its else branch.
            PROGRESS -> {
                object : RecyclerView.ViewHolder(parent.inflateLayout(R.layout.viewholder_prograss_bar)) {}
            }

            COUPON_SEARCH -> {
                CouponSearchViewHolder.create(parent)
            }

            COUPON_FILTER -> {
                CouponFilterViewHolder.create(parent)
            }

            COUPON_TERM_AND_CONDITION ->{
                CouponTermAndConditionViewHolder.create(parent)
            }

            COUPON_HEADER ->{
                CouponHeaderViewHolder.create(parent)
            }

            COUPON_NO_PRODUCTS -> {
                object : RecyclerView.ViewHolder(parent.inflateLayout(R.layout.viewholder_coupon_no_product)) {}
            }

            COUPON_PRODUCTS_TITLE -> {
                CouponProductTitleViewHolder.create(parent)
            }

            COUPON_TIMER -> {
                CouponTimerViewHolder.create(parent)
            }

            COUPON_FESTIVAL_HEADER -> {
                CongratsHeaderFestivalViewHolder.create(parent)
            }

            COUPON_OFFER_INFO -> {
                CouponOfferInfoViewHolder.create(parent)
            }

            COUPON_SHOP_INFO -> {
                CouponShopInfoViewHolder.create(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holderItem = getItem(position)

        // The type is read from the row model itself, so each cast of holderItem below matches the
        // holder class created for that same type.
        when (ViewType.values()[getItemViewType(position)]) {

            // Product rows need a ProductHolder whose value is a SliderProduct; any other item
            // throws ClassCastException here.
            SLIDER_PRODUCT -> {
                (holder as SliderProductViewHolderV2<SliderProduct>).bind((holderItem as ProductHolder).value as SliderProduct)
            }

            CMP_PRODUCT -> {
                (holder as SliderProductViewHolderV2<SliderProduct>).bind((holderItem as ProductHolder).value as SliderProduct)
            }

            COUPON_SEARCH -> {
                (holder as CouponSearchViewHolder).bind(holderItem as CouponSearchHolder)
            }

            COUPON_FILTER -> {
                (holder as CouponFilterViewHolder).bind(holderItem as CouponFiltersHolder)
            }

            COUPON_TERM_AND_CONDITION -> {
                (holder as CouponTermAndConditionViewHolder).bind(holderItem as CouponPromotionInfoHolder)
            }

            COUPON_HEADER ->{
                (holder as CouponHeaderViewHolder).bind(holderItem as CouponHeaderHolder)
            }

            COUPON_PRODUCTS_TITLE ->{
                (holder as CouponProductTitleViewHolder).bind(holderItem as CouponProductsTitleHolder)
            }

            COUPON_TIMER -> {
                (holder as CouponTimerViewHolder).bind(holderItem as CouponTimerHolder)
            }

            // The festival header only has its holder cast; no row data is bound to it.
            COUPON_FESTIVAL_HEADER -> {
                (holder as CongratsHeaderFestivalViewHolder)
            }

            COUPON_OFFER_INFO -> {
                (holder as CouponOfferInfoViewHolder).bind(holderItem as CouponOfferInfoHolder)
            }

            COUPON_SHOP_INFO -> {
                (holder as CouponShopInfoViewHolder).bind(holderItem as CouponShopInfoHolder)
            }

            else -> {}
        }
    }

    /**
     * Returns the row model's own viewType, the ordinal that onCreateViewHolder and
     * onBindViewHolder decode.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }
}
