/*
 * Shows a horizontally paged list of info banners in a dashboard list and advances it
 * automatically. bind gives the pager its adapter, sizes a hidden meter view to the tallest
 * banner, submits the list and, once the root is attached and half a second has passed, starts a
 * timer coroutine. The timer counts 200 ms ticks while the view is shown and moves to the next
 * page after enough ticks. A page change from any source resets the count, and detaching the root
 * cancels the timer.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModel
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement
import pl.com.ralmetra.centauros.databinding.HolderDashboardInfoBannerListBinding
import timber.log.Timber

class DashboardInfoBannerViewHolder(
    val binding: HolderDashboardInfoBannerListBinding,
    val adapterScope: CoroutineScope
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on first bind and reused after that, so the page callback is registered once per
     * holder. The callback resets currentTick, so a swipe or an automatic change restarts the
     * countdown from zero.
     */
    val adapter: BannerDashboardElementAdapter by lazy {
        BannerDashboardElementAdapter(
        ).also {
            binding.dashboardBannerViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentTick = 0
                }
            })
        }
    }

    companion object{
        /**
         * Inflates the banner list layout inside parent and pairs it with the adapter's shared
         * scope.
         */
        fun create(parent: ViewGroup, adapterScope: CoroutineScope): DashboardInfoBannerViewHolder {
            val binding = HolderDashboardInfoBannerListBinding.bind(
                parent.inflateLayout(R.layout.holder_dashboard_info_banner_list)
            )
            return DashboardInfoBannerViewHolder(binding, adapterScope)
        }
    }

    fun bind(bannerDashboardElement: BannerDashboardElement) {
        binding.dashboardBannerViewPager.requestDisallowInterceptTouchEvent(false)
        binding.dashboardBannerViewPager.adapter = adapter
        // Runs before submitList and measures each banner in the meter view rather than in the
        // pager.
        calculateMaxHeightElement(bannerDashboardElement.dashboardBannerInfoList)
        adapter.submitList(bannerDashboardElement.dashboardBannerInfoList)
        bannerDashboardElement.dashboardBannerInfoList
        // Both paths wait 500 ms and then check attachment again, so a view detached in between
        // starts no timer.
        if (binding.root.isAttachedToWindow) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                if (binding.root.isAttachedToWindow) setupTimer(bannerDashboardElement)
            }
        } else {
            binding.root.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removed on its first call, so one attach starts one timer.
                        binding.root.removeOnAttachStateChangeListener(this)
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(500)
                            if (binding.root.isAttachedToWindow) setupTimer(bannerDashboardElement)
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
        }
        // A holder bound while off screen stops any timer left over from its previous binding.
        if (!binding.root.isAttachedToWindow) {
            timerJob?.cancel()
        }
        // Detaching cancels the timer, and this listener removes itself after one detach.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                binding.root.removeOnAttachStateChangeListener(this)
                timerJob?.cancel()
            }
            override fun onViewAttachedToWindow(v: View) {}
        })
    }

    private fun calculateMaxHeightElement(dashboardBannerInfoList: List<DashboardBannerInfoModel>) {
        // Binds each banner into heightMeter in turn and measures it. An empty list gives null and
        // leaves heightMeter as it was.
        val highestElementMeter = dashboardBannerInfoList.maxByOrNull {
            binding.heightMeter.bind(it)
            // A zero spec is UNSPECIFIED in both directions, so measuredHeight is the height the
            // content asks for.
            binding.heightMeter.measure(0, 0)
            Timber.i("${it.id} height: ${binding.heightMeter.measuredHeight}")
            binding.heightMeter.measuredHeight
        }
        Timber.i("highestElement: ${highestElementMeter?.id}")
        highestElementMeter?.let {
            // The last bind inside maxByOrNull was for the last banner, not the tallest, so the
            // winner is bound again.
            binding.heightMeter.bind(it)
        }
    }

    var timerJob: Job? = null
    internal fun setupTimer(
        threeTabElement: BannerDashboardElement
    ) {
        // Cancels the old job before assigning the new one, so calling setupTimer again still
        // leaves one loop per holder.
        adapterScope.launch {
            timerJob?.cancel()
            timerJob = CoroutineScope(Dispatchers.Main.immediate).launch {
                // The loop ends when timerJob is cancelled, at the next delay, or when
                // adapterScope is no longer active.
                while (adapterScope.isActive) {
                    // Time spent hidden is not counted.
                    if(binding.root.isShown) currentTick++
                    if (currentTick > tickToChangeTab) {
                        // Wraps to the first page: with 3 banners and currentItem 2, 3 is not
                        // below 3, so the index is 0.
                        val currentIndex =
                            if (binding.dashboardBannerViewPager.currentItem + 1 < threeTabElement.dashboardBannerInfoList.size)
                                binding.dashboardBannerViewPager.currentItem + 1
                            else
                                0
                        binding.dashboardBannerViewPager.setCurrentItem(currentIndex)
                        // setCurrentItem also fires onPageSelected, which resets the count as
                        // well.
                        currentTick = 0
                    }
                    delay(tickTime)

                }
                Timber.i("$timerJob end while")
            }
        }
    }

    private var currentItem = 0
    internal var currentTick = 0
    internal val tickTime = 200L
    private val timeBetwenChangeTab = 5000
    /**
     * 5000 / 200 = 25 ticks. Because the check is strictly greater, a change comes after 26 shown
     * ticks, about 5.2 s.
     */
    internal val tickToChangeTab = timeBetwenChangeTab / tickTime
}
