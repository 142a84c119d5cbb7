/*
 * Shows a row of up to fifteen progress bars plus a play/pause button. setMaxProgress shows only
 * the first maxProgress bars. setProgress fills the bars before the current index, gives the
 * current bar a partial value and empties the rest, and setColor sets the track color of every
 * bar. progressIndicatorState stores the running flag and installs a button listener that toggles
 * it, reports the new value and swaps the icon to match.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.material.progressindicator.LinearProgressIndicator
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewThreeTabProgressIndicatorBinding

class ThreeTabProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var timerRunning = false

    val binding: ViewThreeTabProgressIndicatorBinding by lazy {
        // attachToParent is false, so init adds the root explicitly.
        ViewThreeTabProgressIndicatorBinding.inflate(LayoutInflater.from(getContext()), this, false)
    }

    init {
        addView(binding.root)
    }

    /**
     * With maxProgress 3, bars 1–3 are shown and 4–15 hidden; any value above 15 shows all of
     * them.
     */
    fun setMaxProgress(maxProgress: Int) {
        getProgressBarsList().forEachIndexed { index, progressBar ->
            if (index < maxProgress) {
                progressBar.show()
            } else {
                progressBar.hide()
            }
        }
    }

    /**
     * With progress 2 and secondaryProgress 40, bars 1–2 get 100, bar 3 gets 40 and the rest get
     * 0.
     */
    fun setProgress(progress: Int, secondaryProgress: Int) {
        getProgressBarsList().forEachIndexed { index, progressBar ->
            if (index < progress) {
                progressBar.setProgress(100)
            } else if (index == progress) {
                progressBar.setProgress(secondaryProgress)
            } else {
                progressBar.setProgress(0)
            }
        }
    }

    /**
     * Builds a new list on each call, ordered progressBar1 to progressBar15, and the index
     * comparisons in the callers rely on that order.
     */
    private fun getProgressBarsList(): List<ProgressBar> {
        return listOf(
            binding.progressBar1,
            binding.progressBar2,
            binding.progressBar3,
            binding.progressBar4,
            binding.progressBar5,
            binding.progressBar6,
            binding.progressBar7,
            binding.progressBar8,
            binding.progressBar9,
            binding.progressBar10,
            binding.progressBar11,
            binding.progressBar12,
            binding.progressBar13,
            binding.progressBar14,
            binding.progressBar15,
        )
    }

    fun setColor(color: Int) {
        // Casts every bar, so each progress bar in the layout must be a LinearProgressIndicator or
        // a ClassCastException is thrown.
        getProgressBarsList().map { it as LinearProgressIndicator }.forEach {
            it.setTrackColor(color)
        }
    }

    fun progressIndicatorState(timerRunning: Boolean, timerChangeListener: (Boolean) -> Unit) {
        this.timerRunning = timerRunning
        setupPlayButton()
        binding.button4.setOnClickListener {
            // The flag is flipped first, so the listener receives the new value and
            // setupPlayButton shows the matching icon.
            this.timerRunning = !this.timerRunning
            timerChangeListener.invoke(this.timerRunning)
            setupPlayButton()
        }
    }

    private fun setupPlayButton() {
        if (timerRunning) {
            binding.button4.setImageResource(R.drawable.three_tab_pause_icon)
        } else {
            binding.button4.setImageResource(R.drawable.three_tab_play_icon)
        }
    }
}
