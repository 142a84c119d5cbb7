/*
 * Shows the closing summary screen of an Amoya flow, treated as a mood-journal entry when both the
 * day label and emotion extras are non-empty and as a breathing exercise otherwise. Callers build
 * the launch Intent with newIntent. onCreate starts a timer, draws edge to edge with an animation
 * matched to the theme, embeds the categories fragment and, in the mood case, fills the title and
 * subtitle. The finish button and back both call goHome, which logs a close event with the
 * carried-in time plus the time spent here, then returns to the home activity.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionBreathingExerciseClose
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionMoodJournalClose
import pl.com.ralmetra.centauros.amoya.fragments.AmoyaCategoriesFragment
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaFinishBinding

@AndroidEntryPoint
class AmoyaFinishActivity : Hilt_AmoyaFinishActivity<RalmetraViewModel, ActivityAmoyaFinishBinding>() {

    private var startMs: Long = 0L
    /**
     * Whole seconds since startMs, truncated, so 2999 ms gives 2. Until onCreate sets startMs it
     * is 0, and the result would count from device boot.
     */
    private fun getActivityTimeSec(): Int = ((SystemClock.elapsedRealtime() - startMs) / 1000).toInt()

    /**
     * Computed lazily on first access, using the same both-non-empty test as onCreate and goHome
     * to pick the mood or breathing screen name.
     */
    override val analyticsName: String by lazy {
        val dayLabel = intent.getStringExtra(DAY_LABEL_ARG_KEY).orEmpty()
        val emotion = intent.getStringExtra(EMOTION_ARG_KEY).orEmpty()
        if (dayLabel.isNotEmpty() && emotion.isNotEmpty()) {
            "Amoya emocje podsumowanie"
        } else {
            "Amoya ćwiczenie oddechowe podsumowanie"
        }
    }
    override val viewModelClass: Class<RalmetraViewModel> get() = RalmetraViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityAmoyaFinishBinding {
        return ActivityAmoyaFinishBinding.inflate(inflater, container, false)
    }

    override fun snackBarBaseView(): View {
        // The first child of the content frame is the root view inflated for this screen, so
        // snackbars attach there.
        return (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }

    override fun activityCrated() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set right after super.onCreate so the measured time covers the whole visit to this
        // screen.
        startMs = SystemClock.elapsedRealtime()
        // With the window drawn behind transparent system bars, the insets listener below must
        // lift the finish button above the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // In dark mode the bar icons are made light, and the animation variant matches the
        // background.
        if (isDarkMode()) {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
            binding.circlesAmoya.apply {
                setAnimation(R.raw.amoya_transparent_dark_mode)
                playAnimation()
            }
        } else {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
            binding.circlesAmoya.apply {
                setAnimation(R.raw.amoya_transparent)
                playAnimation()
            }
        }
        val dayLabel = intent.getStringExtra(DAY_LABEL_ARG_KEY).orEmpty()
        val emotion = intent.getStringExtra(EMOTION_ARG_KEY).orEmpty()
        val previousActivityTimeSec = intent.getIntExtra(ACTIVITY_TIME_SEC_ARG_KEY, 0)
        val emotionOrBreathingExercise = dayLabel.isNotEmpty() && emotion.isNotEmpty()
        // The two flags passed to the fragment are always opposites: the mood case gives true,
        // false and the breathing case gives false, true.
        val isEmotion = emotionOrBreathingExercise.not()
        supportFragmentManager.beginTransaction()
            .replace(R.id.categories_fragment, AmoyaCategoriesFragment.newInstance(true, emotionOrBreathingExercise, isEmotion, previousActivityTimeSec))
            .commit()

        with(binding) {
            finish.setOnClickListener {
                goHome()
            }
            // Only the mood case overrides the texts. The breathing case keeps whatever the layout
            // defines.
            if (dayLabel.isNotEmpty()) {
                if (emotion.isNotEmpty()) {

                    titleText.text = emotion
                    subtitleText.text = "Super, to już ${dayLabel.lowercase()} \nopisywania samopoczucia. \n\nPodaruj sobie jeszcze chwilę \ni wykonaj wspierającą praktykę:"
                }
            }
        }
        // Read once outside the listener, so repeated inset callbacks reset the margin rather than
        // growing it.
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.spacing_30)
        ViewCompat.setOnApplyWindowInsetsListener(binding.finish) { button, insets ->
            val navBarInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            (button.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Margin is base spacing plus nav bar height, e.g. 90 px + 63 px = 153 px. The
                // insets are returned unconsumed so other views still receive them.
                this.bottomMargin = bottomMargin + navBarInset
                button.requestLayout()
            }
            insets
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        goHome()
    }

    private fun goHome() {
        val dayLabel = intent.getStringExtra(DAY_LABEL_ARG_KEY).orEmpty()
        val emotion = intent.getStringExtra(EMOTION_ARG_KEY).orEmpty()
        // Adds the time passed in from the previous screen, e.g. 40 s + 25 s here = 65 s reported.
        val totalTimeSec = intent.getIntExtra(ACTIVITY_TIME_SEC_ARG_KEY, 0) + getActivityTimeSec()
        if (dayLabel.isNotEmpty() && emotion.isNotEmpty()) {
            analyticsHelper?.logEvent(
                AmoyaSectionMoodJournalClose(
                    activityTime = totalTimeSec,
                    flowContext = "end_button"
                )
            )
        } else {
            analyticsHelper?.logEvent(
                AmoyaSectionBreathingExerciseClose(
                    activityTime = totalTimeSec,
                    flowContext = "end_button"
                )
            )
        }
        val intent = Intent(this, AmoyaHomeActivity::class.java)
        // If the home activity is already in the task, everything above it is cleared and the
        // existing instance receives the intent instead of a new copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    companion object {

        private const val DAY_LABEL_ARG_KEY = "dayLabel"
        private const val EMOTION_ARG_KEY = "emotion"
        private const val ACTIVITY_TIME_SEC_ARG_KEY = "activityTimeSec"

        /**
         * A null emotion or activityTimeSec is read back as an empty string or 0 through the
         * orEmpty and getIntExtra defaults.
         */
        fun newIntent(
            context: Context,
            dayLabel: String = "",
            emotion: String? = null,
            activityTimeSec: Int?
        ): Intent {
            return Intent(context, AmoyaFinishActivity::class.java)
                .putExtra(DAY_LABEL_ARG_KEY, dayLabel)
                .putExtra(EMOTION_ARG_KEY, emotion)
                .putExtra(ACTIVITY_TIME_SEC_ARG_KEY, activityTimeSec)
        }
    }

}
