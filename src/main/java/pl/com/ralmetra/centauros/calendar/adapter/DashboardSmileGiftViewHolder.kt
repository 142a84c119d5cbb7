/*
 * Draws one day of a gift calendar as a RecyclerView row. It shows a Lottie animation or a lock
 * image, picked from the gift's state and the day of the month. Because holders are reused, bind
 * first resets every view, click listener, animator listener and the pending openGiftJob, then
 * applies the current StateGift. For an openable gift, a tap asks the listener to open it. A gift
 * opened with animate set plays a change animation, then loops a happy one, vibrates and, one
 * second later, reports the opening through the listener.
 */
package pl.com.ralmetra.centauros.calendar.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.setHexTextColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement
import pl.com.ralmetra.centauros.databinding.ViewDashboardCalendarSmileGiftBinding
import timber.log.Timber

/**
 * Wraps the inflated row binding; giftListener receives every tap and opening report from the row.
 */
class DashboardSmileGiftViewHolder(
    val binding: ViewDashboardCalendarSmileGiftBinding,
    var giftListener: DashboardCalendarGiftListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Delayed report launched once the change animation ends. Each bind cancels it so a recycled
     * row never reports a previous gift, and the click listener checks isActive to ignore taps
     * while it is pending.
     */
    private var openGiftJob: Job? = null

    fun bind(
        giftDetail: DashboardCalendarGift,
        calendarDashboardElement: CalendarSmileDashboardElement,
    ) {
        with(binding) {

            // The identity hash tells holder instances apart when one gift is rebound in different
            // rows.
            Timber.d("CalendarDashboardElement ${System.identityHashCode(this@DashboardSmileGiftViewHolder)} $giftDetail")
            // The day picks one of three colour variants: a windowsId whose day part is 05 gives
            // 5, and 5 % 3 = 2 picks the fioletowy assets.
            val dayNumber = getDayNumber(giftDetail.windowsId)
            monthText.text = getDayFormatted(giftDetail.windowsId)
            textGift.text = giftDetail.text
            monthText.setHexTextColor("#504394")

            // Reset to a neutral look before the state branch, since leftovers from the previous
            // gift bound here would otherwise stay visible or clickable.
            textGift.invisible()
            arrow.invisible()
            touchFinger.invisible()
            image.hide()
            lottieAnimationView.show()
            progress.hide()
            binding.root.setOnClickListener(null)
            openGiftJob?.cancel()
            lottieAnimationView.removeAllAnimatorListeners()
            // The Open branch may replace this composition with the change animation when animate
            // is set.
            setImageAndAnimation(dayNumber, giftDetail.state)
            val vibrator =
                binding.root.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            lottieAnimationView.playAnimation()
            when (giftDetail.state) {
                // Keeps the reset look with no click listener; setImageAndAnimation sets no
                // composition for this state either.
                StateGift.OpenedToday -> {}
                StateGift.PossibleToOpen -> {
                    lottieAnimationView.progress = 0f
                    lottieAnimationView.show()
                    touchFinger.show()
                    // progress lives on giftDetail, so a request still running when the row is
                    // rebound shows the spinner instead of the finger.
                    if (giftDetail.progress) {
                        touchFinger.hide()
                        progress.show()
                    }
                    binding.root.setOnClickListener {
                        // progress = true blocks repeated taps until the listener's answer is
                        // known.
                        if (giftDetail.state == StateGift.PossibleToOpen && !giftDetail.progress) {
                            touchFinger.hide()
                            giftDetail.progress = true
                            progress.show()
                            // A false result rolls the row back to the tappable state so the user
                            // can tap again.
                            if (!giftListener
                                    .onGiftDiscoverClick(giftDetail, calendarDashboardElement)
                            ) {
                                progress.hide()
                                touchFinger.show()
                                giftDetail.progress = false
                            }
                        }
                    }
                }

                // Locked days show a static lock drawable instead of the animation and a grey day
                // label.
                StateGift.NotPossibleToOpen -> {
                    textGift.show()
                    lottieAnimationView.hide()
                    image.show()
                    image.setImageResource(getLockDrawable(dayNumber))
                    monthText.setHexTextColor("#6E7687")
                }

                StateGift.Open -> {
                    // animate means the opening should be played here once; it is cleared right
                    // after setup, so a rebind before the animation ends takes the static branch
                    // below.
                    if (giftDetail.animate) {
                        lottieAnimationView.apply {
                            setAnimation(getAnimationChange(dayNumber))
                            progress = 0f
                            repeatCount = 0
                            // Only the listener added next may react to this animation's end or
                            // cancel.
                            removeAllAnimatorListeners()
                            addAnimatorListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                // When the change animation finishes, the happy loop starts, the
                                // phone vibrates for 1300 ms at default amplitude, and the arrow
                                // fades in over 500 ms.
                                override fun onAnimationEnd(animation: Animator) {
                                    lottieAnimationView.setAnimation(getAnimationHappy(dayNumber))
                                    textGift.hide()
                                    repeatCount = ValueAnimator.INFINITE
                                    playAnimation()
                                    vibrator.vibrate(VibrationEffect.createOneShot(1300, -1))
                                    textGift.alpha = 0f
                                    textGift.animate().apply {
                                        duration = 500
                                        alpha(1f)
                                        start()
                                    }
                                    arrow.show()
                                    arrow.alpha = 0f
                                    arrow.animate().apply {
                                        duration = 500
                                        alpha(1f)
                                        start()
                                    }
                                    touchFinger.invisible()
                                    giftDetail.animate = false
                                    binding.progress.hide()

                                    // Waits one second, then skips reporting if the row is no
                                    // longer attached; otherwise the all-windows prize, when due,
                                    // is requested before onOpenGift with true.
                                    openGiftJob = CoroutineScope(Dispatchers.Main).launch {
                                        delay(1000L)
                                        if (!binding.root.isAttachedToWindow) return@launch
                                        if (calendarDashboardElement.allWindowsOpen) {
                                            giftListener.showAllWindowPrize(
                                                calendarDashboardElement
                                            )
                                        }
                                        giftListener.onOpenGift(giftDetail, true, calendarDashboardElement)
                                    }
                                    // Later taps report the gift as already shown (false); taps
                                    // before it opens on its own do nothing.
                                    binding.root.setOnClickListener {
                                        if (openGiftJob?.isActive == true) return@setOnClickListener
                                        giftListener.onOpenGift(
                                            giftDetail, false, calendarDashboardElement
                                        )
                                    }
                                }

                                // A cancelled change animation goes straight to the open look,
                                // with no vibration and no delayed report; taps then report false.
                                override fun onAnimationCancel(animation: Animator) {
                                    textGift.hide()
                                    arrow.show()
                                    touchFinger.invisible()
                                    giftDetail.animate = false
                                    binding.progress.hide()
                                    binding.root.setOnClickListener {
                                        giftListener.onOpenGift(
                                            giftDetail, false, calendarDashboardElement
                                        )
                                    }
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }

                            })
                        }
                        giftDetail.animate = false
                    } else {
                        // With no animation pending, the row jumps to the last frame of the happy
                        // composition.
                        lottieAnimationView.show()
                        lottieAnimationView.progress = 1f
                        textGift.hide()
                        arrow.show()
                        binding.root.setOnClickListener {
                            // Taps are ignored while a request for this gift is still running.
                            if (!giftDetail.progress) {
                                giftListener.onOpenGift(giftDetail, false, calendarDashboardElement)
                            }
                        }
                        giftDetail.animate = false
                    }
                }
            }
        }
    }

    /**
     * Chooses the base composition. Both closed states use chill, although the locked state hides
     * the animation view. Open uses happy, and OpenedToday keeps whatever composition the view
     * already held.
     */
    private fun setImageAndAnimation(
        dayNumber: Int,
        state: StateGift,
    ) {
        when (state) {
            StateGift.PossibleToOpen -> {
                binding.lottieAnimationView.setAnimation(getAnimationChill(dayNumber))

            }

            StateGift.NotPossibleToOpen -> {
                binding.lottieAnimationView.setAnimation(getAnimationChill(dayNumber))
            }

            StateGift.Open -> {
                binding.lottieAnimationView.setAnimation(getAnimationHappy(dayNumber))

            }

            StateGift.OpenedToday -> {}
        }
    }

    companion object {

        /**
         * The parent is passed only for layout params; RecyclerView attaches the view itself.
         */
        fun create(parent: ViewGroup, giftListener: DashboardCalendarGiftListener): DashboardSmileGiftViewHolder {
            val view = ViewDashboardCalendarSmileGiftBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return DashboardSmileGiftViewHolder(view, giftListener)
        }
    }

    /**
     * Day modulo 3 picks the variant: 1 gives bezowy, 2 gives fioletowy, and 0 gives rozowy. So
     * day 31 is bezowy, day 3 is rozowy, and a blank date (0) is rozowy.
     */
    private fun getAnimationHappy(number: Int): Int {
        val num = number % 3
        return when (num) {
            1 -> R.raw.bezowy_happy
            2 -> R.raw.fioletowy_happy
            else -> {
                R.raw.rozowy_happy
            }
        }
    }

    /**
     * Same day-modulo-3 rule as getAnimationHappy, for the lock image of a locked day.
     */
    private fun getLockDrawable(number: Int): Int {
        val num = number % 3
        return when (num) {
            1 -> R.drawable.bezowy_lock
            2 -> R.drawable.fioletowy_lock
            else -> {
                R.drawable.rozowy_lock
            }
        }
    }

    /**
     * Same day-modulo-3 rule, for the resting animation of closed days.
     */
    private fun getAnimationChill(number: Int): Int {
        val num = number % 3
        return when (num) {
            1 -> R.raw.bezowy_chill
            2 -> R.raw.fioletowy_chill
            else -> {
                R.raw.rozowy_chill
            }
        }
    }

    /**
     * Same day-modulo-3 rule, for the opening animation that plays before the happy loop.
     */
    private fun getAnimationChange(number: Int): Int {
        val num = number % 3
        return when (num) {
            1 -> R.raw.bezowy_change
            2 -> R.raw.fioletowy_change
            else -> {
                R.raw.rozowy_change
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun getDayNumber(dateString: String): Int {
        // A blank date yields 0, which the variant helpers map to rozowy.
        if (dateString.isBlank()) {
            return 0
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
        // SimpleDateFormat.parse throws ParseException when the text does not start with this
        // pattern, and nothing here catches it.
        val date = sdf.parse(dateString)
        // The two-digit day text is turned into an integer, for example "05" becomes 5.
        return DateFormat.format("dd", date).toString().toInt()
    }

    @SuppressLint("SimpleDateFormat")
    private fun getDayFormatted(dateString: String): String {
        if (dateString.isBlank()) {
            // A blank date shows the label "0".
            return "0"
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
        val date = sdf.parse(dateString)
        // Day plus full month name, written in the device's default locale.
        return DateFormat.format("dd MMMM", date).toString()
    }
}
