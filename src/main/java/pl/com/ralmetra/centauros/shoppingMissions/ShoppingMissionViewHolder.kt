/*
 * Shows a shopping-missions dashboard element as a horizontally paged carousel with a circle
 * indicator. The pager adapter is created lazily together with its page-change callback. Each page
 * selection moves the indicator, stores the position in the element and reports the element to the
 * listener. bind lays out the pager, submits the missions, then returns to the page remembered in
 * currentMission.
 */
package pl.com.ralmetra.centauros.shoppingMissions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShoppingMissionsDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardHomeAdapter
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderDashboardShoppingMissionsBinding

class ShoppingMissionViewHolder(
    val binding: HolderDashboardShoppingMissionsBinding,
    val onBinViewHolder: DashboardHomeAdapter.InsideListInteractionListener,
) : RecyclerView.ViewHolder(binding.root),
    DashboardViewHolderBinder<ShoppingMissionsDashboardElement> {

    var dashboardElement: ShoppingMissionsDashboardElement? = null
    var disableChangeIndex = false
    /**
     * First read in bind, so the adapter is attached and the callback registered only once for the
     * lifetime of the holder.
     */
    val adapter by lazy {

        binding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (position >= 0) {
                    binding.circleIndicator.setCurrentPosition(position)
                    if (!disableChangeIndex) {
                        currentMission = position
                    }
                    dashboardElement?.currentMissionOnScreen=position
                    // Runs on every selection, including ones caused by list submission, so the
                    // listener always gets the element with its updated position.
                    dashboardElement?.let { onBinViewHolder.onBindElement(it) }
                }
            }
        })

        ShoppingMissionAdapter().also {
            binding.pager.adapter = it
        }
    }

    /**
     * Starts at -1 before any page is chosen; ViewPager2 clamps setCurrentItem into the item
     * range, so the first bind lands on page 0.
     */
    var currentMission = -1

    override fun bind(
        dashboardElement: ShoppingMissionsDashboardElement,
        onItemClick: (DashboardElement) -> Unit,
    ) {
        this.dashboardElement = dashboardElement
        binding.pager.clipToPadding = false
        binding.pager.clipChildren = false
        binding.pager.offscreenPageLimit = 2
        // Side padding with clipToPadding off leaves 16dp where neighbouring pages show, and the
        // transformer adds a 2dp gap between pages.
        binding.pager.setPadding(16.dpToPx, 0, 16.dpToPx, 0)
        val nextItemVisibleOffset = 2.dpToPx
        val pageTransformer = MarginPageTransformer(nextItemVisibleOffset)
        binding.pager.setPageTransformer(pageTransformer)
        (binding.pager.getChildAt(0) as ViewGroup).clipChildren = false
        (binding.pager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        binding.circleIndicator.setItemCount(dashboardElement.missions.size)


        adapter.dashboardElement = dashboardElement
        adapter.onItemClick = onItemClick

        // Page changes caused by submitting the list must not overwrite the remembered mission
        disableChangeIndex = true

        if(dashboardElement.missions.size <= 1)
            binding.circleIndicator.hide()
        else
            binding.circleIndicator.show()

        // The callback runs once the list is committed, so setCurrentItem works against the new
        // item count before page tracking is re-enabled.
        adapter.submitList(dashboardElement.missions) {
            binding.pager.setCurrentItem(currentMission, false)
            disableChangeIndex = false
        }
    }

}
