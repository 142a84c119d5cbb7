/*
 * Asks for the next product page when the inherited endless-scroll listener calls onLoadMore, but
 * only if the view model says more can load. The layout manager must be a GridLayoutManager,
 * otherwise the cast throws.
 */
package pl.com.ralmetra.centauros.redesign23.couponsRedesign

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.fragments.EndlessRecyclerOnScrollListener as EndlessScrollListener

class CouponDetailsScrollListener(
    private val activity: CouponDetailsActivityRedesign,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(
    layoutManager as GridLayoutManager
) {
    override fun onLoadMore(page: Int) {
        if (activity.viewModel.canLoadMore()) {
            activity.viewModel.loadNextPage()
        }
    }
}
