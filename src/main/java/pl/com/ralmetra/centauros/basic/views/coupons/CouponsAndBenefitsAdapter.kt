/*
 * Backs a horizontal list of mixed coupon and benefit rows. ListAdapter diffs each submitted list
 * with DIFF_CALLBACK. getItemViewType gives each row's type int, which is mapped to ViewType both
 * to create the matching view holder and to choose its bind call. The margin and click callbacks
 * stored here are passed to every bind, so a listener set later reaches only rows bound after
 * that.
 */
package pl.com.ralmetra.centauros.basic.views.coupons

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder.VoucherBenefitHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.viewholder.VoucherBenefitViewHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.CarouselData
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefitViewType

/**
 * Rows of the same type are the same row; their contents compare through the holder's own check,
 * which is asked only for rows of the same type.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BaseHolder>() {
    override fun areItemsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
        oldItem.viewType == newItem.viewType

    override fun areContentsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
        oldItem.viewType == newItem.viewType && oldItem.areContentsSame(newItem)
}

class CouponsAndBenefitsAdapter : ListAdapter<BaseHolder, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Side margin in pixels, handed unchanged to every bind; no method here changes it.
     */
    private var leftRightMargins: Int = 10
    private var onClickListener: ((CarouselData) -> Unit)? = null
    private var onClickCoupon: ((Coupon) -> Unit)? = null


    enum class ViewType(val type: Int) {
        COUPON(123),
        BENEFIT(VoucherBenefitViewType.VOUCHER.viewType);

        companion object {
            /**
             * Unknown ints fall back to COUPON; for example 999 yields COUPON.
             */
            fun fromType(type: Int): ViewType = values().find {
                type == it.type
            } ?: COUPON
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (ViewType.fromType(viewType)) {
            ViewType.COUPON -> CouponViewHolder.create(parent)
            ViewType.BENEFIT -> VoucherBenefitViewHolder.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row is read from currentList, the same list getItemViewType reads through getItem.
        val item = currentList[position]
        when (ViewType.fromType(item.viewType)) {
            // The casts hold because the holder was created for the type that getItemViewType
            // reported for this row.
            ViewType.COUPON -> (holder as CouponViewHolder).bind(
                    (item as CouponHolder).coupon, leftRightMargins,onClickListener,onClickCoupon
            )
            ViewType.BENEFIT -> (holder as VoucherBenefitViewHolder).bindShorterVersion(
                item as VoucherBenefitHolder, leftRightMargins,onClickListener
            )
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    /**
     * This callback goes to both coupon and benefit rows.
     */
    fun setOnClickListener(clickListener: ((CarouselData) -> Unit)?) {
        onClickListener = clickListener
    }

    /**
     * This callback goes only to coupon rows.
     */
    fun setOnClickCouponListener(clickListener: ((Coupon) -> Unit)?) {
        onClickCoupon = clickListener
    }
}
