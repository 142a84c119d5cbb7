/*
 * Binds one day-window of a gift calendar inside a RecyclerView row and turns user taps and
 * animation events into calls on DashboardCalendarGiftListener. Each bind first hides every child
 * view and clears the click handler, the pending open job and the animator listeners left from the
 * row's previous item. It then picks a colour variant from the day of the month and runs a branch
 * for the gift's state. The holder and the DashboardCalendarGift share state: the holder clears
 * its animate flag and sets or clears its progress flag.
 */
package pl.com.ralmetra.centauros.calendar.adapter

import android.animation.Animator
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.format.DateFormat
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarNewsDashboardElement
import pl.com.ralmetra.centauros.databinding.ViewDashboardCalendarNewsGiftBinding

class DashboardCalendarNewsGiftViewHolder(
    val binding: ViewDashboardCalendarNewsGiftBinding,
    var giftListener: DashboardCalendarGiftListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Pending delayed onOpenGift call started when the opening animation ends; bind and taps
     * cancel it so it never fires for a rebound or already-opened row.
     */
    private var openGiftJob: Job? = null

    fun bind(
        giftDetail: DashboardCalendarGift,
        calendarDashboardElement: CalendarNewsDashboardElement
    ) {
        // A blank windowsId gives 0, which falls into the orange variant.
        val day = getDayNumber(giftDetail.windowsId)
        binding.giftImage.hide()
        binding.lockImage.hide()
        binding.giftAnimation.hide()
        binding.productImage.hide()
        binding.nextImage.hide()
        binding.clickImage.hide()
        binding.textLocked.hide()
        binding.progress.hide()

        // Only warms Picasso's cache, so the later into() calls that show the product image can
        // resolve sooner.
        Picasso.get().load(ImageUtils.fixUrl(giftDetail.productImageUrl))
            .fetch()

        // A recycled holder still carries the previous item's click handler, delayed job and
        // animator listener; without this reset an old gift could be opened from this row.
        binding.root.setOnClickListener(null)
        openGiftJob?.cancel()
        binding.giftAnimation.removeAllAnimatorListeners()

        setImageAndAnimation(day, giftDetail.state)

        val vibrator =
            binding.root.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        when (giftDetail.state) {

            StateGift.Open -> {
                // The gift opening animation plays once from frame 0 only while animate is set;
                // otherwise the opened gift is shown at its last frame.
                if (giftDetail.animate) {
                    binding.giftAnimation.show()
                    binding.giftAnimation.progress = 0f
                    binding.giftAnimation.repeatCount = 0
                    binding.giftAnimation.playAnimation()
                    binding.giftAnimation.removeAllAnimatorListeners()
                    binding.giftAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        // On finish the phone vibrates for 1300 ms, the product image fades from
                        // alpha 0 to 1 over 500 ms, and the listener is notified automatically
                        // after 1000 ms with true.
                        override fun onAnimationEnd(animation: Animator) {
                            vibrator.vibrate(
                                VibrationEffect.createOneShot(
                                    1300,
                                    VibrationEffect.DEFAULT_AMPLITUDE
                                )
                            )
                            binding.productImage.show()
                            Picasso.get()
                                .load(ImageUtils.fixUrl(giftDetail.productImageUrl))
                                .into(binding.productImage)
                            binding.productImage.alpha = 0f
                            val animator = binding.productImage
                                .animate()
                            animator.duration = 500
                            animator.alpha(1f)
                            animator.start()
                            binding.clickImage.invisible()
                            giftDetail.animate = false
                            binding.progress.hide()
                            // notify the listener after a delay, unless a tap opened it first
                            openGiftJob = CoroutineScope(Dispatchers.Main).launch {
                                delay(1000)
                                // The row may have been scrolled off or removed during the delay;
                                // in that case no automatic open is reported.
                                if (!binding.root.isAttachedToWindow) return@launch
                                giftListener.onOpenGift(
                                    giftDetail,
                                    true,
                                    calendarDashboardElement
                                )
                            }
                            // Taps open the gift with false.
                            binding.root.setOnClickListener {
                                // Cancelling here keeps the listener from getting a second,
                                // automatic onOpenGift call after the tap.
                                openGiftJob?.cancel()
                                giftListener.onOpenGift(
                                    giftDetail,
                                    false,
                                    calendarDashboardElement
                                )
                            }
                            binding.nextImage.show()

                        }

                        // A cancelled animation skips the vibration, fade and delayed call; only a
                        // tap opens the gift, reporting false.
                        override fun onAnimationCancel(animation: Animator) {
                            giftDetail.animate = false
                            binding.progress.hide()
                            binding.nextImage.show()
                            binding.root.setOnClickListener {
                                giftListener.onOpenGift(
                                    giftDetail,
                                    false,
                                    calendarDashboardElement
                                )
                            }
                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                    // Cleared right away, so a rebind before the animation ends shows the opened,
                    // static variant instead of replaying it; the listener added above still runs
                    // for this play.
                    giftDetail.animate = false
                } else {
                    binding.productImage.show()
                    Picasso.get()
                        .load(ImageUtils.fixUrl(giftDetail.productImageUrl))
                        .into(binding.productImage)
                    binding.giftAnimation.show()
                    // Progress 1f shows the animation's final frame, the opened box, behind the
                    // product image.
                    binding.giftAnimation.progress = 1f
                    binding.textLocked.hide()
                    binding.lockImage.hide()
                    binding.nextImage.show()
                    binding.root.setOnClickListener {
                        // While progress is set, taps are ignored so no second open is reported.
                        if (!giftDetail.progress) {
                            giftListener.onOpenGift(giftDetail, false, calendarDashboardElement)
                        }
                    }
                    giftDetail.animate = false
                }
            }

            // This state shows nothing: every view stays hidden from the reset above and no click
            // handler is set.
            StateGift.OpenedToday -> {

            }

            StateGift.PossibleToOpen -> {
                //click on gift to open it
                binding.giftAnimation.progress = 0f
                binding.giftAnimation.show()
                binding.clickImage.show()

                // A request already running for this gift, for example across a rebind, shows the
                // spinner instead of the tap hint.
                if (giftDetail.progress) {
                    binding.clickImage.hide()
                    binding.progress.show()
                }
                binding.root.setOnClickListener {
                    // Both checks stop repeated taps from starting a second discover call while
                    // the first is pending.
                    if (giftDetail.state == StateGift.PossibleToOpen && !giftDetail.progress) {
                        binding.clickImage.hide()
                        giftDetail.progress = true
                        binding.progress.show()
                        // A false return means the listener did not accept the tap; the spinner,
                        // hint and progress flag are rolled back so the gift can be tapped again.
                        if(!giftListener.onGiftDiscoverClick(giftDetail, calendarDashboardElement)){
                            binding.progress.hide()
                            binding.clickImage.show()
                            giftDetail.progress = false
                        }

                    }
                }
            }

            // The locked gift uses the static image chosen in setImageAndAnimation rather than the
            // animation, with the gift's text as the caption.
            StateGift.NotPossibleToOpen -> {
                //locked image
                binding.textLocked.text = giftDetail.text
                binding.textLocked.show()
                binding.lockImage.show()
                binding.giftAnimation.hide()
                binding.giftImage
                    .show()
            }
        }
    }

    /**
     * Loads the animation for states that play or show it, and the static locked image for locked
     * gifts; both use the same day % 3 colour, so a window keeps its colour when it unlocks.
     */
    private fun setImageAndAnimation(
        day: Int,
        state: StateGift
    ) {
        when (state) {
            StateGift.PossibleToOpen,
            StateGift.Open -> {
                binding.giftAnimation.setAnimation(getAnimation(day))
            }
            StateGift.OpenedToday -> {

            }
            StateGift.NotPossibleToOpen -> {
                binding.giftImage.setImageResource(getImage(day))
            }
        }
    }

    companion object {
        /**
         * Inflates the row layout into parent through the inflateLayout extension and wraps it in
         * a view binding.
         */
        fun create(
            parent: ViewGroup,
            giftListener: DashboardCalendarGiftListener
        ): DashboardCalendarNewsGiftViewHolder {
            val binding =
                ViewDashboardCalendarNewsGiftBinding.bind(
                    parent.inflateLayout(
                        R.layout.view_dashboard_calendar_news_gift
                    )
                )
            return DashboardCalendarNewsGiftViewHolder(
                binding,
                giftListener
            )
        }
    }

    @DrawableRes
    private fun getImage(number: Int): Int {
        // Cycles three colours by day: 1, 4, 7 give pink, 14 (14 % 3 = 2) gives green, and 3, 30
        // or a blank id (0) give orange.
        return when (number % 3) {
            1 -> {
                R.drawable.gift_calendar_news_pink_locked
            }
            2 -> {
                R.drawable.gift_calendar_news_green_locked
            }
            else -> {
                R.drawable.gift_calendar_news_orange_locked
            }
        }
    }

    @RawRes
    private fun getAnimation(number: Int): Int {
        // Same three-way day cycle as getImage, so the animated and locked variants of a day
        // always share a colour.
        return when (number % 3) {
            1 -> {
                R.raw.gift_calendar_news_pink
            }
            2 -> {
                R.raw.gift_calendar_news_green
            }
            else -> {
                R.raw.gift_calendar_news_orange
            }
        }
    }

    /**
     * Parses a local timestamp in the pattern below and returns its two-digit day of month as an
     * Int, so "05" becomes 5; a non-blank string that does not match throws ParseException.
     */
    private fun getDayNumber(dateString: String): Int {
        if (dateString.isBlank()) {
            return 0
        }
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
        val date = df.parse(dateString)
        return (DateFormat.format("dd", date) as String).toInt()
    }

    /**
     * Returns the day and full month name in the device locale, or "0" for a blank input; a
     * non-matching string throws ParseException.
     */
    @Throws(ParseException::class)
    private fun getDayFormatted(dateString: String): String {
        if (dateString.isBlank()) {
            return "0"
        }
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
        val date = df.parse(dateString)
        return DateFormat.format("dd MMMM", date) as String
    }
}
