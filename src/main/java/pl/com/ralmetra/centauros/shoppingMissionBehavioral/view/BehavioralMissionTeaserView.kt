/*
 * Custom view that fills a mission teaser card from a BehavioralMission: background color, an HTML
 * headline, a background image and a teaser graphic loaded with Glide. The teaser and the mission
 * start date then go to the embedded CountdownTimerView. When that countdown finishes, the home
 * list is refreshed through the injected repository on an IO coroutine. Hiding or detaching the
 * view stops the child timer, and the visibility and timer queries read the current state of this
 * view and its child.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.databinding.ViewBehavioralMissionTeaserBinding
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission
import javax.inject.Inject

@AndroidEntryPoint
class BehavioralMissionTeaserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_BehavioralMissionTeaserView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var dashboardHomeRepositoryCoroutines: DashboardHomeRepositoryCoroutines

    /**
     * Inflated without attaching to this view, so the init block must add the root itself.
     */
    private val binding by lazy {
        ViewBehavioralMissionTeaserBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }
    private var onTimerFinishListener: (() -> Unit)? = null

    init {
        addView(binding.root)
    }

    fun setView(mission: BehavioralMission) {
        // Set background color
        binding.cardBackground.setBackgroundColor(mission.backgroundColor.saveParseColor())

        // Set title
        binding.missionTitle.text = Html.fromHtml(mission.missionTeaser?.teaserLayout?.headline ?: "", Html.FROM_HTML_MODE_LEGACY)

        // Set background image
        mission.backgroundImage.let {
            // Null or empty image values skip Glide, and the background image view is hidden
            // instead.
            if (!it.isNullOrEmpty()) {
                Glide.with(context)
                    .load(ImageUtils.fixUrl(it))
                    .into(binding.teaserBackgroundImage)
            } else {
                binding.teaserBackgroundImage.hide()
            }
        }

        // Set graphic
        mission.missionTeaser?.let { teaser ->
            Glide.with(context)
                .load(ImageUtils.fixUrl(teaser.teaserLayout.backgroundImage ?: ""))
                .into(binding.graphic)

            // Registered before setView on the timer, because that call can fire the listener at
            // once when the start date has already passed or the countdown setup throws.
            binding.countdownTimer.setOnTimerFinishedListener {
                // Each finish launches its own coroutine in a new scope on the IO dispatcher, so
                // the refresh runs off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    dashboardHomeRepositoryCoroutines.refreshHomeList()
                }
            }
            binding.countdownTimer.setView(teaser, mission.startDate)
        }
    }

    fun setOnTimerFinishListener(listener: () -> Unit) {
        this.onTimerFinishListener = listener
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
        // Stopping the timer here also makes isTimerRunning return false afterwards.
        binding.countdownTimer.stopTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.countdownTimer.stopTimer()
    }

    fun isTeaserVisible(): Boolean {
        // Both GONE and INVISIBLE count as not visible.
        return visibility == View.VISIBLE
    }

    fun isTimerRunning(): Boolean {
        // Stays true after the countdown reaches its end, because the child clears its timer only
        // in stopTimer.
        return binding.countdownTimer.isTimerRunning()
    }
}
