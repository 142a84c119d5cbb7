/*
 * Shows carousel data in one of two modes: a single standalone coupon or benefit view, or a
 * horizontal list with a position indicator. init inflates the layout, adds it to this layout, and
 * wires the layout manager, the adapter and a scroll listener that keeps the indicator in step.
 * setItems picks the mode from the list size and content, shows the views for that mode and hides
 * the rest.
 */
package pl.com.ralmetra.centauros.basic.views.coupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.databinding.ViewCouponsBinding
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder.VoucherBenefitHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.CarouselData

class CouponsAndBenefitsCarouselView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching; init adds the root itself, which also forces this lazy value to
     * be created.
     */
    private val binding: ViewCouponsBinding by lazy {
        ViewCouponsBinding.inflate(LayoutInflater.from(this.context), this, false)
    }

    private val adapter by lazy { CouponsAndBenefitsAdapter() }

    init {
        addView(binding.root)

        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.couponsList.layoutManager = manager
        binding.couponsList.adapter = adapter
        binding.couponsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val adapterSize = (recyclerView.adapter as CouponsAndBenefitsAdapter).itemCount
                // Returns -1 when no row is fully visible, and then the indicator is left
                // unchanged.
                val pos = manager.findFirstCompletelyVisibleItemPosition()
                if (pos > -1) {
                    // Since a visible position is below the item count, the modulo returns pos
                    // itself; for example, pos 3 of 5 gives 3.
                    binding.couponsIndicator.setCurrentPosition(if(pos > 0) pos % adapterSize else 0)
                }
            }
        })
    }

    fun setItems(items: List<CarouselData>, clickListener:  (CarouselData) -> Unit) {
        val carouselData = items.firstOrNull()
        // A single item holding a coupon takes this branch even if it also holds a benefit.
        if(items.size == 1 && carouselData?.coupon != null) {
            binding.couponInitView.initView(carouselData.coupon, true)
            binding.couponInitView.setOnClickListener {
                clickListener.invoke(carouselData)
            }
            binding.couponInitView.show()
            binding.couponsIndicator.hide()
            binding.couponsList.hide()
            binding.voucherBenefitView.hide()
        } else if(items.size == 1 && carouselData?.voucherBenefit != null) {
            binding.voucherBenefitView.setView(carouselData.voucherBenefit.content)
            binding.voucherBenefitView.setOnClickListener {
                clickListener.invoke(carouselData)
            }
            binding.voucherBenefitView.show()
            binding.couponsIndicator.hide()
            binding.couponsList.hide()
            binding.couponInitView.hide()
        } else {
            binding.couponsIndicator.show()
            binding.couponsList.show()
            binding.couponInitView.hide()
            binding.voucherBenefitView.hide()
            // Each item gives zero, one or two rows, coupon before benefit; for example, three
            // items where one holds both give four rows.
            val data =
                    items.flatMap { carouselData ->
                        listOfNotNull<BaseHolder>(
                            carouselData.coupon?.let { coupon -> CouponHolder(coupon) },
                            carouselData.voucherBenefit?.let { benefit -> VoucherBenefitHolder(benefit) }
                            )
                    }
            // Only the carousel callback is passed; the adapter's coupon-only callback is not set
            // here.
            adapter.setOnClickListener(clickListener)
            adapter.submitList(data)
            // The indicator counts rows, not items, so it matches the adapter's item count used by
            // the scroll listener.
            binding.couponsIndicator.setItemCount(data.size)
        }
    }
}
