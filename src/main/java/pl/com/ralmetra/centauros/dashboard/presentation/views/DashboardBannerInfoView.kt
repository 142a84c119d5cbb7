/*
 * Shows a dashboard info banner built from a DashboardBannerInfoModel. bind fills the text and
 * applies dark or light colors. It can also run a once-a-second countdown, and it either makes the
 * whole bar open a deep link or leaves link handling to the text. The countdown runs in
 * timerScope: setupTimer replaces that scope on each call, attaching to the window restarts the
 * countdown from the model kept in timerModel, and detaching cancels it.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModel
import pl.com.ralmetra.centauros.databinding.ViewDashobardBannerInfoBinding
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase
import timber.log.Timber

@AndroidEntryPoint
class DashboardBannerInfoView : Hilt_DashboardBannerInfoView {
    val binding: ViewDashobardBannerInfoBinding
    val gradientMapper = GradientMapper()

    /**
     * Main-thread scope that owns the countdown coroutine. It is replaced rather than reused,
     * because a cancelled scope's job stays cancelled and anything launched in it is cancelled at
     * once.
     */
    var timerScope = CoroutineScope(Dispatchers.Main)

    /**
     * Model whose countdown is running. onAttachedToWindow uses it to restart the timer after a
     * detach cancelled it. It is set to null when the bound model has no end time.
     */
    private var timerModel: DashboardBannerInfoModel? = null

    @Inject
    lateinit var parseDeepLinkUrlUseCase: ParseDeepLinkUrlUseCase

    /**
     * Every constructor inflates the same layout straight into this FrameLayout, so binding is
     * ready before bind is called.
     */
    constructor(context: Context) : super(context) {
        binding = ViewDashobardBannerInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewDashobardBannerInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewDashobardBannerInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        binding = ViewDashobardBannerInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(dashboardBannerInfoModel: DashboardBannerInfoModel) {
        // The shortened mobile text is used when the flag is set. Either text is trimmed before
        // being rendered as HTML, and a null text is passed on as null.
        if (dashboardBannerInfoModel.isShortedMobileContent) {
            binding.contentText.setHtmlText(dashboardBannerInfoModel.shortedMobileContent?.trim())
        } else {
            binding.contentText.setHtmlText(dashboardBannerInfoModel.content?.trim())
        }

        val context = context
        if (context.isDarkMode()) {
            setColors(dashboardBannerInfoModel.darkModeColors)
        } else {
            setColors(dashboardBannerInfoModel.lightModeColors)
        }

        // With an end time, the counter is shown and ticking. Without one, the timer is cancelled
        // and timerModel is cleared, so a later attach does not restart a countdown for an earlier
        // model.
        if (dashboardBannerInfoModel.counterEndTime != null) {
            binding.counter.showCounterDescription(false)
            binding.counter.show()
            timerModel = dashboardBannerInfoModel
            setupTimer(dashboardBannerInfoModel.counterEndTime, dashboardBannerInfoModel)
        } else {
            timerModel = null
            timerScope.cancel()
            binding.counter.hide()
        }

        if (dashboardBannerInfoModel.isLinkForWholeBar == true) {
            // Clearing the movement method stops the text from handling taps itself, which leaves
            // taps to the full-size clickable background.
            binding.contentText.movementMethod = null
            binding.clickableBackground.show()
            binding.clickableBackground.setOnClickListener {
                // The link follows the same choice as the text, so shortened content opens
                // shortedMobileLink.
                val url = if (dashboardBannerInfoModel.isShortedMobileContent) {
                    dashboardBannerInfoModel.shortedMobileLink
                } else {
                    dashboardBannerInfoModel.link
                }

                // The deep-link use case runs in a main-thread coroutine. If no activity can take
                // the resulting intent, startActivity throws, the user sees a toast and the
                // exception is logged.
                CoroutineScope(Dispatchers.Main).launch {
                    val uri = Uri.parse(url)
                    val result = parseDeepLinkUrlUseCase(uri, context)

                    try {
                        context.startActivity(result.intent)
                    } catch (e: Exception) {
                        Toast.makeText(
                            context,
                            R.string.no_application_error,
                            Toast.LENGTH_LONG
                        ).show()
                        Timber.w(e)
                    }
                }
            }
        } else {
            // Without a whole-bar link, the background is hidden and its listener is dropped. The
            // text gets SaveMovementCheck as its movement method again, undoing the null set by an
            // earlier whole-bar bind.
            binding.clickableBackground.hide()
            binding.clickableBackground.setOnClickListener(null)
            binding.contentText.movementMethod = SaveMovementCheck()
        }
    }

    private fun setColors(colors: DashboardBannerInfoModel.Colors) {
        // Colors may arrive without a leading '#', so fixColor adds it before parsing: "1A2B3C"
        // becomes "#1A2B3C". The gradient gets the fixed strings unparsed, and GradientMapper
        // turns them into the background.
        binding.contentText.setTextColor(colors.textColor.fixColor().saveParseColor())
        binding.contentText.setLinkTextColor(colors.textColor.fixColor().saveParseColor())
        binding.counterText.setTextColor(colors.textColor.fixColor().saveParseColor())
        binding.root.background = gradientMapper.map(
            colors.backgroundColor1.fixColor(),
            colors.backgroundColor2.fixColor()
        )
        binding.counter.setColors(
            colors.counterNumbersColor.fixColor().saveParseColor(),
            colors.counterFieldsColor.fixColor().saveParseColor(),
            colors.counterSeparatorsColor.fixColor().saveParseColor(),
            colors.counterTextsColor.fixColor().saveParseColor()
        )
    }

    private fun setupTimer(
        counterEndTime: Date,
        dashboardBannerInfoModel: DashboardBannerInfoModel
    ) {
        // Cancelling first means only one countdown loop writes to the counter when bind or attach
        // calls this again.
        timerScope.cancel()
        timerScope = CoroutineScope(Dispatchers.Main)

        timerScope.launch {
            while (isActive) {
                val dateOffset = Date(System.currentTimeMillis())
                // Remaining milliseconds are recomputed from the clock on each pass rather than
                // counted down, so a late tick does not drift: an end of 100000 and a now of 94500
                // give 5500. Once the end time passes, the value goes negative and is handed to
                // setTime as is.
                val remainingTime: Long = counterEndTime.time - dateOffset.time

                binding.counter.setTime(remainingTime, dashboardBannerInfoModel.counterType)
                // Repeated on every tick as well as in bind, so the description stays hidden after
                // each setTime.
                binding.counter.showCounterDescription(false)

                // Ticks about once a second, and delay is also the point where cancellation stops
                // the loop.
                delay(1000)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the countdown that onDetachedFromWindow cancelled, but only if the last bound
        // model had an end time.
        timerModel?.let { model -> model.counterEndTime?.let { setupTimer(it, model) } }
    }

    override fun onDetachedFromWindow() {
        // Stops the per-second updates while the view is detached from the window.
        timerScope.cancel()
        super.onDetachedFromWindow()
    }
}
