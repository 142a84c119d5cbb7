/*
 * Shows a live countdown to an end date as two-digit pairs for days, hours, minutes and seconds.
 * bind stores the date, replaces the ticker channel and launches a main-thread coroutine that
 * recomputes the remaining time on each tick. When the time runs out, the coroutine zeroes the
 * digits, calls timerEndListener, changes the title and stops. Attaching to a window calls bind
 * again with the stored date, and detaching cancels the channel, which ends the update loop.
 */
package pl.com.ralmetra.centauros.coupon.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

import pl.com.ralmetra.centauros.databinding.ViewCouponTimerBinding

class CouponTimerView : FrameLayout {
    var binding : ViewCouponTimerBinding
    var timerEndListener :  (() -> Unit)? = null
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = ViewCouponTimerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultAttributeSet: Int) : super(
        context,
        attributeSet,
        defaultAttributeSet
    ) {
        binding = ViewCouponTimerBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Starts ticking at construction, with the first tick at once and then every 500 ms; bind
     * cancels it and creates its own channel.
     */
    var tickerChannel: ReceiveChannel<Unit> = ticker(500, 0)
    @SuppressLint("SetTextI18n")
    fun bind(endDate: Date, tittle : String? = null, alignCenter : Boolean = false) {
        this.endDate = endDate
        val binding = this.binding

        // Cancelling the previous channel ends the loop of any earlier bind, so only the newest
        // coroutine writes the digits.
        tickerChannel.cancel()
        tickerChannel = ticker(500, 0)
        if(tittle != null)
            binding.title.setText(tittle)
        // A horizontal bias of 0.5 centres the title and the digit container within their
        // constraints; with alignCenter false the layout keeps its existing bias.
        if(alignCenter){
            val set = ConstraintSet()
            set.clone(binding.root)
            set.setHorizontalBias(binding.title.id,0.5f)
            set.setHorizontalBias(binding.constraintLayout3.id,0.5f)
            set.applyTo(binding.root);
        }
        val nowC = Calendar.getInstance()
        nowC.timeInMillis = System.currentTimeMillis()

        val endDateC = Calendar.getInstance()
        endDateC.timeInMillis = endDate.time
        // If the end date has already passed, the digits are zeroed and no loop starts, so
        // timerEndListener is not called on this path.
        if(endDateC.before(nowC)){
            setDefaultTimeValue()
            return
        }
        

        // Refresh the countdown on every tick until the end date has passed
        CoroutineScope(Dispatchers.Main).launch {
            for (event in tickerChannel) {
                val nowC = Calendar.getInstance()
                nowC.timeInMillis = System.currentTimeMillis()

                val endDateC = Calendar.getInstance()
                endDateC.timeInMillis = endDate.time

                // Example: dif = 90,061,000 ms gives 1 day (86,400,000), then 3,661,000 left gives
                // 1 hour, then 61,000 gives 1 minute, then 1,000 gives 1 second, shown as 01 01 01
                // 01.
                val dif = endDateC.timeInMillis - nowC.timeInMillis
                if (dif >= 0) {
                    val dayDurationSingl = 1000L * 60L * 60L * 24L
                    val hourDurationSingl = 1000L * 60L * 60L
                    val minuteDurationSingl = 1000L * 60L
                    val dayTime = dif / dayDurationSingl
                    val hourTime = (dif - dayTime * dayDurationSingl) / hourDurationSingl
                    val minuteTime =
                        (dif - (dayTime * dayDurationSingl + hourTime * hourDurationSingl)) / minuteDurationSingl
                    val secsTime =
                        (dif - (dayTime * dayDurationSingl + hourTime * hourDurationSingl + minuteTime * minuteDurationSingl))/1000L
                    // The day pair is hidden when less than a full day remains. At 100 days or
                    // more, dayTime / 10 has two digits, so day1 shows more than one character.
                    binding.daysGroup.visibility = if (dayTime > 0) View.VISIBLE else View.GONE
                    binding.day1.setText("${dayTime / 10}")
                    binding.day2.setText("${dayTime % 10}")
                    binding.hour1.setText("${hourTime / 10}")
                    binding.hour2.setText("${hourTime % 10}")
                    binding.minute1.setText("${minuteTime / 10}")
                    binding.minute2.setText("${minuteTime % 10}")
                    binding.second1.setText("${secsTime / 10}")
                    binding.second2.setText("${secsTime % 10}")
                } else {
                    // A negative difference means the end date passed while the loop was running.
                    setDefaultTimeValue()
                    timerEndListener?.invoke()
                    binding.title.setText("Kupon już wygasł \uD83D\uDE15")
                    // Leaving the loop ends the coroutine, so the listener fires once per bind.
                    break
                }

            }

        }
    }
    /**
     * Kept so that onAttachedToWindow can restart the countdown after the view is re-attached.
     */
    var endDate : Date? = null
    private fun setDefaultTimeValue() {
        val binding = this.binding
        binding.day1.setText("0")
        binding.day2.setText("0")
        binding.hour1.setText("0")
        binding.hour2.setText("0")
        binding.minute1.setText("0")
        binding.minute2.setText("0")
        binding.second1.setText("0") 
        binding.second2.setText("0")
    }

    /**
     * Re-binding uses the default arguments, so the title text is left as it is and the centring
     * step does not run again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tickerChannel.cancel()
        tickerChannel = ticker(1000, 0)
        val endDate = this.endDate
        if(endDate != null)
            bind(endDate)

    }

    /**
     * Cancelling the channel stops the coroutine's iteration, so a detached view no longer
     * receives updates.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tickerChannel.cancel()
    }
}
