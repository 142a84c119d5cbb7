/*
 * Shows a dashboard tile with a title, subtitle, arrow, background media and an optional
 * countdown, and keeps that countdown ticking only while the view is attached. bind fills the
 * views from a PinterstTab element and then either starts the timer through setupTimer, or hides
 * the counter views, clears the remembered element and cancels the scope. setupTimer remembers the
 * element, replaces timerScope with a fresh main-thread scope and launches a loop that refreshes
 * the counter once a second. onDetachedFromWindow cancels that scope and onAttachedToWindow
 * restarts the loop from the remembered element, so timerElement and timerScope are the state
 * these methods share.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.setHexTextColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.PintrestDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.views.ViewTimerCounter
import pl.com.ralmetra.centauros.databinding.ViewPintestBinding

class DashboardPintrestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so inflation adds the layout as a child of this view.
     */
    val binding: ViewPintestBinding by lazy {
        ViewPintestBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * setupTimer replaces this scope rather than reusing it, because a cancelled CoroutineScope's
     * job stays cancelled and anything launched in it is cancelled at once.
     */
    var timerScope = CoroutineScope(Dispatchers.Main)

    /**
     * Set only while the bound element has a counter; onAttachedToWindow uses it to restart the
     * countdown after a detach.
     */
    private var timerElement: PintrestDashboardElement.PinterstTab? = null

    init {
        // Reading root forces the lazy binding to inflate the layout during construction.
        binding.root
    }

    fun bind(
        pintrestElement: PintrestDashboardElement.PinterstTab,
        clickListener: (DashboardElement) -> Unit
    ) {
        pintrestElement.textColor?.let {
            binding.title.setHexTextColor(it)
            binding.subtitle.setHexTextColor(it)
            binding.timerTitle.setHexTextColor(it)
            binding.nestArrow.setColorFilter(it.saveParseColor())
        }
        if (pintrestElement.title.isEmpty()) {
            binding.title.hide()
        } else {
            binding.title.show()
            binding.title.text = pintrestElement.title
        }
        if (pintrestElement.subtitle.isNullOrEmpty()) {
            binding.subtitle.hide()
        } else {
            binding.subtitle.show()
            binding.subtitle.text = pintrestElement.subtitle
        }
        // Runs after the textColor block, so when both colors are set the arrow takes arrowColor.
        pintrestElement.arrowColor?.let {
            binding.nestArrow.setColorFilter(it.saveParseColor())
        }

        // The arrow is shown only when the tile has an action other than None.
        if (pintrestElement.dashboardAction is DashboardHomeAction.None) {
            binding.nestArrow.hide()
        } else {
            binding.nestArrow.show()
        }
        binding.background.setScaleType(ImageView.ScaleType.CENTER_CROP)

        binding.background.loadMedia(pintrestElement.dashboardMedia)
        if (pintrestElement.hasCounter) {
            binding.couterBackground.show()
            binding.viewTimerCounter.show()
            binding.timerTitle.show()
            setupTimer(pintrestElement)
        } else {
            binding.couterBackground.hide()
            binding.viewTimerCounter.hide()
            binding.timerTitle.hide()
            timerElement = null
            // Stops the ticking loop from an earlier bind; the isActive check leaves an already
            // cancelled scope alone.
            if (timerScope.isActive) {
                timerScope.cancel()
            }
        }
        // Each bind replaces the listener, so the click reports the element passed to the most
        // recent bind.
        binding.root.setOnClickListener {
            clickListener(pintrestElement)
        }
    }

    private fun setupTimer(dashboardBannerInfoModel: PintrestDashboardElement.PinterstTab) {
        timerElement = dashboardBannerInfoModel
        // Cancels any loop left by a previous bind or attach before starting a new one, so a
        // single loop writes to the counter.
        timerScope.cancel()
        timerScope = CoroutineScope(Dispatchers.Main)
        binding.couterBackground.setBackgroundColor(dashboardBannerInfoModel.backgroundColor.saveParseColor())
        binding.viewTimerCounter.setTextSizes(ViewTimerCounter.TextSize.LARGE)
        binding.viewTimerCounter.setColors(
            dashboardBannerInfoModel.counterNumbersColor.saveParseColor(),
            dashboardBannerInfoModel.counterFieldsColor.saveParseColor(),
            dashboardBannerInfoModel.counterSeparatorsColor.saveParseColor(),
            dashboardBannerInfoModel.counterTextsColor.saveParseColor()
        )
        binding.viewTimerCounter.showCounterDescription(true)
        timerScope.launch {
            while (isActive) {
                // Remaining time is end time minus now in milliseconds; with an end of 10 000 and
                // a now of 4 000 it passes 6 000. A null end time counts as 0, which gives a
                // negative value, and a null counterType falls back to HOURS.
                binding.viewTimerCounter.setTime(
                    (dashboardBannerInfoModel.counterEndTime?.time
                        ?: 0) - Date(System.currentTimeMillis()).time, dashboardBannerInfoModel.counterType
                        ?: TimerDashboardElement.CounterType.HOURS
                )

                // delay suspends instead of blocking the main thread and is a cancellation point,
                // so cancelling the scope ends the loop here.
                delay(1000)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // timerElement is null when the last bind had no counter, and in that case nothing
        // restarts.
        timerElement?.let { setupTimer(it) }
    }

    override fun onDetachedFromWindow() {
        // Stops the ticking while detached; timerElement is kept so the next attach can restart
        // it.
        timerScope.cancel()
        super.onDetachedFromWindow()
    }

}
