/*
 * Reacts to the discount section being expanded or collapsed. It stores the flag on the fragment's
 * view model, then has the fragment redraw its discounts. Only on expand does it also scroll the
 * price list after a delay.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment

import android.os.Handler

import pl.com.ralmetra.centauros.basket.viewHolders.DiscountControlViewHolder

class TakeAndGoPaymentDiscountActionListener(private val fragment: TakeAndGoPaymentFragment) : DiscountControlViewHolder.DiscountActionListener {
    override fun changeExpand(expand: Boolean) {
        fragment.viewModel.showDiscounts = expand
        fragment.updateDiscount()

        // scroll View Jump
        if (expand) {
            // The no-argument Handler posts to the current thread's looper, so the scroll runs on
            // that thread 600 ms later.
            Handler().apply {
                postDelayed(
                    {
                        fragment.binding.priceAndDiscountRecyclerView.smoothScrollToPosition(100)
                    },
                    600
                )
            }
        }
    }
}
