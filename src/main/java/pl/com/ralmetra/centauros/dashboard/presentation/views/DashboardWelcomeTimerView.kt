/*
 * Shows a countdown card for a TimerDashboardElement. bind writes the title, subtitle, colours,
 * line limits and redirect links into the inflated layout. It then starts a coroutine on the main
 * thread that recomputes the remaining time on each tick of a ticker channel. That channel is the
 * shared state: bind, attach and detach each cancel it, which ends the running loop, and bind then
 * opens a fresh one.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.TimerActionAdapter
import pl.com.ralmetra.centauros.databinding.ViewDashboardCardTimerBinding

class DashboardWelcomeTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var binding: ViewDashboardCardTimerBinding

    /**
     * Read only inside bind, so a change takes effect on the next bind: true limits title and
     * subtitle to one line, false to ten.
     */
    var singleLine = true

    /**
     * Kept so that onAttachedToWindow can bind the same model again after the view returns to a
     * window.
     */
    var timerModel: TimerDashboardElement? = null
    var ignoreTextColor = false

    var onCatalogClick: ((bannerName: String, catalog: String) -> Unit)? = null

    var timerEndListener: (() -> Unit)? = null
    /**
     * Emits Unit every 500 ms, starting at once; bind cancels and replaces it, so this first
     * channel only matters until the first bind.
     */
    var tickerChannel: ReceiveChannel<Unit> = ticker(delayMillis = 500, initialDelayMillis = 0)

    init {
        // Inflates with attachToParent set to true, so the card layout becomes this FrameLayout's
        // child and binding is ready before any bind call.
        binding = ViewDashboardCardTimerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun bind(timerModel: TimerDashboardElement, ignoreTextColor: Boolean = false) {
        this.ignoreTextColor = ignoreTextColor
        this.timerModel = timerModel

        // Cancelling the old channel ends the loop started by the previous bind, so that loop
        // stops writing to the counter.
        tickerChannel.cancel()
        tickerChannel = ticker(delayMillis = 500, initialDelayMillis = 0)


        // When ignoreTextColor is true, the colours set by the layout or by an earlier bind stay
        // in place.
        if (!ignoreTextColor) {
            binding.title.setTextColor(timerModel.titleColor.saveParseColor())
            binding.subtitle.setTextColor(timerModel.subtitleColor.saveParseColor())
        }
        binding.title.text = timerModel.title
        binding.subtitle.text = timerModel.subtitle
        if (singleLine) {
            binding.title.maxLines = 1
            binding.subtitle.maxLines = 1
        } else {
            binding.title.maxLines = 10
            binding.subtitle.maxLines = 10
        }
        if(timerModel.counterRedirects.isNotEmpty()) {
            val action = TimerActionAdapter(ignoreTextColor)
            // onCatalogClick is copied at this point, so it must be set before bind for link
            // clicks to reach it.
            action.onLinkClick = onCatalogClick
            binding.extraList.adapter = action
            action.submitList(timerModel.counterRedirects)
        }
        binding.timerCounter.setTextSizes(ViewTimerCounter.TextSize.LARGE)
        if (!ignoreTextColor) {
            binding.timerCounter.setColors(
                timerModel.counterNumbersColor.saveParseColor(),
                timerModel.counterFieldsColor.saveParseColor(),
                timerModel.counterSeparatorsColor.saveParseColor(),
                timerModel.counterTextsColor.saveParseColor()
            )
        }
        // Refresh the remaining time on every tick until the channel is cancelled
        CoroutineScope(Dispatchers.Main).launch {
            for (event in tickerChannel) {
                val calendarNow = Calendar.getInstance()
                calendarNow.timeInMillis = System.currentTimeMillis()
                val calendarFuture = Calendar.getInstance()
                calendarFuture.time = timerModel.counterEndTime
                // Positive while the end time is ahead: an end of 12:00:05 and a now of 12:00:00
                // give 5000 ms; once the end time has passed, the value is negative.
                val timeDifferenceMillis = calendarFuture.timeInMillis - calendarNow.timeInMillis
                // A null counter type falls back to NONE.
                binding.timerCounter.setTime(timeDifferenceMillis, timerModel.counterTypeEnum ?: TimerDashboardElement.CounterType.NONE)
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tickerChannel.cancel()
        tickerChannel = ticker(delayMillis = 1000, initialDelayMillis = 0)
        timerModel?.let{ bind(it, ignoreTextColor) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the update loop while the view is off screen; onAttachedToWindow binds timerModel
        // again to restart it.
        tickerChannel.cancel()
    }
}
