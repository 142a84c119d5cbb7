/*
 * Shows one self-love index result: onCreate reads a result object from the intent extras, puts
 * its name and details into the title and body, and loads a background image through Glide. The
 * image is the dark or light one depending on the current theme. Both extras are checked in a
 * fixed order, and the history item is applied last, so it wins when both are present. The start
 * time is recorded in onCreate. onDestroy uses it to log a close event with the seconds spent, but
 * only when the screen was opened with a history item.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionCloseSelfLove
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexAnswerResult
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexHistoryItem
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexQuestionnaireResponse
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaNotesViewModel
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaSelfLoveResultBinding

@AndroidEntryPoint
class SelfLoveResultActivity :
    Hilt_SelfLoveResultActivity<AmoyaNotesViewModel, ActivityAmoyaSelfLoveResultBinding>() {


    override val analyticsName: String = "Amoya badanie selflove wynik"
    override val viewModelClass: Class<AmoyaNotesViewModel> = AmoyaNotesViewModel::class.java
    /**
     * Filled in onCreate from the EXTRA_RESULT extra; stays null when the intent lacks that key.
     */
    private var result: SelfLoveIndexAnswerResult? = null
    /**
     * Filled from EXTRA_RESULT_ITEM; being non-null is also what makes onDestroy log the close
     * event.
     */
    private var resultHistory: SelfLoveIndexHistoryItem? = null
    /**
     * Monotonic elapsedRealtime taken in onCreate, so wall-clock changes do not skew the measured
     * time.
     */
    private var startMs: Long = 0L



    /**
     * Whole seconds since onCreate, truncated by integer division; for example, 2,750 ms gives 2.
     */
    private fun getActivityTimeSec(): Int {
        return ((SystemClock.elapsedRealtime() - startMs) / 1000L).toInt()
    }


    companion object {

        const val EXTRA_RESULT = "extra_result"
        /**
         * The second newIntent writes under this same key string, so an intent built there is read
         * back into resultHistory.
         */
        const val EXTRA_RESULT_ITEM = "selfLoveItem"

        fun newIntent(context: Context, selfLoveIndexQuestionnaireResponse: SelfLoveIndexQuestionnaireResponse): Intent {
            val intent = Intent(context, SelfLoveResultActivity::class.java)
            intent.putExtra("selfLove", selfLoveIndexQuestionnaireResponse)
            return intent
        }

        /**
         * Opens the screen for a stored history entry, which onCreate picks up through
         * EXTRA_RESULT_ITEM.
         */
        fun newIntent(context: Context, selfLoveIndexHistoryItem: SelfLoveIndexHistoryItem): Intent {
            val intent = Intent(context, SelfLoveResultActivity::class.java)
            intent.putExtra("selfLoveItem", selfLoveIndexHistoryItem)
            return intent
        }
    }

    override fun activityCrated() {
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityAmoyaSelfLoveResultBinding {
        return ActivityAmoyaSelfLoveResultBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startMs = SystemClock.elapsedRealtime()

        // Content is drawn behind the system bars, so the bar icon appearance set next has to
        // contrast with the app's own background.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Dark theme gets light bar icons (light appearance false), and the light theme gets dark
        // icons.
        if (this.isDarkMode()) {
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
        // The gradient runs from the category background color at the top to white at the bottom.
        val colors = intArrayOf(
            resources.getColor(R.color.amoya_category_background),
            resources.getColor(R.color.white)
        )
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)


        // GradientDrawable takes this radius in pixels, not dp, so the visible rounding varies
        // with screen density.
        gradientDrawable.cornerRadius = 20f


        binding.backgroundGradient.background = gradientDrawable
        var backgroundDetailsLightImage : String? = ""
        var backgroundDetailsDarkImage : String? = ""

        // Odbierz obiekt z Intent
        result = intent.getParcelableExtra(EXTRA_RESULT)
        resultHistory = intent.getParcelableExtra(EXTRA_RESULT_ITEM)


        if (result != null) {
            binding.tvTitle.text = result?.name
            binding.tvContent.text = result?.details
            backgroundDetailsLightImage = result?.layout?.backgroundDetailsLightImage
            backgroundDetailsDarkImage = result?.layout?.backgroundDetailsDarkImage
        }


        // This runs after the result block, so when both extras are present the history item's
        // texts and image URLs replace the earlier ones.
        if (resultHistory != null) {
            binding.tvTitle.text = resultHistory?.name
            binding.tvContent.text = resultHistory?.details
            backgroundDetailsLightImage = resultHistory?.layout?.backgroundDetailsLightImage
            backgroundDetailsDarkImage = resultHistory?.layout?.backgroundDetailsDarkImage
        }

        // Only the image for the current theme is requested; Glide ties the request to this
        // activity's lifecycle.
        if (isDarkMode()) {
            Glide.with(this)
                .load(backgroundDetailsDarkImage)
                .into(binding.backgroundImage)
        } else {
            Glide.with(this)
                .load(backgroundDetailsLightImage)
                .into(binding.backgroundImage)
        }

        // Goes through onBackPressed so the on-screen button and system back behave the same way.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }



    }

    /**
     * The event is sent only for history entries, and flowContext is always "back_button", however
     * the screen was closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (resultHistory != null) {
            analyticsHelper?.logEvent(AmoyaSectionCloseSelfLove(activityTime = getActivityTimeSec(), screenName = analyticsName, flowContext = "back_button"))
        }
    }
}
