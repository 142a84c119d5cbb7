/*
 * Shows a voucher's details as a RecyclerView list of mixed rows, each modelled by a BaseHolder
 * whose viewType is the ordinal of a ViewTypes entry. The adapter turns that ordinal back into the
 * enum to choose which view holder to inflate and which casts to apply when binding. DIFF_CALLBACK
 * lets submitted lists be diffed by row type and then by each holder's own content check. The
 * action listener given at construction is passed to the what's-now and regulation rows at bind
 * time, and terms rows are rebuilt as CouponPromotionInfoHolder so the coupon terms view holder
 * can be reused.
 */
package pl.com.ralmetra.centauros.voucher.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponPromotionInfoHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponTermAndConditionViewHolder
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.databinding.ViewHolderVoucherDescriptionBinding
import pl.com.ralmetra.centauros.databinding.ViewHolderVoucherRegulationAcceptedBinding
import pl.com.ralmetra.centauros.databinding.ViewHolderVoucherWelcomeHeaderBinding
import pl.com.ralmetra.centauros.databinding.ViewHolderVoucherWhatsNowBinding
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.voucher.viewHolders.VoucherDescriptionViewHolder
import pl.com.ralmetra.centauros.voucher.viewHolders.VoucherRegulationAcceptedViewHolder
import pl.com.ralmetra.centauros.voucher.viewHolders.VoucherViewHolder
import pl.com.ralmetra.centauros.voucher.viewHolders.VoucherWelcomeHeaderViewHolder
import pl.com.ralmetra.centauros.voucher.viewHolders.VoucherWhatsNowViewHolder
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their view types match; contents compare through the holder's own
 * areContentsSame, which may only be asked once the types match.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BaseHolder>() {
    // Identity rests on view type alone, so a list with two rows of one type relies on
    // areContentsTheSame to tell them apart.
    override fun areItemsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
        oldItem.viewType == newItem.viewType

    // The type check runs first and && short-circuits, so the cast inside each areContentsSame
    // only ever sees a holder of its own class.
    override fun areContentsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
        oldItem.viewType == newItem.viewType && oldItem.areContentsSame(newItem)
}

class VoucherDetailsAdapter(
    private val voucherDetailsActionListener: VoucherDetailsActionListener
) :
    ListAdapter<BaseHolder, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Ordinals double as RecyclerView view type ints, and both sides read the same enum. A new
     * entry needs a branch in onCreateViewHolder, whose when returns a value and must cover every
     * entry.
     */
    enum class ViewTypes {
        WELCOME_HEADER,
        VOUCHER,
        VOUCHER_DESCRIPTION,
        WHATS_NOW_TAB,
        REGULATION_ACCEPTED,
        TERMS_AND_CONDITIONS,
    }

    class VoucherWelcomeHeaderHolder(val voucherType: String?) : BaseHolder {

        override val viewType = ViewTypes.WELCOME_HEADER.ordinal


        /**
         * A new voucherType counts as a content change.
         */
        override fun areContentsSame(newItem: Any) =
            voucherType == (newItem as VoucherWelcomeHeaderHolder).voucherType
    }

    class VoucherHolder(
        val couponDetails: CouponDetails?,
        val logoUrl: String?,
        val gradientFirstColor: String?,
        val gradientSecondColor: String?
    ) : BaseHolder {

        override val viewType = ViewTypes.VOUCHER.ordinal


        /**
         * Any change in the coupon, logo or either gradient colour counts as a content change;
         * after the cast, newItem is smart-cast for the remaining comparisons.
         */
        override fun areContentsSame(newItem: Any) =
            couponDetails == (newItem as VoucherHolder).couponDetails && newItem.logoUrl == logoUrl &&
                newItem.gradientFirstColor == gradientFirstColor && newItem.gradientSecondColor == gradientSecondColor
    }

    class VoucherDescriptionHolder(val description: String) : BaseHolder {

        override val viewType = ViewTypes.VOUCHER_DESCRIPTION.ordinal


        /**
         * A changed description counts as a content change.
         */
        override fun areContentsSame(newItem: Any) =
            description == (newItem as VoucherDescriptionHolder).description
    }

    /**
     * Backs the WHATS_NOW_TAB row; the active flag is private and read through isVoucherActive().
     */
    class VoucherWhatsOnHolder(
        val couponDetails: CouponDetails,
        private val isVoucherActive: Boolean
    ) : BaseHolder {

        override val viewType = ViewTypes.WHATS_NOW_TAB.ordinal
        fun isVoucherActive() = isVoucherActive


        /**
         * Either a different coupon or a flipped active flag makes the row rebind.
         */
        override fun areContentsSame(newItem: Any) =
            couponDetails == (newItem as VoucherWhatsOnHolder).couponDetails && newItem.isVoucherActive == isVoucherActive
    }

    class VoucherRegulationAcceptedHolder : BaseHolder {

        override val viewType = ViewTypes.REGULATION_ACCEPTED.ordinal


        /**
         * The holder has no fields, so any two of these rows compare equal and a diff never
         * rebinds it for content.
         */
        override fun areContentsSame(newItem: Any) = true
    }

    /**
     * Content equality covers termsAndConditions, expanded and isClickable but not couponId or the
     * callback, so a row differing only in those two is not rebound.
     */
    class FestivalCouponTermsAndConditionHolder(
        val couponId: Int,
        private val termsAndConditions: String,
        var expanded: Boolean,
        val isClickable: Boolean = true,
        private var changeTermAndConditionExpand: (isExpanded: Boolean) -> Unit,
    ) : BaseHolder {
        override val viewType = ViewTypes.TERMS_AND_CONDITIONS.ordinal
        override fun areContentsSame(newItem: Any) =
            this.termsAndConditions == (newItem as FestivalCouponTermsAndConditionHolder).termsAndConditions &&
                    this.expanded == newItem.expanded && this.isClickable == newItem.isClickable

        /**
         * Builds a new CouponPromotionInfoHolder on each bind, carrying the expanded value as it
         * is at that moment together with the same callback; the fifth argument is passed as null.
         */
        fun castToCouponPromotionInfoHolder(): CouponPromotionInfoHolder =
            CouponPromotionInfoHolder(
                couponId,
                termsAndConditions,
                expanded,
                isClickable,
                null,
                changeTermAndConditionExpand,
            )

    }

    /**
     * The adapter passes this listener unchanged to the what's-now and regulation view holders;
     * which user actions call each method is decided inside those holders.
     */
    interface VoucherDetailsActionListener {
        fun onClickProduct(productId: Int)

        fun onClickRegulation()

        fun checkProductAvailability(product: Product)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // values()[viewType] throws ArrayIndexOutOfBoundsException for a number that is not an
        // ordinal; here the numbers come only from getItemViewType.
        return when (ViewTypes.values()[viewType]) {
            ViewTypes.WELCOME_HEADER -> {
                // attachToParent is false because RecyclerView attaches item views itself.
                val binding: ViewHolderVoucherWelcomeHeaderBinding =
                    ViewHolderVoucherWelcomeHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                VoucherWelcomeHeaderViewHolder(binding)
            }
            // The VOUCHER and TERMS_AND_CONDITIONS rows use their view holders' create factories
            // instead of inflating a binding inline.
            ViewTypes.VOUCHER -> VoucherViewHolder.create(parent)
            ViewTypes.VOUCHER_DESCRIPTION -> {
                val binding: ViewHolderVoucherDescriptionBinding =
                    ViewHolderVoucherDescriptionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                VoucherDescriptionViewHolder(binding)
            }
            ViewTypes.WHATS_NOW_TAB -> {
                val binding: ViewHolderVoucherWhatsNowBinding =
                    ViewHolderVoucherWhatsNowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                VoucherWhatsNowViewHolder(binding)
            }
            ViewTypes.REGULATION_ACCEPTED -> {
                val binding: ViewHolderVoucherRegulationAcceptedBinding =
                    ViewHolderVoucherRegulationAcceptedBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                VoucherRegulationAcceptedViewHolder(binding)
            }
            ViewTypes.TERMS_AND_CONDITIONS -> CouponTermAndConditionViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The type is read from the same item that getItem returned, so the enum and the item
        // agree. A holder reporting another class's viewType would make these casts throw
        // ClassCastException.
        when (ViewTypes.values()[getItemViewType(position)]) {
            ViewTypes.WELCOME_HEADER ->
                (holder as VoucherWelcomeHeaderViewHolder).bind(item as VoucherWelcomeHeaderHolder)
            ViewTypes.VOUCHER ->
                (holder as VoucherViewHolder).bind(item as VoucherHolder)
            ViewTypes.VOUCHER_DESCRIPTION ->
                (holder as VoucherDescriptionViewHolder).bind(item as VoucherDescriptionHolder)
            ViewTypes.WHATS_NOW_TAB ->
                (holder as VoucherWhatsNowViewHolder).bind(
                    item as VoucherWhatsOnHolder,
                    voucherDetailsActionListener
                )
            // This row binds only the listener, as its model carries no data.
            ViewTypes.REGULATION_ACCEPTED ->
                (holder as VoucherRegulationAcceptedViewHolder).bind(voucherDetailsActionListener)
            ViewTypes.TERMS_AND_CONDITIONS -> {
                (holder as CouponTermAndConditionViewHolder).bind(
                    (item as FestivalCouponTermsAndConditionHolder).castToCouponPromotionInfoHolder()
                )
            }
        }
    }

    /**
     * The holder's viewType is used as is, so every BaseHolder put in this list must report a
     * ViewTypes ordinal.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType
}
