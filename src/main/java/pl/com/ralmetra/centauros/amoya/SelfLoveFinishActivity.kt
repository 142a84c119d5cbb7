/*
 * Shows the summary screen after the self-love test. It reads a SelfLoveIndexAnswerResult from the
 * launching intent, fills the texts and a theme-dependent background image, and draws a blurred
 * overlay behind the card. onCreate must store the result before bindUi runs, because bindUi reads
 * it. Time on this screen counts from onCreate; the finish button adds it to a seconds count the
 * caller may pass under "activityTimeSec", then logs the total.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionCloseSelfLove
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSelfLoveTestFinish
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSelfLoveTestResultsAfterTest
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexAnswerResult
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaNotesViewModel
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaSelfLoveFinishBinding

@AndroidEntryPoint
class SelfLoveFinishActivity :
    Hilt_SelfLoveFinishActivity<AmoyaNotesViewModel, ActivityAmoyaSelfLoveFinishBinding>() {

    companion object {
        /**
         * Builds the launch intent. The result must be put here, because onCreate force-unwraps
         * it.
         */
        fun newIntent(context: Context, result: SelfLoveIndexAnswerResult) =
            Intent(context, SelfLoveFinishActivity::class.java).apply {
                putExtra(EXTRA_RESULT, result)
            }

        const val EXTRA_RESULT = "extra_result"
    }

    private var startMs = 0L
    override fun activityCrated() {}

    /**
     * Whole seconds since onCreate, truncated by integer division, so 2500 ms gives 2.
     */
    private val activityTimeSec: Int
        get() = ((SystemClock.elapsedRealtime() - startMs) / 1000).toInt()

    override val analyticsName = "Amoya badanie selflove podsumowanie"

    private lateinit var result: SelfLoveIndexAnswerResult

    override val viewModelClass = AmoyaNotesViewModel::class.java
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityAmoyaSelfLoveFinishBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate; activityTimeSec measures from this moment.
        startMs = SystemClock.elapsedRealtime()
        analyticsHelper?.logEvent(AmoyaSelfLoveTestFinish())
        // Lets content draw behind the system bars. The branches below then choose dark bar icons
        // on the light theme and light icons on the dark theme.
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
        // Throws a NullPointerException if the intent carries no result under EXTRA_RESULT.
        result = intent.getParcelableExtra(EXTRA_RESULT)!!
        bindUi()
        setupBlur()
    }

    private fun setupBlur() {

        val rootView = binding.root
        val windowBackground = binding.root.background

        // The blur samples the root view and clears each frame with the root's own background; the
        // overlay is white at alpha 32 out of 255.
        binding.blurBackground.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(18f)
            .setOverlayColor(
                ColorUtils.setAlphaComponent(Color.WHITE, 32)
            )

        // Clips the card's content to its outline shape.
        binding.card.clipToOutline = true
    }

    private fun bindUi() = binding.apply {
        if (isDarkMode()) {
            Glide.with(this@SelfLoveFinishActivity)
                .load(result.layout.backgroundDarkImage)
                .into(backgroundImage)
        } else {
            Glide.with(this@SelfLoveFinishActivity)
                .load(result.layout.backgroundLightImage)
                .into(backgroundImage)
        }
        tvHeader.text = result.header

        tvDescriptionIntro.text = result.title
        tvTitle.text = result.name
        tvDescription.text = result.description
        chipPercent.text = result.numberOfRespondentsText
        btnMore.setOnClickListener {
            analyticsHelper?.logEvent(AmoyaSelfLoveTestResultsAfterTest())
            val intent = Intent(this@SelfLoveFinishActivity, SelfLoveResultActivity::class.java)
            // Forwards the same result to the details screen under the same key.
            startActivity(intent.putExtra(EXTRA_RESULT, result))
        }

        // Defaults to 0 when the caller passed no time. For example, 40 seconds passed in plus 15
        // seconds here logs 55.
        val timeSpedInTest = intent.getIntExtra("activityTimeSec", 0)
        btnFinish.setOnClickListener {
            val ats = activityTimeSec + timeSpedInTest
            analyticsHelper?.logEvent(AmoyaSectionCloseSelfLove(ats,analyticsName,"end_button"))
            finish()
        }
        // Closes without logging the section-close event that the finish button sends.
        backButton.setOnClickListener {
            finish()
        }
    }
}
