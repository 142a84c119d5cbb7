/*
 * Binds one dated gift window in a RecyclerView list and drives its tap and open flow. bind first
 * clears the click handler and any pending auto-open job, then sets background, ribbon, day number
 * and spinner before branching on the gift state. The gift's mutable progress and animate flags
 * are shared state: bind reads them and the click and animation callbacks write them, so a rebind
 * shows where the flow stopped. Discover taps go to onGiftDiscoverClick, and opening goes to
 * onOpenGift, either by tap or automatically one second after the open animation ends.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar

import android.animation.Animator
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.calendar.adapter.StateGift
import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.databinding.ViewDashboardCalendarGiftBinding
import timber.log.Timber

/**
 * giftListener is a var, so the owner can swap the callback target without recreating the holder.
 */
class DashboardGiftViewHolder(
    val binding: ViewDashboardCalendarGiftBinding,
    var giftListener: DashboardCalendarGiftListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Pending delayed auto-open; bind cancels it so a job scheduled for a previously bound gift
     * cannot fire through this reused view.
     */
    private var openGiftJob: Job? = null

    fun bind(
        giftDetail: DashboardCalendarGift,
        calendarDashboardElement: DashboardElement
    ) = with(binding) {
        // Cleared first because NotPossibleToOpen and OpenedToday set no handler and would
        // otherwise keep the previous item's tap action.
        root.setOnClickListener(null)
        openGiftJob?.cancel()
        setBackgrounds(giftDetail.state, giftDetail.windowsId)
        // Fetched here so the animation-end callback can capture it.
        val vibrator = root.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        showDayNumber(giftDetail.state, giftDetail.windowsId)
        // The spinner follows the model flag, so an in-flight request still shows after the view
        // is rebound.
        if (giftDetail.progress) {
            progress.show()
        } else {
            progress.hide()
        }
        Timber.i("windowsId=${giftDetail.windowsId} state=${giftDetail.state} progress=${giftDetail.progress} animate=${giftDetail.animate}")
        when (giftDetail.state) {
            StateGift.PossibleToOpen -> {
                // Reset to the first frame because a recycled view may still hold the final frame
                // from an Open item.
                giftAnimation.progress = 0f
                giftAnimation.show()
                giftAnimationBackground.show()
                giftImage.hide()
                textGift.hide()
                touchFinger.show()

                root.setOnClickListener {
                    // Ignores repeat taps while a request is running; progress is set to true
                    // before the listener call, so a tap during that call is also ignored.
                    if (!giftDetail.progress) {
                        touchFinger.hide()
                        giftDetail.progress = true
                        progress.show()
                        // Listener returns false when the gift could not be discovered; restore the idle state
                        if (!giftListener.onGiftDiscoverClick(giftDetail, calendarDashboardElement)) {
                            progress.hide()
                            touchFinger.show()
                            giftDetail.progress = false
                        }
                    }
                }
            }
            StateGift.Open -> {
                if (giftDetail.animate) {
                    giftAnimation.show()
                    giftAnimationBackground.show()
                    giftAnimation.progress = 0f
                    // Plays once, so onAnimationEnd is reached instead of looping.
                    giftAnimation.repeatCount = 0
                    giftImage.hide()
                    textGift.hide()
                    touchFinger.hide()

                    // Playback starts 100 ms later on the main thread, so the listener attached
                    // below is already in place when the animation starts.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(100)
                        giftAnimation.playAnimation()
                    }
                    // A reused view would otherwise also run listeners attached by earlier binds.
                    giftAnimation.removeAllAnimatorListeners()
                    Timber.d("windowsId=${giftDetail.windowsId} animate")
                    giftAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            Timber.d("windowsId=${giftDetail.windowsId} onAnimationStart")
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            Timber.d("windowsId=${giftDetail.windowsId} onAnimationEnd")
                            vibrate(vibrator)
                            giftDetail.animate = false
                            progress.hide()
                            // One second after the animation ends the gift opens on its own with
                            // true unless a tap opened it first; taps open it with false.
                            openGiftJob?.cancel()
                            openGiftJob = CoroutineScope(Dispatchers.Main).launch {
                                delay(1000)
                                // If the view left the window during the delay, the automatic open
                                // is skipped.
                                if (root.isAttachedToWindow) {
                                    giftListener.onOpenGift(giftDetail, true, calendarDashboardElement)
                                }
                            }
                            root.setOnClickListener {
                                openGiftJob?.cancel()
                                giftListener.onOpenGift(giftDetail, false, calendarDashboardElement)
                            }
                        }

                        // A cancelled animation schedules no auto-open; only a tap opens the gift.
                        override fun onAnimationCancel(animation: Animator) {
                            giftDetail.animate = false
                            progress.hide()
                            root.setOnClickListener {
                                giftListener.onOpenGift(giftDetail, false, calendarDashboardElement)
                            }
                        }

                        override fun onAnimationRepeat(animation: Animator) {}

                    })
                    // Cleared at once, so a rebind before the animation ends takes the
                    // non-animated branch and shows the final frame.
                    giftDetail.animate = false
                } else {
                    giftAnimation.show()
                    giftAnimationBackground.show()
                    // Final frame: the gift is shown already opened without replaying.
                    giftAnimation.progress = 1f
                    touchFinger.hide()
                    giftImage.hide()
                    textGift.hide()
                    root.setOnClickListener {
                        // Taps are ignored while the model still marks a request as in progress.
                        if (!giftDetail.progress) {
                            giftListener.onOpenGift(giftDetail, false, calendarDashboardElement)
                        }
                    }
                    giftDetail.animate = false
                }
            }
            StateGift.NotPossibleToOpen -> {
                textGift.text = giftDetail.text
                textGift.show()
                giftAnimation.hide()
                giftAnimationBackground.hide()
                giftImage.show()
                // A future window shows the lock-with-present image with no padding. A past window
                // that cannot be opened shows the plain lock with 16 dp above and below.
                if (isWindowInTheFuture(giftDetail.windowsId)) {
                    giftImage.setImageResource(R.drawable.advent_calendar_lock_with_present)
                    giftImage.topPadding = 0.dpToPx
                    giftImage.bottomPadding = 0.dpToPx
                } else {
                    giftImage.setImageResource(R.drawable.advent_calendar_lock)
                    giftImage.topPadding = 16.dpToPx
                    giftImage.bottomPadding = 16.dpToPx
                }
                touchFinger.hide()
            }
            // Gets only the shared setup above: open background, hidden ribbon, grey day number
            // and the spinner flag. No click handler is set.
            StateGift.OpenedToday -> {
            }
        }
    }

    /**
     * Openable and open windows get the red day number; all other states use the base color.
     */
    private fun showDayNumber(state: StateGift, windowsId: String) {
        when (state) {
            StateGift.PossibleToOpen, StateGift.Open -> binding.dayNumberText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.redMain
                )
            )
            else -> {
                binding.dayNumberText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.base_700_always_light
                    )
                )
            }
        }
        val calendarDate = parseWindowIdToDate(windowsId)
        // Int.toString drops the leading zero, so a window id whose day part is 07 shows "7".
        binding.dayNumberText.text = calendarDate.get(Calendar.DAY_OF_MONTH).toString()
    }


    // The window id is the window's date formatted as a timestamp
    private fun parseWindowIdToDate(windowsId: String): Calendar {
        // The pattern has no zone, so the id is read in the device's default time zone. Text that
        // does not match throws ParseException from parse.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date: Date = simpleDateFormat.parse(windowsId)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    /**
     * The ribbon is shown only for Open and PossibleToOpen.
     */
    private fun setBackgrounds(state: StateGift, windowsId: String) {
        if (state == StateGift.Open || state == StateGift.PossibleToOpen) {
            binding.redRibbon.show()
        } else {
            binding.redRibbon.hide()
        }
        val id = when (state) {
            StateGift.PossibleToOpen, StateGift.OpenedToday, StateGift.Open -> R.drawable.gift_calendar_background_open
            // A locked window uses the possible-to-open background while its time is still ahead,
            // and the lock background once that time has passed.
            StateGift.NotPossibleToOpen -> if (isWindowInTheFuture(windowsId)) R.drawable.gift_calendar_background_possible_to_open else R.drawable.gift_calendar_background_lock
        }
        binding.backgroundImage.setBackgroundResource(id)
    }

    companion object {

        /**
         * Inflates the gift cell layout into the parent and wraps it in its view binding.
         */
        fun create(
            parent: ViewGroup,
            giftListener: DashboardCalendarGiftListener
        ): DashboardGiftViewHolder {
            val itemView = parent.inflateLayout(
                R.layout.view_dashboard_calendar_gift
            )
            val binding = ViewDashboardCalendarGiftBinding.bind(itemView)
            return DashboardGiftViewHolder(binding, giftListener)
        }

    }

    /**
     * Compares against the current moment, not the current day. A window stamped T00:00:00 today
     * is already in the past a second after midnight, so it gets the plain lock.
     */
    private fun isWindowInTheFuture(windowsId: String): Boolean {
        val date = Date(System.currentTimeMillis())
        return parseWindowIdToDate(windowsId).time.compareTo(date) > 0
    }

    internal fun vibrate(vibrator: Vibrator) {
        // One 1300 ms pulse at the device's default strength. VibrationEffect requires API level
        // 26.
        vibrator.vibrate(VibrationEffect.createOneShot(1300, VibrationEffect.DEFAULT_AMPLITUDE))
    }

}
