/*
 * Shows one status panel for the GPS flow: setView turns a GpsBaseViewModel into text and
 * visibility for an icon, title, description, progress bar, scan timer and two buttons, while
 * button taps go to callbacks that can be replaced. The scan timer child is driven by pass-through
 * methods and posts on a main-looper Handler owned here unless setScanTimerHandler swaps one in.
 * resetScanTimerHandler restores that handler, and cleanupScanTimer stops the timer and clears the
 * current handler's pending posts.
 */
package pl.com.ralmetra.centauros.shopNavigation.gps.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewGpsBaseBinding

class GpsBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching (attachToRoot false), so init must call addView on the root; the
     * first access, in init, triggers the inflation.
     */
    private val binding: ViewGpsBaseBinding by lazy {
        ViewGpsBaseBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Declared above the init block, so it is already set when setupScanTimerHandler assigns it
     * during construction.
     */
    private val internalHandler: Handler = Handler(Looper.getMainLooper())

    private var onPrimaryButtonClickListener: (() -> Unit)? = null
    private var onSecondaryButtonClickListener: (() -> Unit)? = null

    init {
        addView(binding.root)
        setupClickListeners()
        setupScanTimerHandler()
    }

    /**
     * Each element is set on every call: a null text or icon, or a false flag, hides it with GONE,
     * so GpsBaseViewModel() hides all of them.
     */
    fun setView(viewModel: GpsBaseViewModel) {
        with(viewModel) {
            if (iconRes != null) {
                binding.icon.setImageResource(iconRes)
                binding.icon.visibility = View.VISIBLE
            } else {
                binding.icon.visibility = View.GONE
            }

            if (title != null) {
                binding.title.text = title
                binding.title.visibility = View.VISIBLE
            } else {
                binding.title.visibility = View.GONE
            }

            if (description != null) {
                binding.description.text = description
                binding.description.visibility = View.VISIBLE
            } else {
                binding.description.visibility = View.GONE
            }

            if (showProgress) {
                binding.progress.visibility = View.VISIBLE
            } else {
                binding.progress.visibility = View.GONE
            }

            if (showScanTimer) {
                binding.scanTimer.visibility = View.VISIBLE
            } else {
                binding.scanTimer.visibility = View.GONE
            }

            if (primaryButtonText != null) {
                binding.primaryButton.text = primaryButtonText
                binding.primaryButton.visibility = View.VISIBLE
            } else {
                binding.primaryButton.visibility = View.GONE
            }

            if (secondaryButtonText != null) {
                binding.secondaryButton.text = secondaryButtonText
                binding.secondaryButton.visibility = View.VISIBLE
            } else {
                binding.secondaryButton.visibility = View.GONE
            }
        }
    }

    fun setOnPrimaryButtonClickListener(listener: (() -> Unit)?) {
        onPrimaryButtonClickListener = listener
    }

    fun setOnSecondaryButtonClickListener(listener: (() -> Unit)?) {
        onSecondaryButtonClickListener = listener
    }

    fun setProgressVisibility(visible: Boolean) {
        binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setScanTimerVisibility(visible: Boolean) {
        binding.scanTimer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun startScanTimer(
        originalTime: Float,
        text: String? = null,
        animationPeriod: Float = 0.1f
    ) {
        binding.scanTimer.setTime(originalTime, text, animationPeriod)
    }

    fun stopScanTimer() {
        binding.scanTimer.stopTimer()
    }

    fun setScanTimerOnTickListener(listener: ((Float) -> Unit)?) {
        // A null listener is stored as an empty lambda rather than null, which clears the
        // callback.
        binding.scanTimer.onTickListener = listener ?: {}
    }

    fun setScanTimerOnEndListener(listener: (() -> Unit)?) {
        binding.scanTimer.onTimerEndListener = listener ?: {}
    }

    fun getScanTimerRemainTime(): Float = binding.scanTimer.remainTime

    fun getScanTimerOriginalTime(): Float = binding.scanTimer.originalTime

    fun getScanTimerAnimationPeriod(): Float = binding.scanTimer.animationPeriod

    /**
     * True only while the remaining time is below the starting time: with originalTime 10 and
     * remainTime 7.5 it returns true, and with both at 10 it returns false.
     */
    fun isScanTimerRunning(): Boolean = binding.scanTimer.remainTime < binding.scanTimer.originalTime

    fun getScanTimerHandler(): Handler = binding.scanTimer.timerHandler

    fun setScanTimerHandler(handler: Handler) {
        binding.scanTimer.timerHandler = handler
    }

    fun resetScanTimerHandler() {
        binding.scanTimer.timerHandler = internalHandler
    }

    /**
     * Passing null clears every pending post on the current timer handler, including, with an
     * external handler, posts made by other code.
     */
    fun cleanupScanTimer() {
        binding.scanTimer.stopTimer()
        binding.scanTimer.timerHandler.removeCallbacksAndMessages(null)
    }

    private fun setupScanTimerHandler() {
        binding.scanTimer.timerHandler = internalHandler
    }

    private fun setupClickListeners() {
        // The handlers read the listener fields at tap time, so later setter calls apply without
        // rebinding, and a null listener makes a tap do nothing.
        binding.primaryButton.setOnClickListener {
            onPrimaryButtonClickListener?.invoke()
        }
        binding.secondaryButton.setOnClickListener {
            onSecondaryButtonClickListener?.invoke()
        }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        // GONE, not INVISIBLE, so the panel takes no layout space; isViewVisible checks only this
        // view's own flag, not its parents.
        visibility = View.GONE
    }

    fun isViewVisible(): Boolean = visibility == View.VISIBLE
}
