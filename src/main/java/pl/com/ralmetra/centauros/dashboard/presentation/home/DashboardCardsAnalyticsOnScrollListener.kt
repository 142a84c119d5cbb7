/*
 * Tracks which dashboard cards stay on screen, for analytics. On each scroll it records newly
 * visible cards whose content has been downloaded, keyed by adapter position, and schedules a
 * check five seconds later that reports onItemVisible if the card's id is still tracked. Positions
 * that leave the visible range are dropped, and their ids are reported through
 * onItemNoLongerVisible. The RecyclerView must use a DashboardHomeAdapter and a
 * LinearLayoutManager, or the casts throw.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.util.Range
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement

class DashboardCardsAnalyticsOnScrollListener(val itemListener: VisibleItemChangeListener) : RecyclerView.OnScrollListener() {

    private val currentVisibleItems = mutableMapOf<Int, String>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val adapter = recyclerView.adapter as DashboardHomeAdapter
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        var firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        var lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val firstFullyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastFullyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

        // Any position that is empty or already tracked prunes everything outside the current
        // range, so pruning can run several times in one scroll. With no visible items both bounds
        // are -1 and getOrNull(-1) is null, so every tracked card is pruned.
        for (i in firstVisibleItem..lastVisibleItem) {
            val item = adapter.currentList.getOrNull(i)
            /* Item exists and is not tracked as visible yet */
            if (item != null && !currentVisibleItems.containsKey(i)) {
                if (item.contentDownloadedForAnalytics) {
                    sendEventAfterTime(item, isItemFullyVisible(i, firstFullyVisibleItem, lastFullyVisibleItem))
                    // Cards whose content is not downloaded yet are not recorded, so a later
                    // scroll considers them again.
                    currentVisibleItems[i] = item.id
                }
            } else {
                /* Check all elements and remove if is not visible */
                clearList(firstVisibleItem, lastVisibleItem)
            }
        }
    }

    private fun isItemFullyVisible(index: Int, firstFullyVisibleItem: Int, lastFullyVisibleItem: Int): Boolean {
        // With no fully visible item both bounds are -1, so no real position counts as fully
        // visible.
        val range = Range(firstFullyVisibleItem, lastFullyVisibleItem)
        return range.contains(index)
    }

    private fun sendEventAfterTime(dashboardElement: DashboardElement, fullVisible: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(5000L)
            // The match is on the id anywhere in the map, so the event still fires if the same id
            // is tracked at another position.
            val isElementVisibleMoreThan5Sec = currentVisibleItems.containsValue(dashboardElement.id)
            if (isElementVisibleMoreThan5Sec)
                itemListener.onItemVisible(dashboardElement, fullVisible)
        }

    }

    private fun clearList(firstItem: Int, lastItem: Int) {
        val newList = mutableMapOf<Int, String>()
        // For example, tracked {0:a, 1:b, 2:c} with range 1..3 keeps b and c and reports a as no
        // longer visible.
        currentVisibleItems.forEach { (i, element) ->
            if (i in firstItem..lastItem)
                newList[i] = element
        }

        val toRemove = mutableMapOf<Int, String>()
        currentVisibleItems.forEach {
            if (!newList.contains(it.key))
                toRemove[it.key] = it.value
        }

        toRemove.entries.forEach {
            itemListener.onItemNoLongerVisible(it.value)
        }

        currentVisibleItems.clear()
        currentVisibleItems.putAll(newList)
    }

    /**
     * Forgets all tracked cards without reporting them, so pending delayed checks for those ids
     * fire only if the ids are tracked again before the delay ends.
     */
    fun clearItems() {
        currentVisibleItems.clear()
    }

    interface VisibleItemChangeListener {
        fun onItemVisible(dashboardElement: DashboardElement, fullVisible: Boolean)
        fun onItemNoLongerVisible(cardId: String)
    }

}
