/*
 * Hosts a horizontal RecyclerView of coupons and a position indicator, both from one layout
 * inflated and attached in the constructor. setItems feeds the adapter and indicator, or hides the
 * whole view when there are no coupons. On each scroll callback, the first fully visible position
 * is pushed to the indicator and to the selection listener, if one is set.
 */
package pl.com.ralmetra.centauros.basic.views.coupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.databinding.ViewCouponsBinding

class CouponsCarouselView : LinearLayout {

    private val binding by lazy { ViewCouponsBinding.inflate(LayoutInflater.from(context), this, false) }
    private val adapter by lazy { CouponsAndBenefitsAdapter() }
    /**
     * Only one listener is held; a later addOnItemSelectionListener call replaces the earlier one.
     */
    private var onItemSelectionListener: ((index: Int) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.couponsList.layoutManager = layoutManager
        binding.couponsList.adapter = adapter

        binding.couponsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val adapter = recyclerView.adapter as CouponsAndBenefitsAdapter
                val itemCount = adapter.itemCount
                // Takes the first completely visible item. This is -1 while no item is fully on
                // screen, such as mid-swipe between two cards, and then nothing is updated.
                val lastVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (lastVisibleItemPosition > -1) {
                    // Wraps the position by the adapter's item count: position 5 with 3 items
                    // gives 2, and position 0 stays 0. Scroll callbacks arrive repeatedly, so the
                    // listener may get the same index many times.
                    val position = if (lastVisibleItemPosition > 0) lastVisibleItemPosition % itemCount else 0
                    binding.couponsIndicator.setCurrentPosition(position)
                    onItemSelectionListener?.invoke(position)
                }
            }
        })
    }

    fun setItems(items: List<Coupon>, clickListener: (Coupon) -> Unit) {
        run {
            // An empty list only hides the view; the adapter keeps its previous list and click
            // listener, and the indicator count is not reset.
            if (items.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                adapter.setOnClickCouponListener(clickListener)
                adapter.submitList(items.map { CouponHolder(it) })
                binding.couponsIndicator.setItemCount(items.size)
            }
        }
    }

    fun addOnItemSelectionListener(listener: (Int) -> Unit) {
        onItemSelectionListener = listener
    }
}
