/*
 * Lists the coupons of one state under a single header row. updateAdapter rebuilds items from a
 * coupon list, keeping only the coupons whose isActive equals the requested flag, and stores their
 * count for the header. The adapter then maps each item's type to either a coupon row or a header
 * row. Row clicks go to the CouponListener passed in at construction.
 */
package pl.com.ralmetra.centauros.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.databinding.HolderCouponHeaderBinding
import pl.com.ralmetra.centauros.databinding.ViewholderCouponsAndTimerBinding
import pl.com.ralmetra.centauros.notifications.enums.CouponListType
import pl.com.ralmetra.centauros.notifications.model.CouponListtItem

class CouponAdapter(private val myAddressListener: CouponListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flat list that getItemViewType and onBindViewHolder index by position, with the header first
     * and the coupon rows after it.
     */
    val items: MutableList<CouponListtItem> = ArrayList()
    /**
     * Shown in the header; it is kept across calls, so a null coupon list leaves the previous
     * count in place.
     */
    private var currentCouponsCount: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Any type other than DEFAULT gets a header holder, so both header types share one layout.
        return if (viewType == CouponListType.DEFAULT.value) {
            val binding = ViewholderCouponsAndTimerBinding.inflate(inflater, parent, false)
            CouponDefaultViewHolder(binding = binding, myAddressListener = myAddressListener)
        } else {
            val binding = HolderCouponHeaderBinding.inflate(inflater, parent, false)
            CouponHeaderViewHolder(binding = binding)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == CouponListType.DEFAULT.value) {
            // A DEFAULT item whose coupon is null is left unbound.
            items[position].coupon?.let { (holder as CouponDefaultViewHolder).bind(it) }
        } else if (viewType == CouponListType.ACTIVE_HEADER.value) {
            (holder as CouponHeaderViewHolder).bind(
                isActive = true,
                currentCouponsCount
            )
        } else if (viewType == CouponListType.NOT_ACTIVE_HEADER.value) {
            (holder as CouponHeaderViewHolder).bind(
                isActive = false,
                currentCouponsCount
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Example: five coupons with three active and isActive true give an active header plus three
     * rows, four items in all, and the header shows 3. The filter uses ==, so a null isActive
     * keeps only coupons whose isActive equals null and also selects the not-active header.
     */
    fun updateAdapter(couponList: List<Coupon>?, isActive: Boolean? = null) {
        items.clear()
        couponList?.let {
            val filteredList = it.filter { coupon ->
                coupon.isActive == isActive
            }
            currentCouponsCount = filteredList.size
            items.add(
                if (isActive == true) {
                    CouponListtItem(CouponListType.ACTIVE_HEADER.value)
                } else {
                    CouponListtItem(CouponListType.NOT_ACTIVE_HEADER.value)
                }
            )
            items.addAll(filteredList.map { CouponListtItem(CouponListType.DEFAULT.value, it) })
        }
        // Redraws every row, since the whole list has been replaced.
        notifyDataSetChanged()
    }

    fun interface CouponListener {
        fun onMoreClick(coupon: Coupon)
    }
}
