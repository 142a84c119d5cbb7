/*
 * Shows a voucher benefit screen as one RecyclerView list of header, voucher, code, separator,
 * terms-and-conditions and timer rows. Each row item is a BaseHolder, and its viewType integer
 * drives the rest. getItemViewType returns it, onCreateViewHolder turns it into the matching view
 * holder, and onBindViewHolder casts both the view holder and the item by that same type. A list
 * submitted to the ListAdapter is diffed with DIFF_CALLBACK, so only rows that changed are
 * rebound.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponPromotionInfoHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponTermAndConditionViewHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponTimerHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponTimerViewHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder.VoucherBenefitCodeHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder.VoucherBenefitHeaderHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder.VoucherBenefitHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.viewholder.VoucherBenefitCodeViewHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.viewholder.VoucherBenefitHeaderViewHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.viewholder.VoucherBenefitSeparatorViewHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.viewholder.VoucherBenefitViewHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefitViewType
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their view types match; contents compare through the holder's own
 * areContentsSame, which may only be asked once the types match.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BaseHolder>() {
    // Because identity is only the type, two rows of the same type, such as two VOUCHER rows,
    // count as the same item. Different data in them then shows as a change, not as a move or
    // insert.
    override fun areItemsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
        oldItem.viewType == newItem.viewType

    override fun areContentsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
        oldItem.viewType == newItem.viewType && oldItem.areContentsSame(newItem)
}

class VoucherBenefitAdapter : ListAdapter<BaseHolder, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when is an expression over the enum, so it must cover every VoucherBenefitViewType,
        // and a new type needs a branch here.
        return when (VoucherBenefitViewType.fromViewType(viewType)) {
            VoucherBenefitViewType.HEADER -> VoucherBenefitHeaderViewHolder.create(parent)
            VoucherBenefitViewType.VOUCHER -> VoucherBenefitViewHolder.create(parent)
            VoucherBenefitViewType.CODE -> VoucherBenefitCodeViewHolder.create(parent)
            VoucherBenefitViewType.SEPARATOR -> VoucherBenefitSeparatorViewHolder.create(parent)
            VoucherBenefitViewType.TERMS_AND_CONDITIONS -> CouponTermAndConditionViewHolder.create(
                parent
            )
            VoucherBenefitViewType.TIMER -> CouponTimerViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast holds only if the item's viewType matches its class. For example, a row
        // reporting CODE must be a VoucherBenefitCodeHolder, or a ClassCastException is thrown.
        when (VoucherBenefitViewType.fromViewType(getItemViewType(position))) {
            VoucherBenefitViewType.HEADER -> (holder as VoucherBenefitHeaderViewHolder).bind(item as VoucherBenefitHeaderHolder)
            VoucherBenefitViewType.VOUCHER -> (holder as VoucherBenefitViewHolder).bind(item as VoucherBenefitHolder)
            VoucherBenefitViewType.CODE -> (holder as VoucherBenefitCodeViewHolder).bind(item as VoucherBenefitCodeHolder)
            // Separator rows have nothing to bind, so only the holder type is checked.
            VoucherBenefitViewType.SEPARATOR -> holder as VoucherBenefitSeparatorViewHolder
            VoucherBenefitViewType.TERMS_AND_CONDITIONS -> (holder as CouponTermAndConditionViewHolder).bind(item as CouponPromotionInfoHolder)
            VoucherBenefitViewType.TIMER -> (holder as CouponTimerViewHolder).bind(item as CouponTimerHolder)
        }
    }

    /**
     * RecyclerView passes this value to onCreateViewHolder and reuses a view holder only for rows
     * with the same value.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType
}
