/*
 * Shows a dashboard row whose tabs run in a ViewPager2 carousel that advances on its own, with a
 * progress indicator filled by a coroutine timer. bind sizes the pager, hands the tabs to a
 * private ListAdapter and starts setupTimer, whose loop ticks every tickTime ms and moves to the
 * next page once currentTick passes tickToChangeTab. Each page change resets currentTick and
 * reports the shown tab to onBinViewHolder once per page, tracked by lastLoggedPage. Attach and
 * detach listeners added in bind restart the timer after attach and cancel timerJob on detach.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ThreeTabElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardHomeAdapter
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderDashboardTabBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardThreeTabBinding

import timber.log.Timber

class DashboardThreeTabViewHolder(
    val binding: HolderDashboardThreeTabBinding,
    val adapterScope: CoroutineScope,
    val onBinViewHolder:DashboardHomeAdapter.InsideListInteractionListener
) :
    RecyclerView.ViewHolder(binding.root), DashboardViewHolderBinder<ThreeTabElement> {
    /**
     * Set in each bind; the tab adapter's lambda reads this property at click time, so clicks
     * always go to the latest bind's callback.
     */
    lateinit var onItemClick: (DashboardElement) -> Unit
    /**
     * Read only once, when the lazy adapter is built; after that bind copies the element's value
     * into adapter.showApla.
     */
    var showApla = true
    private var currentItem = 0
    /**
     * Built on first access in bind. It attaches itself to the pager and registers the page
     * callback only once per holder, however often the holder is rebound.
     */
    private val adapter by lazy {
        val tabAdapter = DashboardThreeTabAdapter(showApla) { tab ->
            onItemClick(tab)
        }
        binding.viewPager.adapter = tabAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Restarts the countdown on any page change, whether the timer or a swipe caused
                // it.
                currentTick = 0
                // Keeps the same page from being reported twice in a row; lastLoggedPage goes back
                // to -1 after each submitList so the next selection is reported again.
                if (lastLoggedPage != position) {
                    if (isViewVisibleOnScreen(binding.viewPager)) {
                        // getOrNull skips positions past the end of the current tab list.
                        threeTabElement.tabs.getOrNull(position)?.let { tab ->
                            onBinViewHolder.onBindElement(tab)
                            lastLoggedPage = position
                            Timber.i("onPageSelected " + tab.id + " " + position)
                        }
                    }
                }
            }
        })
        tabAdapter
    }

    /**
     * The result depends only on the view's height: with a 2000-pixel display, a height of 600
     * gives true, and 0 (not yet laid out) gives false.
     */
    fun isViewVisibleOnScreen(view: View): Boolean {
        view.getLocationOnScreen(IntArray(2))
        val height = view.height
        return height > 0 && height < view.context.resources.displayMetrics.heightPixels
    }
    @Override
    override fun bind(
        threeTabElement: ThreeTabElement,
        onItemClick: (DashboardElement) -> Unit
    ) {
        // showApla is stored before submitList, so tabs bound from the new list read the new
        // value.
        this.showApla = threeTabElement.showApla
        adapter.showApla = showApla
        // The "w," prefix makes ConstraintLayout derive the pager's width from its height, using a
        // different ratio for each mode.
        if (showApla) {
            (binding.viewPager.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                "w,5.2:5"
        } else {
            (binding.viewPager.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                "w,8:9"
        }
        this.threeTabElement = threeTabElement
        this.onItemClick = onItemClick
        // The lambda writes the reported state back into threeTabElement.timerRunning, which the
        // timer loop reads on every tick.
        binding.progressIndicatorView.progressIndicatorState(threeTabElement.timerRunning) {
            threeTabElement.timerRunning = it
        }
        // The maximum is the tab count, matching setProgress, which takes the current page index
        // and a 0 to 100 percentage.
        binding.progressIndicatorView.setMaxProgress(threeTabElement.tabs.size)
        // Runs once the new list is committed, so the countdown and page logging start fresh for
        // the new tabs.
        adapter.submitList(threeTabElement.tabs) {
            currentTick = 0
            lastLoggedPage = -1
        }
        if (threeTabElement.tabs.size > 1) {
            binding.progressIndicatorView.show()
        } else {
            binding.progressIndicatorView.hide()
        }
        // Starts at once if running; the attach branch below starts it again, and each start
        // cancels the previous timerJob.
        if (threeTabElement.timerRunning) {
            setupTimer(threeTabElement)
        }
        val attachView = binding.root
        // Already attached: restart after 500 ms. Otherwise a one-shot listener does the same 500
        // ms after the next attach.
        if (attachView.isAttachedToWindow) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                Timber.i("doOnAttach " + threeTabElement.timerRunning)
                setupTimer(threeTabElement)
            }
        } else {
            attachView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing itself first means the listener fires only once per bind.
                    attachView.removeOnAttachStateChangeListener(this)
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(500)
                        Timber.i("doOnAttach " + threeTabElement.timerRunning)
                        setupTimer(threeTabElement)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {

                }

            })
        }
        val detachView = binding.root
        // Already detached: stop the timer now. Otherwise a one-shot listener stops it on the next
        // detach.
        if (!detachView.isAttachedToWindow) {
            Timber.d("doOnDetach " + threeTabElement.timerRunning)
            timerJob?.cancel()
        } else {
            detachView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    detachView.removeOnAttachStateChangeListener(this)
                    Timber.d("doOnDetach " + threeTabElement.timerRunning)
                    timerJob?.cancel()
                }
            })
        }
    }


    private class TabViewHolder(val binding: HolderDashboardTabBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ThreeTabElement.Tab,
            onItemClick: (ThreeTabElement.Tab) -> Unit,
            showApla: Boolean
        ) {
            binding.apply {
                image.setScaleType(ImageView.ScaleType.CENTER_CROP)
                val dashboardMedia = item.dashboardMedia
                image.loadMedia(dashboardMedia)
                // With the overlay on, text and button become invisible when both title and
                // description are empty; with it off, they use hide instead of invisible.
                if (showApla) {
                    if (item.title.isEmpty() && item.description.isEmpty()) {
                        textContainer.invisible()
                        detailsButton.invisible()
                    } else {
                        textContainer.show()
                        detailsButton.show()
                    }
                } else {
                    textContainer.hide()
                    detailsButton.hide()
                }
                title.text = item.title
                description.text = item.description
                textContainer.setCardBackgroundColor(item.textBackgroundColor.saveParseColor())
                root.setOnClickListener { onItemClick(item) }
            }
        }
    }

    /**
     * showApla is read on each onBindViewHolder, so already bound pages keep their old value until
     * they are bound again.
     */
    private class DashboardThreeTabAdapter(
        var showApla: Boolean,
        val onItemClick: (ThreeTabElement.Tab) -> Unit
    ) : ListAdapter<ThreeTabElement.Tab, TabViewHolder>(
        object : DiffUtil.ItemCallback<ThreeTabElement.Tab>() {
            /**
             * Identity is full equality, so a tab whose fields change is diffed as a removal plus
             * an insertion, not an update.
             */
            override fun areItemsTheSame(
                oldItem: ThreeTabElement.Tab,
                newItem: ThreeTabElement.Tab
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ThreeTabElement.Tab, newItem: ThreeTabElement.Tab): Boolean {
                return oldItem == newItem
            }
        }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            return TabViewHolder(binding = HolderDashboardTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            holder.bind(
                item = getItem(position),
                onItemClick = onItemClick,
                showApla = showApla
            )
        }
    }

    lateinit var threeTabElement: ThreeTabElement
    var currentTick = 0
    var timerJob: Job? = null
    val tickTime = 50L//ms
    private val timeBetwenChangeTab = 5000//ms
    /**
     * 5000 / 50 gives 100 ticks. A page change comes on the 101st counted tick, about 5050 ms plus
     * loop overhead.
     */
    val tickToChangeTab = timeBetwenChangeTab / tickTime
    /**
     * The new loop is launched in its own Main.immediate scope, so it is stopped by cancelling
     * timerJob or by the adapterScope.isActive check at the top of each pass.
     */
    fun setupTimer(threeTabElement: ThreeTabElement) {
        adapterScope.launch {
            timerJob?.cancel()
            timerJob = CoroutineScope(Dispatchers.Main.immediate).launch {
                while (adapterScope.isActive) {
                    // Uses the count before this tick's increment; for example, currentTick 37
                    // gives 37 / 100 * 100 = 37 percent.
                    val progress = (currentTick.toFloat() / tickToChangeTab.toFloat() * 100).toInt()
                    // Ticks count only while running and while the row is shown; otherwise
                    // progress stays where it is but is still redrawn.
                    if (threeTabElement.timerRunning && binding.root.isShown) {
                        currentTick++
                    }
                    if (currentTick > tickToChangeTab) {
                        // Wraps to the first page: with three tabs at index 2 the next page is 0,
                        // and with no tabs the next page is also 0.
                        val nextItem = if (binding.viewPager.currentItem + 1 < threeTabElement.tabs.size) {
                            binding.viewPager.currentItem + 1
                        } else {
                            0
                        }
                        binding.viewPager.setCurrentItem(nextItem)
                        currentTick = 0
                        binding.progressIndicatorView.setProgress(binding.viewPager.currentItem, 0)
                    } else {
                        binding.progressIndicatorView.setProgress(binding.viewPager.currentItem, progress)
                    }
                    delay(tickTime)
                }
                Timber.i("$timerJob end while")

            }
        }
    }
    /**
     * -1 means no page has been reported for the current list.
     */
    var lastLoggedPage=-1
}
