/*
 * Binds a drop-alert dashboard card: with a non-null dropalert it colours and shows the countdown
 * timer, picks one of three background images, and starts a ticker that refreshes the countdown
 * while the card is shown. The ticker is an AutoScrollManager running in adapterScope, and its
 * listener reads the dropalert field that bind stores, so ticks do nothing until bind has run with
 * a dropalert. setImage cancels any image job still pending before starting a new one. Hooks on
 * the root view stop the ticker on detach and restart it on attach.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.Gravity
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DropalertDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.AutoScrollManager
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.dashboard.presentation.views.ViewTimerCounter
import pl.com.ralmetra.centauros.databinding.HolderDashboardDropalertBinding
import pl.com.ralmetra.centauros.dropalert.model.DropAlertDashboardInfo
import timber.log.Timber

class DashboardDropalertViewHolder(
    val binding: HolderDashboardDropalertBinding,
    val adapterScope: CoroutineScope
) : RecyclerView.ViewHolder(binding.root), DashboardViewHolderBinder<DropalertDashboardElement> {
    /**
     * Last bound info, read by every tick; it stays null until bind gets an element whose
     * dropalert is non-null.
     */
    private var dropalert: DropAlertDashboardInfo? = null

    /**
     * Pending image-load coroutine, cancelled before each new one so an older load cannot land
     * after a newer one.
     */
    private var imageJob: Job? = null

    override fun bind(
        item: DropalertDashboardElement,
        clickListener: (DashboardElement) -> Unit
    ) {
        // With a null dropalert nothing is reset, so views and listeners keep whatever an earlier
        // bind set on this reused holder.
        if (item.dropalert != null) {
            binding.timer.show()
            binding.timer.setTextSizes(ViewTimerCounter.TextSize.LARGE)
            binding.timer.setColors(
                item.dropalert.counterNumbersColor.saveParseColor(),
                item.dropalert.counterFieldsColor.saveParseColor(),
                item.dropalert.counterSeparatorsColor.saveParseColor(),
                item.dropalert.counterTextsColor.saveParseColor(),
            )
            dropalert = item.dropalert

            binding.parent.setBackgroundColor(item.dropalert.backgroundColor.saveParseColor())
            // Remaining time is the end time minus now; for example, an end 5000 ms ahead gives
            // 5000, which picks the blurred or revealed image rather than the after-counter one.
            setImage(
                (dropalert?.counterEndDateTime?.time ?: 0) - System.currentTimeMillis(),
                item.dropalert
            )
            // Tick interval for the countdown refresh, then start ticking at once.
            autoScrollManager.tickTime = 100
            autoScrollManager.onAttach()

            binding.detailsButton.setOnClickListener { clickListener(item) }
            binding.root.setOnClickListener { clickListener(item) }

            // doOnDetach and doOnAttach run immediately if the view is already in that state, and
            // otherwise wait for the next change, so the ticker ends up stopped or started to
            // match the current window attachment.
            binding.root.run {
                if (!isAttachedToWindow) {
                    autoScrollManager.onDetach()
                } else {
                    doOnDetach {
                        autoScrollManager.onDetach()
                    }
                }
                if (isAttachedToWindow) {
                    autoScrollManager.onAttach()
                } else {
                    doOnAttach {
                        autoScrollManager.onAttach()
                    }
                }
            }
        }
    }

    /**
     * Built in the constructor and first used by bind, which only runs after construction.
     */
    internal val autoScrollManager = AutoScrollManager(
        adapterScope,
        object : AutoScrollManager.AutoScrollManagerListener {
            // Ticks are skipped while the root or any ancestor is not visible.
            override fun shouldTick(): Boolean = binding.root.isShown
            override fun onTick(percent: Int) {
                dropalert?.let {
                    val timeToEndCounter = it.counterEndDateTime.time - System.currentTimeMillis()
                    binding.timer.setTime(
                        timeToEndCounter,
                        TimerDashboardElement.CounterType.NO_SECONDS
                    )
                    // At exactly zero, setImage's strict check still picks the pre-end image. Once
                    // the value is negative, every tick calls setImage again, which cancels and
                    // relaunches the image job.
                    if (timeToEndCounter <= 0) {
                        setImage(timeToEndCounter, it)
                        binding.timer.hide()
                    } else {
                        binding.timer.show()
                    }
                }
            }

            override fun onStep() {}
        }
    )

    /**
     * Chooses the image URL by state: after the end, the title is hidden and the after-counter
     * image is used; when revealed, the question image is hidden and the product image is used;
     * otherwise the title and question image are shown over the blurred image.
     */
    private fun setImage(remainingTime: Long, dropalert: DropAlertDashboardInfo) {
        Timber.i("setImage $remainingTime $dropalert")
        val image: String?
        if (remainingTime < 0) {
            binding.title.hide()
            image = dropalert.imageAfterCounterTimeCard
        } else if (dropalert.revealed) {
            binding.questionImage.hide()
            binding.title.show()
            image = dropalert.imageProductCardDashboard
        } else {
            binding.title.show()
            binding.questionImage.show()
            image = dropalert.imageBlurProductCardDashboard
        }
        imageJob?.cancel()
        imageJob = adapterScope.launch(Dispatchers.Main) {
            val time = 1000
            var counter = 0
            // wait (up to 1000 polls of 10 ms) until the image view has been laid out
            while (
                binding.backgroundImage.width == 0
                && binding.backgroundImage.height == 0
                && counter < time
            ) {
                delay(10)
                counter++
            }
            try {
                // The loop stops once either side is non-zero, so width 300 with height 0 ends the
                // wait but falls to the fit branch below.
                if (
                    binding.backgroundImage.width != 0
                    && binding.backgroundImage.height != 0
                ) {
                    // With a known size, the image is loaded at exactly that size and cropped from
                    // the top.
                    Picasso.get()
                        .load(image)
                        .resize(binding.backgroundImage.width, binding.backgroundImage.height)
                        .centerCrop(Gravity.TOP)
                        .into(binding.backgroundImage)
                } else {
                    // fit() lets Picasso wait for the view's own measurement instead of using a
                    // size.
                    Picasso.get()
                        .load(image)
                        .fit()
                        .centerCrop(Gravity.TOP)
                        .into(binding.backgroundImage)
                }
            } catch (error: Exception) {
                // Load errors are only logged, so the card keeps its previous image.
                Timber.w(error)
            }
        }
    }
}
