/*
 * Intro screen for the self-love questionnaire. It reads the questionnaire from the "selfLove"
 * extra. The start button forwards its questions and the seconds spent so far to
 * SelfLoveQuestionActivity, launched for a result with a scene transition. When that screen
 * returns RESULT_OK, this one finishes too. The back button and system back each log a close event
 * that carries the time since onCreate.
 */
package pl.com.ralmetra.centauros.amoya

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionCloseSelfLove
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSelfLoveTestStart
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexQuestionnaireResponse
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaNotesViewModel
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaSelfLoveStartBinding

@AndroidEntryPoint
class SelfLoveStartActivity :
    Hilt_SelfLoveStartActivity<AmoyaNotesViewModel, ActivityAmoyaSelfLoveStartBinding>() {


    override val analyticsName: String = "Amoya badanie selflove start"
    override val viewModelClass: Class<AmoyaNotesViewModel> = AmoyaNotesViewModel::class.java

    companion object{

        /**
         * Stores the questionnaire under "selfLove", the same key onCreate reads back.
         */
        fun newIntent(context: Context, selfLoveIndexQuestionnaireResponse: SelfLoveIndexQuestionnaireResponse): Intent {
            val intent = Intent(context, SelfLoveStartActivity::class.java)
            intent.putExtra("selfLove", selfLoveIndexQuestionnaireResponse)

            return intent
        }
    }


    private var startMs: Long = 0L

    /**
     * Whole seconds since onCreate, truncated; for example, 61,900 ms gives 61.
     */
    private fun getActivityTimeSec(): Int {
        return ((SystemClock.elapsedRealtime() - startMs) / 1000L).toInt()
    }


    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the activity is started. Only RESULT_OK closes this intro; any other code leaves it
     * open for another attempt.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    override fun activityCrated() {
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityAmoyaSelfLoveStartBinding {
        return ActivityAmoyaSelfLoveStartBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startMs = SystemClock.elapsedRealtime() // «zegarek» ruszył


        // Content extends under the system bars, and the following branch picks icon contrast per
        // theme.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        if (isDarkMode()) {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        } else {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }

        // Null when the intent has no "selfLove" extra.
        val data = intent.getParcelableExtra<SelfLoveIndexQuestionnaireResponse>("selfLove")


        binding.btnStart.setOnClickListener {
            // Elapsed time is computed at click time, so the question screen receives the seconds
            // spent on this intro.
            val intent = Intent(this, SelfLoveQuestionActivity::class.java).apply {
                putParcelableArrayListExtra(
                    "extra_questions",
                    ArrayList(data?.questions)
                )
                putExtra("activityTimeSec", getActivityTimeSec())
            }
            val options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(this)
            // The start event is logged before launching, so it is recorded even if the question
            // screen is left without a result.
            analyticsHelper?.logEvent(
               AmoyaSelfLoveTestStart()
            )
            // Passing options makes the scene transition animation play when the question screen
            // opens.
            launcher.launch(intent, options)
        }

        binding.backButton.setOnClickListener {

            // This button calls finish directly rather than onBackPressed, so the close event is
            // logged once on this path.
            analyticsHelper?.logEvent(
                AmoyaSectionCloseSelfLove(activityTime = getActivityTimeSec(), screenName = analyticsName, flowContext = "back_button")
            )

            finish()

        }
    }

    /**
     * System back logs the same close event after super, which by default finishes the activity;
     * the elapsed time is still read from startMs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        analyticsHelper?.logEvent(
            AmoyaSectionCloseSelfLove(activityTime = getActivityTimeSec(), screenName = analyticsName, flowContext = "back_button")
        )

    }
}
