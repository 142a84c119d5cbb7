/*
 * Shows a dashboard row's top banner as a ViewPager2 of tabs that advances on its own and reports
 * page views, swipes and clicks to the dashboard listener. bind stores the element and click
 * callback, then sets margins and the progress indicator and submits the tabs to a private
 * ListAdapter whose TabViewHolder draws each tab. AutoScrollManager ticks move the indicator, and
 * each step turns to the next page. Both read the lateinit topBannerElement, so bind must run
 * first. Attach listeners start and stop the manager with the view's window attachment.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.setTextColorResource
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.setHexTextColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TopBannerElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TopBannerElement.Tab
import pl.com.ralmetra.centauros.dashboard.presentation.home.AutoScrollManager
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardHomeAdapter
import pl.com.ralmetra.centauros.databinding.HolderDashboardTopBannerBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardTopBannerTabBinding
import timber.log.Timber

class DashboardTopBannerViewHolder(
    val binding: HolderDashboardTopBannerBinding,
    val adapterScope: CoroutineScope,
    val onBinViewHolder: DashboardHomeAdapter.InsideListInteractionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs in adapterScope; its three callbacks read topBannerElement and the pager, so they only
     * work once bind has set the element.
     */
    private val autoScrollManager: AutoScrollManager = AutoScrollManager(
        adapterScope,
        object : AutoScrollManager.AutoScrollManagerListener {
            override fun onTick(percent: Int) {
                binding.progressIndicatorView.setProgress(
                    binding.viewPager.currentItem,
                    percent
                )
            }

            override fun onStep() {
                // Wraps after the last tab: with 3 tabs, current 2 gives 2+1 < 3 false, so page 0;
                // current 0 gives page 1.
                val nextPage =
                    if (binding.viewPager.currentItem + 1 < topBannerElement.tabs.size) {
                        binding.viewPager.currentItem + 1
                    } else {
                        0
                    }
                binding.viewPager.setCurrentItem(nextPage)
                // Turning the page also fires onPageSelected, which resets the tick, so the new
                // page's bar starts again from 0.
                binding.progressIndicatorView.setProgress(
                    binding.viewPager.currentItem,
                    0
                )
            }

            // Stops progress while the indicator has paused the timer or the row is not shown, for
            // example when it is scrolled away or detached.
            override fun shouldTick(): Boolean {
                return topBannerElement.timerRunning && binding.root.isShown
            }
        }
    )

    /**
     * Lazy, so the pager's adapter and page callback are installed once per holder, on the first
     * bind's submitList; later binds reuse them and only submit new tabs.
     */
    private val adapter by lazy {
        // Reads the onItemClick property at click time, so clicks go to the callback from the
        // latest bind even though the adapter is built once.
        DashboardTopBannerAdapter(
            onItemClick = {
                onItemClick(it)
            }
        ).apply {
            binding.viewPager.adapter = this
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    autoScrollManager.resetTick()
                    // lastLoggedPage stops the same page being reported twice in a row; it returns
                    // to -1 after each new list is committed, so the first page shown is reported
                    // again.
                    if (lastLoggedPage != position) {
                        if (isViewVisibleOnScreen(binding.viewPager)) {
                            topBannerElement.tabs.getOrNull(position)?.let {
                                onBinViewHolder.onBindElement(it)
                                // A direction is reported only for user drags, not for automatic
                                // steps. A higher index counts as "left": going from 1 to 2 gives
                                // "left", and from -1 to any page also gives "left".
                                if (isDragging) {
                                    if (position > lastLoggedPage) {
                                        onBinViewHolder.onTopBannerSwipe(it, "left")
                                    } else {
                                        onBinViewHolder.onTopBannerSwipe(it, "right")
                                    }
                                }
                            }
                            // Updated only while the pager counts as visible, so a page selected
                            // off screen is not marked as logged.
                            lastLoggedPage = position
                            Timber.i("onPageSelected  $position")
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // 0, 1 and 2 are ViewPager2's idle, dragging and settling states. isDragging
                    // stays true through settling until idle, so the onPageSelected that fires
                    // after a drag still sees it.
                    when (state) {
                        0 -> {
                            isDragging = false
                        }
                        1 -> {
                            isDragging = true
                        }
                        2 -> {
                            Timber.i("onPageScrollStateChanged $state SCROLL_STATE_SETTLING")
                        }
                    }
                }
            })
        }
    }

    /**
     * -1 means no page has been reported yet.
     */
    private var lastLoggedPage = -1
    lateinit var onItemClick: (DashboardElement) -> Unit
    lateinit var topBannerElement: TopBannerElement
    private var isDragging: Boolean = false

    /**
     * Copied from the element on each bind.
     */
    var showApla = true

    // Counts a view as visible when it has a height smaller than the screen height.
    fun isViewVisibleOnScreen(view: View): Boolean {
        view.getLocationOnScreen(IntArray(2))
        val height = view.height
        val heightPixels = view.context.resources.displayMetrics.heightPixels
        // Height 0, as before layout, gives false, and so does a height equal to or larger than
        // the screen.
        return height in 1 until heightPixels
    }

    fun bind(
        topBannerElement: TopBannerElement,
        onItemClick: (DashboardElement) -> Unit,
        showTopMargin: Boolean
    ) {
        showApla = topBannerElement.showApla

        this.topBannerElement = topBannerElement
        this.onItemClick = onItemClick

        val view = binding.root
        (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            // Sets a 16dp top margin or none, then assigns the params back so the change is
            // applied to the row.
            if (showTopMargin) {
                setMargins(0, 16.dpToPx, 0, 0)
            } else {
                setMargins(0, 0, 0, 0)
            }
        }.also { layoutParams ->
            view.layoutParams = layoutParams
        }
        // Writes the indicator's pause or resume back into the shared element, where shouldTick
        // reads it on the next tick.
        binding.progressIndicatorView.progressIndicatorState(topBannerElement.timerRunning) { enabled ->
            topBannerElement.timerRunning = enabled
        }
        binding.progressIndicatorView.setColor(saveParseColor("#A6ABB5"))
        // One progress segment per tab; setProgress takes a page index and a percent within it.
        binding.progressIndicatorView.setMaxProgress(topBannerElement.tabs.size)
        // Runs after the diff is committed, so the page callbacks fired while the list changes are
        // not treated as already logged.
        adapter.submitList(topBannerElement.tabs) {
            lastLoggedPage = -1
        }
        // A single tab has nothing to cycle through, so the indicator is hidden.
        if (topBannerElement.tabs.size > 1) {
            binding.progressIndicatorView.show()
        } else {
            binding.progressIndicatorView.hide()
        }
        // Starts the manager from the timer flag alone, separate from the attach check below.
        if (topBannerElement.timerRunning) {
            autoScrollManager.onAttach()
        }

        if (view.isAttachedToWindow) {
            autoScrollManager.onAttach()
        } else {
            // One-shot listener: it starts the manager on the first attach and then removes
            // itself.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    autoScrollManager.onAttach()
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        // Stopped while detached: at once if not attached now, else on detach, starting again on the
        // next attach, where the listener removes itself.
        if (!view.isAttachedToWindow) {
            autoScrollManager.onDetach()
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    autoScrollManager.onDetach()
                }

                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    autoScrollManager.onAttach()
                }
            })
        }
    }

    /**
     * Draws one tab: image, title and description with optional colors, and one of two buttons. It
     * is rebound on every submit.
     */
    private class TabViewHolder(val binding: HolderDashboardTopBannerTabBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Tab, onItemClick: (Tab) -> Unit) {
            val dashboardMedia = item.dashboardMedia
            binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP)
            binding.image.loadMedia(dashboardMedia)
            // A hex textColor applies to both the title and the description; without one, both use
            // a fixed color resource.
            if (item.textColor != null) {
                binding.title.setHexTextColor(item.textColor)
                binding.description.setHexTextColor(item.textColor)
            } else {
                binding.title.setTextColorResource(R.color.base_700_always)
                binding.description.setTextColorResource(R.color.base_700_always)
            }
            // No button when showButton is false; otherwise the FAB when buttonText is null or
            // empty, and the text button when there is text.
            if (item.showButton.not()) {
                binding.button.hide()
                binding.fabButton.hide()
            } else {
                if (item.buttonText.isNullOrEmpty()) {
                    binding.fabButton.show()
                    binding.button.hide()
                } else {
                    binding.button.show()
                    binding.fabButton.hide()
                }
            }
            binding.title.visibleIfTrue(!item.title.isNullOrEmpty())
            binding.description.visibleIfTrue(!item.description.isNullOrEmpty())

            binding.button.text = item.buttonText
            // The icon tint, background and text color come from the tab's hex strings, parsed
            // through saveParseColor.
            binding.button.iconTint = ColorStateList.valueOf(saveParseColor(item.buttonTextColor))
            binding.button.backgroundTintList = ColorStateList.valueOf(saveParseColor(item.buttonColor))
            binding.button.setHexTextColor(item.buttonTextColor)
            binding.title.text = item.title
            binding.description.text = item.description

            // The card, the text button and the FAB all report the same tab.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
            binding.button.setOnClickListener {
                onItemClick(item)
            }
            binding.fabButton.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    private class DashboardTopBannerAdapter(
        val onItemClick: ((Tab) -> Unit)
    ) : ListAdapter<Tab, TabViewHolder>(
        object : DiffUtil.ItemCallback<Tab>() {
            override fun areContentsTheSame(oldItem: Tab, newItem: Tab): Boolean = oldItem == newItem

            /**
             * Returning false makes DiffUtil treat every tab as removed and inserted, so each
             * submit rebinds all pages.
             */
            override fun areItemsTheSame(oldItem: Tab, newItem: Tab): Boolean = false
        }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            return TabViewHolder(
                HolderDashboardTopBannerTabBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            holder.bind(
                getItem(position),
                onItemClick
            )
        }
    }
}
