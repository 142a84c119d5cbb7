/*
 * Renders an aggregate dashboard card as a TabLayout whose selected tab's elements are shown as
 * pages of a ViewPager2, through an AggregateAdapter that wraps a nested DashboardHomeAdapter.
 * bind rebuilds the tabs only when their content differs from the last build, then shows the pages
 * of the selected tab, or of the first tab. Page selections store the chosen card id on the
 * current element, but only when more than 500 ms have passed since the last tab rebuild or
 * page-list change. Main-dispatcher coroutines wait 200 ms for layout before setting the pager
 * height, scrolling to the stored card and reselecting the stored tab.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer

import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.extensions.getAllTabs
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.AggregateDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShoppingMissionsDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardHomeAdapter
import pl.com.ralmetra.centauros.dashboard.presentation.home.aggregate.AggregateAdapter
import pl.com.ralmetra.centauros.dashboard.presentation.home.aggregate.AggregateItem
import pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel.NewProductsAdapter
import pl.com.ralmetra.centauros.databinding.HolderDashboardAggregateBinding
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

import timber.log.Timber

/**
 * Most constructor arguments are only forwarded to the DashboardHomeAdapter built inside the lazy
 * adapter; enableArrowNavigation is read once, when that adapter is created.
 */
class DashboardAggregateViewHolder(
    val binding: HolderDashboardAggregateBinding,
    private val glide: RequestManager,
    private val outlineApplier: DashboardCardOutlineApplier,
    private val gradientMapper: GradientMapper,
    private val priceProductMapper: DashboardPriceProductMapper,
    private val productAddingActionManager: ProductAddingActionManager,
    private val onItemClick: (element: DashboardElement) -> Unit,
    private val onProductClick: (clicked: DashboardProduct, parent: DashboardElement) -> Unit,
    private val needDataListener: (DashboardElement) -> Unit,
    private val reloadDashboardListener: () -> Unit,
    private val onButtonClick: (product: DashboardProduct, fab: FloatingActionButton, progressBar: ProgressBar, parent: DashboardElement) -> Unit,
    private val onCouponClick: (coupon: Coupon, parent: DashboardElement) -> Unit,
    private val onBinViewHolder: DashboardHomeAdapter.InsideListInteractionListener,
    private var enableArrowNavigation: Boolean,
    private val onCatalogClick: (catalogId: String, catalogName: String) -> Unit,
    val calendarListener: DashboardCalendarGiftListener,
    private val voucherNotificationCheckListener: (voucher: VoucherDetails, seePromotionDetailsClicked: Boolean) -> Boolean,
    val adapterScope: CoroutineScope,
    val favoriteHelper: FavoriteHelper,
    private val dashboardProductActionListener: NewProductsAdapter.DashboardProductActionListener,
) :RecyclerView.ViewHolder(binding.root) {

    /**
     * Tabs used for the last TabLayout rebuild; isDataChanged compares incoming tabs against this
     * to skip rebuilding.
     */
    var oldTabs: List<AggregateDashboardElement.Tab> = emptyList()
    /**
     * Element from the latest bind. A tab listener kept from an earlier bind, when the tabs were
     * not rebuilt, reads this so it works on the newest element rather than the one it captured.
     */
    var currentDashboardElement:AggregateDashboardElement? = null

    /**
     * Time of the last tab rebuild or page-list change; page selections within 500 ms of it are
     * not stored as the current card.
     */
    private var latTimeTabChangedMills = 0L

    /**
     * Pending pager coroutine: first the height-and-submit job, then the scroll job that replaces
     * it. It is cancelled by the next showListForTab.
     */
    private var showListJob: Job? = null

    fun bind(item: AggregateDashboardElement){
        currentDashboardElement = item
        setupTabs(
            binding.tabs,
            item.tabs,
            item
        ) {tab ->
            val current = currentDashboardElement ?: item
            showListForTab(tab,current.currentCardInTab,current.id)
            if (System.currentTimeMillis() - latTimeTabChangedMills > 500){
                current.currentTab = tab.title
            }
        }

        // The selected tab's list is shown here, or the first tab's if none is selected; after a
        // rebuild the saved tab, if any, is restored later by the delayed selectTab in setupTabs.
        val selectedIndex = binding.tabs.getTabAt(binding.tabs.selectedTabPosition)?.tag as? Int
        // Tab tags hold indexes into the tab list of the last rebuild, which matches item.tabs
        // because unchanged content skips the rebuild; getOrNull guards an out-of-range tag.
        val tabToShow = selectedIndex?.let { item.tabs.getOrNull(it) } ?: item.tabs.firstOrNull()
        // With no tabs nothing is submitted and the pager keeps its previous pages.
        if (tabToShow != null)
            showListForTab(tabToShow,item.currentCardInTab,item.id)
    }

    private fun showListForTab(
        tab: AggregateDashboardElement.Tab,
        currentCardInTab: String?,
        aggregateCardId: String
    ) {
        val list: ArrayList<AggregateItem> = arrayListOf()

        // A shopping-missions element expands into one page per mission; every other element
        // becomes a single page.
        tab.dashboardElements.forEachIndexed { index, element ->
            if (element is ShoppingMissionsDashboardElement) {
                // Each mission gets its own page; the adapter is cleared before the new list is submitted
                element.missions.forEach { mission ->
                    adapter.submitList(emptyList())
                    list.add(
                        AggregateItem.AggregateShoppingMissionElement(
                            element,
                            mission
                        )
                    )
                }
            } else {
                // index is the element's position within the tab, not its page position. For
                // elements [A, Missions with 2 missions, B] the pages are A, M1, M2, B, so B gets
                // index 2 but is page 3.
                element.aggregateInfo = DashboardElement.AggregateInfo(index, aggregateCardId)
                list.add(AggregateItem.AggregateDashboardElement(element))
            }
        }
        // Stamped before submitting so the page selections the new list triggers are not stored as
        // the current card.
        latTimeTabChangedMills = System.currentTimeMillis()
        // With several pages, 32 dp padding plus a 16 dp page margin lets neighbouring pages show
        // at the edges, since clipping to padding is off; a single page gets 16 dp and no
        // transformer.
        if (list.size>1){
            binding.viewPager.setPadding(32.dpToPx, 32.dpToPx, 32.dpToPx, 32.dpToPx)
            binding.viewPager.setPageTransformer(MarginPageTransformer(16.dpToPx))
        }
        else{
            binding.viewPager.setPadding(16.dpToPx, 16.dpToPx, 16.dpToPx, 16.dpToPx)
            binding.viewPager.setPageTransformer(null)
        }

        showListJob?.cancel()
        showListJob = CoroutineScope(Dispatchers.Main).launch {
            // A height of 0 means the pager has not been laid out yet; after waiting 200 ms the
            // height is read again, and it may still be 0.
            if (binding.viewPager.height>0){
                adapter.height = binding.viewPager.height
            }else{
                delay(200)
                adapter.height = binding.viewPager.height
            }
            // The callback runs once the new list is committed, so the index search below matches
            // what the pager shows.
            adapter.submitList(list) {
                showListJob = CoroutineScope(Dispatchers.Main).launch {
                    // Lets the pager lay out the submitted pages before scrolling to the current card
                    delay(200)
                    Timber.v("removeElevationAndMargins measuredHeight   ${binding.viewPager.height}")
                    val targetId = currentCardInTab
                    // All pages of one missions element share its id, so a match lands on that
                    // element's first mission page; with no match indexOfFirst gives -1.
                    val index = list.indexOfFirst {
                        val id = (it as? AggregateItem.AggregateDashboardElement)?.dashboardElement?.id
                            ?: (it as? AggregateItem.AggregateShoppingMissionElement)?.shoppingMissionsDashboardElement?.id
                        id == targetId
                    }
                    binding.viewPager.currentItem = index
                }
            }
        }
    }

    /**
     * Created on first access, which wires the pager adapter, page limit, clipping and page
     * callback exactly once per holder.
     */
    val adapter: AggregateAdapter by lazy {
        val dashboardHomeAdapter = DashboardHomeAdapter(
            glide,
            outlineApplier,
            gradientMapper,
            priceProductMapper,
            productAddingActionManager,
            onItemClick,
            onProductClick,
            needDataListener,
            reloadDashboardListener,
            onButtonClick,
            onCouponClick,
            onBinViewHolder,
            enableArrowNavigation,
            onCatalogClick, calendarListener, voucherNotificationCheckListener,
            adapterScope,
            favoriteHelper,
            dashboardProductActionListener
        )
        dashboardHomeAdapter.tempIsAggregate = true
        AggregateAdapter(dashboardHomeAdapter, onItemClick).apply {
            binding.viewPager.adapter = this
            // Keeps up to three pages on each side of the current one attached, so peeking
            // neighbours are already drawn.
            binding.viewPager.offscreenPageLimit = 3
            binding.viewPager.setClipChildren(false)
            binding.viewPager.setClipToPadding(false)
            binding.viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Guards against selection events while the list is empty, when position would
                    // not index currentList.
                    if (currentList.isNotEmpty()) {
                        val currentItem:DashboardElement = when(val currentElement = currentList[position]){
                            is AggregateItem.AggregateDashboardElement ->{
                                currentElement.dashboardElement
                            }
                            is AggregateItem.AggregateShoppingMissionElement -> {
                                currentElement.shoppingMissionsDashboardElement
                            }
                        }
                        // The listener hears about every selected page, including ones selected by
                        // a submit or scroll shortly after a list change.
                        onBinViewHolder.onBindElement(currentItem)
                        // Only selections more than 500 ms after the last list change are stored,
                        // so user swipes update currentCardInTab but the pager's own repositioning
                        // does not.
                        if (System.currentTimeMillis() - latTimeTabChangedMills > 500 ){
                            currentDashboardElement?.currentCardInTab = currentItem.id
                        }
                    }
                }
            })
        }
    }

    private fun setupTabs(
        tabs: TabLayout,
        listToShow: List<AggregateDashboardElement.Tab>,
        item: AggregateDashboardElement,
        onTabSelected: (AggregateDashboardElement.Tab) -> Unit
    ) {
        // When content is unchanged the existing tabs, their tags and the listener from the
        // earlier build stay in place.
        if (!isDataChanged(oldTabs, listToShow)) return
        oldTabs = listToShow

        tabs.removeAllTabs()
        latTimeTabChangedMills = System.currentTimeMillis()
        var activeMissionsTabAdded = false
        // Only the first tab whose first element is a missions element is added; later such tabs
        // are skipped but tags keep original indexes. For tabs [X, M1, M2, Y] the tags are 0, 1,
        // 3.
        listToShow.forEachIndexed { index, tab ->
            if (tab.dashboardElements.firstOrNull() is ShoppingMissionsDashboardElement) {
                if (activeMissionsTabAdded)
                    return@forEachIndexed
                else
                    activeMissionsTabAdded = true
            }

            tabs.addTab(tabs.newTab().apply {
                text = tab.title
                tag = index
            })
        }
        // Restores the stored tab by title after 200 ms; this coroutine is not tracked or
        // cancelled by a later bind. selectTab fires the tab listener, which shows that tab's
        // pages.
        CoroutineScope(Dispatchers.Main).launch {
            // Lets the tab layout settle before restoring the selected tab
            delay(200)
            if(item.currentTab!=null){
                val tabToSelect = tabs.getAllTabs().firstOrNull {it.text == item.currentTab }
                if (tabToSelect != null) {
                    tabs.selectTab (tabToSelect, true)
                }
            }
        }

        // Clearing first keeps a single listener, whose tags index this build's listToShow.
        tabs.clearOnTabSelectedListeners()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.tag as? Int)?.let { index ->
                    onTabSelected.invoke(listToShow[index])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Compares tabs by position on title, element count and element equality. For [A(2 elements)]
     * against [A(3 elements)] the size check returns true at once; equal lists reach the final
     * false.
     */
    private fun isDataChanged(
        oldList: List<AggregateDashboardElement.Tab>,
        newList: List<AggregateDashboardElement.Tab>,
    ): Boolean {
        if (oldList.size != newList.size) return true

        for (i in oldList.indices) {
            val oldTab = oldList[i]
            val newTab = newList[i]

            if (oldTab.title != newTab.title || oldTab.dashboardElements.size != newTab.dashboardElements.size) {
                return true
            }

            for (j in oldTab.dashboardElements.indices) {
                val oldElement = oldTab.dashboardElements[j]
                val newElement = newTab.dashboardElements[j]

                if (oldElement != newElement) {
                    return true
                }
            }
        }

        return false
    }

}
