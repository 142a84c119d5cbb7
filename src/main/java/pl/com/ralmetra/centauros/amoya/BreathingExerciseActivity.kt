/*
 * onCreate wires the three duration options and hides every view of the running exercise.
 * startCountdown logs the start, swaps the choice views for the countdown and runs a three-second
 * timer whose end calls startBreathing. startBreathing stores the start time and runs the main
 * timer, which calls finishExercise when it ends. The shared timer field always holds the live
 * timer, and exerciseStartMs stays zero until breathing begins; closeExercise and spentSeconds
 * both rely on that.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaExerciseFinish
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaExerciseStart
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaBreathingExerciseBinding

/**
 * The calm-breathing exercise of Amoya: the user picks 2, 5 or 8 minutes, a short countdown runs,
 * then the breathing animation guides inhale and exhale until the time is up and the finish screen
 * opens. Closing early ends the exercise as not completed.
 */
@AndroidEntryPoint
class BreathingExerciseActivity :
    Hilt_BreathingExerciseActivity<RalmetraViewModel, ActivityAmoyaBreathingExerciseBinding>() {

    override val analyticsName: String = "Amoya ćwiczenie oddechowe"
    override val viewModelClass: Class<RalmetraViewModel> get() = RalmetraViewModel::class.java

    /**
     * Set only through selectDuration. The option buttons are hidden once the countdown starts, so
     * the value stays fixed for the whole exercise.
     */
    private var durationMinutes = DEFAULT_MINUTES
    /**
     * Zero means breathing has not started yet, for example during the choice or the
     * pre-countdown.
     */
    private var exerciseStartMs = 0L
    /**
     * Holds either the pre-countdown or the breathing timer, so closing or destroying the screen
     * cancels whichever one is running.
     */
    private var timer: CountDownTimer? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityAmoyaBreathingExerciseBinding =
        ActivityAmoyaBreathingExerciseBinding.inflate(inflater, container, false)

    override fun snackBarBaseView(): View = binding.root

    override fun activityCrated() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            breathingAnimation.setAnimation(if (isDarkMode()) R.raw.amoya_transparent_dark_mode else R.raw.amoya_transparent)
            // The same option-to-minutes pairs appear in selectDuration; both lists must change
            // together.
            listOf(timeOption2 to 2, timeOption5 to 5, timeOption8 to 8).forEach { (option, minutes) ->
                option.text = "$minutes min"
                option.setOnClickListener { selectDuration(minutes) }
            }
            // Marks the 2-minute option up front, so pressing start without choosing uses it.
            selectDuration(DEFAULT_MINUTES)
            startButton.setOnClickListener { startCountdown() }
            closeButton.setOnClickListener { closeExercise() }
            backButton.setOnClickListener { closeExercise() }
            // These stay hidden until startCountdown and startBreathing show them in turn.
            listOf(titleDuringExercise, preCountdownText, circleCountdown, sitAndRelax, breathingPromptText, breathingTimerText)
                .forEach { it.hide() }
        }
    }

    private fun selectDuration(minutes: Int) {
        durationMinutes = minutes
        with(binding) {
            listOf(timeOption2 to 2, timeOption5 to 5, timeOption8 to 8).forEach { (option, optionMinutes) ->
                option.isSelected = optionMinutes == minutes
            }
        }
    }

    /**
     * Hides the choice, then counts down from three before the breathing starts.
     */
    private fun startCountdown() {
        // The planned length is logged in seconds; for example, 5 minutes gives 300.
        analyticsHelper.logEvent(AmoyaExerciseStart(durationMinutes * 60))
        with(binding) {
            listOf(titleText, firstSubtitleText, secondSubtitleText, timeFilterContainer, timeOption2, timeOption5, timeOption8, startButton)
                .forEach { it.hide() }
            listOf(preCountdownText, circleCountdown, sitAndRelax).forEach { it.show() }
        }
        // Three seconds, ticking each second; when it ends, startBreathing takes over and replaces
        // the timer.
        timer = object : CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the display counts 3, 2, 1: for example, 2400 ms gives
                // (2400+999)/1000 = 3 and 400 ms gives 1, never 0.
                binding.circleCountdown.text = "${(millisUntilFinished + 999) / 1000}"
            }

            override fun onFinish() = startBreathing()
        }.start()
    }

    private fun startBreathing() {
        // elapsedRealtime counts from boot, so changing the device clock does not change the
        // measured time.
        exerciseStartMs = SystemClock.elapsedRealtime()
        with(binding) {
            listOf(preCountdownText, circleCountdown, sitAndRelax).forEach { it.hide() }
            listOf(titleDuringExercise, breathingPromptText, breathingTimerText).forEach { it.show() }
            // The animation loops without end; the timer, not the animation, decides when the
            // exercise ends.
            breathingAnimation.repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
            breathingAnimation.playAnimation()
        }
        // For 2 minutes this runs 120000 ms with one tick per second.
        timer = object : CountDownTimer(durationMinutes * 60_000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounded up like the countdown: 119500 ms left gives 120, shown as 2:00.
                val left = (millisUntilFinished + 999) / 1000
                binding.breathingTimerText.text = String.format("%d:%02d", left / 60, left % 60)
                // Inhale and exhale take BREATH_PHASE_SECONDS each, starting with an inhale.
                val elapsed = durationMinutes * 60 - left
                // Example: with 120 s planned and 115 left, elapsed is 5; 5/4 is 1, which is odd,
                // so the prompt shows an exhale.
                setPrompt(binding.breathingPromptText, (elapsed / BREATH_PHASE_SECONDS) % 2 == 0L)
            }

            override fun onFinish() = finishExercise()
        }.start()
    }

    private fun setPrompt(view: TextView, inhale: Boolean) {
        view.text = if (inhale) "Wdech" else "Wydech"
    }

    /**
     * Whole seconds since breathing began, with fractions dropped; 0 before startBreathing has
     * run.
     */
    private fun spentSeconds(): Int =
        if (exerciseStartMs == 0L) 0 else ((SystemClock.elapsedRealtime() - exerciseStartMs) / 1000).toInt()

    private fun finishExercise() {
        // The last argument true marks the exercise as completed; it is sent with the planned and
        // the actual seconds.
        analyticsHelper.logEvent(AmoyaExerciseFinish(durationMinutes * 60, spentSeconds(), true))
        // A missing streak extra becomes an empty day label for the finish screen.
        startActivity(
            AmoyaFinishActivity.newIntent(
                this,
                dayLabel = intent.getStringExtra(DAY_STREAK_ARG_KEY).orEmpty(),
                activityTimeSec = spentSeconds()
            )
        )
        // Closes this screen, so going back from the finish screen does not return to the ended
        // exercise.
        finish()
    }

    /**
     * Leaving before the end reports the exercise as not completed, once it has started.
     */
    private fun closeExercise() {
        // Cancelling stops a pending onFinish from opening the finish screen after the user has
        // left.
        timer?.cancel()
        // Leaving during the choice or the pre-countdown logs no finish event.
        if (exerciseStartMs != 0L) {
            analyticsHelper.logEvent(AmoyaExerciseFinish(durationMinutes * 60, spentSeconds(), false))
        }
        finish()
    }

    /**
     * closeExercise runs after the default back handling, so the timer is cancelled and a started
     * exercise is logged as not completed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeExercise()
    }

    override fun onDestroy() {
        // Covers destruction by any other path, so no timer callback writes to the views
        // afterwards.
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Key shared by newIntent, which writes the extra, and finishExercise, which reads it.
         */
        private const val DAY_STREAK_ARG_KEY = "dayStreak"
        private const val DEFAULT_MINUTES = 2
        private const val COUNTDOWN_SECONDS = 3
        /**
         * Seconds per inhale and per exhale, so one full breath takes 8 s.
         */
        private const val BREATH_PHASE_SECONDS = 4

        /**
         * The caller's streak label travels through this extra to the finish screen.
         */
        fun newIntent(context: Context, dayStreak: String): Intent =
            Intent(context, BreathingExerciseActivity::class.java).putExtra(DAY_STREAK_ARG_KEY, dayStreak)
    }
}
