/*
 * Two flags keep the links from feeding back into each other. scrolledByTab mutes scroll-to-tab
 * updates while a tab-started smooth scroll runs, until the list goes idle. scrolling mutes the
 * tab listener while a scroll is selecting a tab. attach and detach each do nothing when called
 * twice in a row.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * Links a horizontal RecyclerView with a TabLayout used as its page indicator: attach() makes one
 * tab per item group, selecting a tab scrolls to its first item (firstItemIndex) and scrolling
 * selects the tab of the first visible item (selectedTabIndex). detach() removes both links and
 * the tabs.
 */
class TabLayoutRecyclerViewMediator(
    private val recyclerView: RecyclerView,
    private val numberOfItems: Int,
    private val tabLayout: TabLayout,
    private val firstItemIndex: (tabIndex: Int) -> Int,
    private val selectedTabIndex: (itemIndex: Int) -> Int,
    private val customizeTab: (tab: TabLayout.Tab, index: Int) -> Unit
) {
    private var attached = false
    /**
     * Set when a tab starts a smooth scroll, and cleared only at SCROLL_STATE_IDLE.
     */
    private var scrolledByTab = false

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // This tab was selected by onScrolled, and scrolling to its first item would fight the
            // user's own scroll.
            if (scrolling) return
            scrolledByTab = true
            recyclerView.smoothScrollToPosition(firstItemIndex(tab.position))
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    private var scrolling = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) scrolledByTab = false
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (scrolledByTab) return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // The first fully visible item is preferred. When none is fully visible, for example
            // one item wider than the list, the first partly visible item is used.
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION) return
            // If selectedTabIndex gives an index with no tab, the update stops here.
            val tab = tabLayout.getTabAt(selectedTabIndex(first)) ?: return
            if (!tab.isSelected) {
                scrolling = true
                tab.select()
                scrolling = false
            }
        }
    }

    fun attach() {
        if (attached) return
        attached = true
        // Clearing first makes the tab count equal numberOfItems.
        tabLayout.removeAllTabs()
        for (i in 0 until numberOfItems) {
            val tab = tabLayout.newTab()
            customizeTab(tab, i)
            // Passing false keeps addTab from selecting the tab, so only the tab selected below is
            // selected.
            tabLayout.addTab(tab, false)
        }
        // This runs before the listener is added, so it does not scroll the list. It does nothing
        // when numberOfItems is 0.
        tabLayout.getTabAt(0)?.select()
        tabLayout.addOnTabSelectedListener(tabListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun detach() {
        if (!attached) return
        attached = false
        tabLayout.removeOnTabSelectedListener(tabListener)
        recyclerView.removeOnScrollListener(scrollListener)
        // The listeners are removed first, so tab changes caused by the removal reach neither of
        // them.
        tabLayout.removeAllTabs()
    }
}
