/*
 * Shows a dashboard retail banner, either as one card or as a horizontal, auto-scrolling list of
 * banner tabs. With one tab, the tab is bound straight into the oneElement card and brandList is
 * hidden. With more tabs, they are submitted to a lazily built adapter on brandList.
 * AutoScrollManager then steps that list forward while the root view is shown, starting and
 * stopping with the root's window attachment. Visible tabs are reported through onBindElement:
 * when scrolling goes idle, shortly after each list submission, and at once for a single tab.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RetailBannerDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.AutoScrollManager
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardHomeAdapter
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderDashboardRetailBannerBinding
import pl.com.ralmetra.centauros.redesign23.MarginItemDecoration
import timber.log.Timber

class DashboardRetailBannerViewHolder(
    val binding: HolderDashboardRetailBannerBinding,
    val onBinViewHolder: DashboardHomeAdapter.InsideListInteractionListener,
    val adapterScope: CoroutineScope,
) : RecyclerView.ViewHolder(binding.root),
    DashboardViewHolderBinder<RetailBannerDashboardElement> {

    /**
     * Created with the holder, before any bind. onStep moves to the item after the last fully
     * visible one, and shouldTick lets the manager skip steps while the root is not shown.
     */
    internal val autoScrollManager =
        AutoScrollManager(
            adapterScope,
            object : AutoScrollManager.AutoScrollManagerListener {
                override fun onStep() {
                    with(binding.brandList) {
                        val linearLayoutManager = layoutManager as LinearLayoutManager
                        // With 4 banners and item 3 the last fully visible, next is 4, which is at
                        // least itemCount, so the scroll goes to 0. With none fully visible, the
                        // call gives -1, so next is 0.
                        val nextItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1

                        // wrap around to the first banner after the last one
                        val scrollToPosition = if (nextItemPosition >= this@DashboardRetailBannerViewHolder.adapter.itemCount) {
                            0
                        } else {
                            nextItemPosition
                        }
                        linearLayoutManager.smoothScrollToPosition(
                            this,
                            RecyclerView.State(),
                            scrollToPosition
                        )
                    }
                }

                override fun shouldTick(): Boolean {
                    return binding.root.isShown
                }
            }
        )

    /**
     * Built on first access. That access also sets it on brandList, adds the 16dp margin
     * decoration and adds the idle-scroll listener, so this wiring happens once per holder. The
     * single-tab path never touches it.
     */
    val adapter: DashboardRetailBannerAdapter by lazy {
        DashboardRetailBannerAdapter().also { breakAdapter ->
            binding.brandList.apply {
                adapter = breakAdapter
                addItemDecoration(MarginItemDecoration(16.toDp))
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> findVisibleElementsForAnalytics(recyclerView, breakAdapter)
                        }
                    }
                })
            }
        }
    }

    /**
     * Reports every tab from the first to the last visible position, including partly visible
     * ones. getOrNull drops positions outside the list, such as -1 when nothing is laid out.
     */
    private fun findVisibleElementsForAnalytics(recyclerView: RecyclerView, breakAdapter: DashboardRetailBannerAdapter) {
        val layoutManager = recyclerView.layoutManager ?: return

        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisible = linearLayoutManager.findLastVisibleItemPosition()

        (firstVisible..lastVisible)
            .mapNotNull { breakAdapter.currentList.getOrNull(it) }
            .forEach {
                onBinViewHolder.onBindElement(it)
            }
    }

    override fun bind(
        element: RetailBannerDashboardElement,
        onItemClick: (DashboardElement) -> Unit
    ) = with(binding) {
        // Pixel width of the display divided by 1.2, so 1080 px gives 900.0. It is used as the
        // card width and passed to the tab adapter.
        val widthDpSize = getScreenWidth() / 1.2

        oneElement.root.layoutParams.width = widthDpSize.toInt()

        // A single tab is bound through the inner adapter's holder class, directly on the
        // oneElement card, and the adapter and auto-scroll are left unused.
        if (element.tabs.size == 1) {
            val holder = DashboardRetailBannerAdapter.DashboarddRetailBannerViewHolder(oneElement)
            val tabs = element.tabs
            val tab = tabs[0]
            holder.bind(tab, { onItemClick(it) }, widthDpSize)
            val layoutParams = oneElement.cardContainer.layoutParams as FrameLayout.LayoutParams
            layoutParams.marginStart = 16.toDp
            layoutParams.marginEnd = 16.toDp
            oneElement.cardContainer.layoutParams = layoutParams
            oneElement.root.show()

            // The root is then widened to the full screen width, replacing the 1.2 fraction set
            // above, while the 16dp margins on cardContainer keep the card off the edges.
            val screenWidth = getScreenWidth()

            oneElement.root.layoutParams.width = screenWidth
            brandList.invisible()
            // Reported here because no scroll listener runs for a single card.
            onBinViewHolder.onBindElement(tab)
        } else {
            adapter.elementWidth = widthDpSize
            Timber.i("element.tabs.size: ${element.tabs.map { it.dashboardMedia }}")
            // The callback runs once the new list is applied. The 150 ms delay on Main lets layout
            // run, so the visible positions reflect the new items.
            adapter.submitList(element.tabs) {
                adapterScope.launch(Dispatchers.Main) {
                    delay(150)
                    findVisibleElementsForAnalytics(brandList, adapter)
                }
            }
            oneElement.root.invisible()
            brandList.show()

            with(adapter) {
                // A click calls resetTick on the auto-scroll manager before forwarding the tab.
                setOnItemClickListener = {
                    autoScrollManager.resetTick()
                    onItemClick(it)
                }
            }

            // If the root is already attached, auto-scroll starts now. Otherwise a one-shot
            // listener starts it on the next attach and removes itself.
            val rootForAttach = binding.root
            if (rootForAttach.isAttachedToWindow) {
                autoScrollManager.onAttach()
            } else {
                rootForAttach.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        rootForAttach.removeOnAttachStateChangeListener(this)
                        autoScrollManager.onAttach()
                    }

                    override fun onViewDetachedFromWindow(view: View) {}
                })
            }

            // Stopped while detached: at once if not attached now, else on detach, starting again on
            // the next attach, where the listener removes itself.
            val rootForDetach = binding.root
            if (!rootForDetach.isAttachedToWindow) {
                autoScrollManager.onDetach()
            } else {
                rootForDetach.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewDetachedFromWindow(view: View) {
                        autoScrollManager.onDetach()
                    }

                    override fun onViewAttachedToWindow(view: View) {
                        rootForDetach.removeOnAttachStateChangeListener(this)
                        autoScrollManager.onAttach()
                    }
                })
            }
        }
    }

    /**
     * Uses the display's width in pixels from resources, not the width of the parent view.
     */
    private fun getScreenWidth(): Int {
        return binding.root.context.resources.displayMetrics.widthPixels
    }


}
