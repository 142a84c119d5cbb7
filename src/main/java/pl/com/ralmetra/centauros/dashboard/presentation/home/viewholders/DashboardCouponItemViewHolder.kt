/*
 * Shows a coupon dashboard element in one of three ways: hidden when it has no coupons, a single
 * coupon view for one coupon, or a selectable carousel for several. Carousel selection indices go
 * into a `BehaviorProcessor`. They are debounced by 300 ms, mapped to coupons, and used to point
 * the container's click listener at the selected coupon. Each bind disposes the previous
 * subscription and resets the index to 0, so a recycled holder starts again from the first coupon.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CouponDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.databinding.DashboardVerticalCouponItemBinding

/**
 * Quiet period the carousel selection must hold before the card click target is updated.
 */
private const val INPUT_DEBOUNCE_TIME_IN_MILLIS = 300L

class DashboardCouponItemViewHolder(
    outlineApplier: DashboardCardOutlineApplier,
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Holds the latest selected index and replays it to each new subscriber, so the first coupon
     * is the click target until the user selects another.
     */
    private val titleSubscriber: BehaviorProcessor<Int> = BehaviorProcessor.createDefault(0)

    /**
     * Subscription created by the current bind; it is disposed at the start of the next bind.
     */
    private var titleDisposable: Disposable? = null

    /**
     * Binds to the `couponCardContainer` found inside the item view; `!!` throws if that view is
     * absent from the layout.
     */
    val binding = DashboardVerticalCouponItemBinding.bind(view.findViewById<View>(R.id.couponCardContainer)!!)

    init {
        outlineApplier.setOutline(view)
        view.clipToOutline = false
    }

    fun bind(
        item: CouponDashboardElement,
        onItemClick: (element: DashboardElement) -> Unit,
        onSelectedCardClick: (coupon: Coupon, item: DashboardElement) -> Unit
    ) {
        // The old subscription is disposed before the reset to 0, so the previous item's mapping
        // never receives it. Example with 3 coupons: 300 ms after bind a card click opens coupon
        // 0; after a swipe to index 2 and 300 ms of no change, it opens coupon 2.
        titleDisposable?.dispose()
        titleSubscriber.onNext(0)
        // With an empty list, only the container is hidden; the title and buttons keep whatever
        // the last bind set.
        if (item.couponList.isEmpty()) {
            binding.couponCardContainer.visibility = View.GONE
        } else {
            // A single coupon uses the dedicated view and keeps the carousel invisible, not gone,
            // so layout space stays reserved.
            if (item.couponList.size == 1) {
                binding.singleCoupon.show()
                binding.couponsView.invisible()
                binding.singleCoupon.initView(item.couponList.first(), true, true)
            } else {
                binding.singleCoupon.invisible()
                binding.couponsView.show()
            }
            binding.couponCardContainer.visibility = View.VISIBLE
            binding.couponsView.setItems(item.couponList) {
                onSelectedCardClick(it, item)
            }
            // Each selected index is pushed into the processor; the debounced chain below turns it
            // into the current click target.
            binding.couponsView.addOnItemSelectionListener {
                titleSubscriber.onNext(it)
            }
            // once the selection settles, the card click opens the selected coupon
            titleDisposable = titleSubscriber
                .debounce(INPUT_DEBOUNCE_TIME_IN_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { index -> item.couponList[index] }
                .distinctUntilChanged()
                .subscribe { coupon ->
                    binding.couponCardContainer.setOnClickListener {
                        // Captures the debounced coupon; `distinctUntilChanged` means the listener
                        // is only replaced when the selected coupon actually changes.
                        onSelectedCardClick(coupon, item)
                    }
                }
            binding.title.text = item.title
            // The details button and arrow appear only for a real action, and the button reports
            // the whole element.
            if (item.action !is DashboardHomeAction.None) {
                binding.cardDetailsButton.show()
                binding.arrow.show()
                binding.cardDetailsButton.setOnClickListener {
                    onItemClick(item)
                }
            } else {
                binding.arrow.invisible()
                binding.cardDetailsButton.hide()
            }
        }
    }
}
