/*
 * A bottom sheet shown before the bubble lottery lets the user test a vibration and the win sound,
 * then start the lottery with or without effects. Both start buttons report the choice through
 * onClickButton, with true for sound and false for none. Every tap first logs an analytics event
 * built from userId and the tapped button's label. When the sheet closes, dismissListener runs and
 * then onStartProcess, so the host goes on with its flow however the sheet was closed.
 */
package pl.com.ralmetra.centauros.bubbleLottery

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.bubbleLottery.audio.MediaPlayerManager
import pl.com.ralmetra.centauros.bubbleLottery.utils.BubbleLotteryEvents
import pl.com.ralmetra.centauros.databinding.DialogBubbleLotteryIntroBinding
import pl.com.ralmetra.centauros.settings.soundAndVibrate.SoundVibrationManager

@AndroidEntryPoint
class BubbleLotteryIntroDialog(
    var userId: Int = 0,
    private val onStartProcess: (() -> Unit)? = null
) :
    Hilt_BubbleLotteryIntroDialog() {

    /**
     * Inflated on first use in onCreateView, and the same root is reused after that.
     */
    private val binding by lazy {
        DialogBubbleLotteryIntroBinding.inflate(layoutInflater)
    }

    var dismissListener: (() -> Unit)? = null
    var onClickButton: ((withSound: Boolean) -> Unit)? = null

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var soundVibrationManager: SoundVibrationManager

    private val mediaPlayerManager: MediaPlayerManager by lazy { MediaPlayerManager(requireContext()) }

    /**
     * Lazy, so it captures userId at the first button tap; userId must be set before the sheet is
     * used.
     */
    private val bubbleLotteryEvents: BubbleLotteryEvents by lazy { BubbleLotteryEvents(userId) }

    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ -> }

    /**
     * Forcing the expanded state shows the whole sheet at once, without a half-open peek the user
     * would have to drag.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        val sheetBehavior = dialog.behavior
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    /**
     * setStyle runs here, before onCreateDialog, so the theme passed to BottomSheetDialog is the
     * custom bottom sheet theme; calling it later would leave the default theme in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the dialog has no user or
        // callback and closes; the lottery screen shows its intro anew.
        if (onStartProcess == null) return dismiss()
        // Wires all four buttons only after the guard above, so a recreated dialog never gets
        // listeners.
        implementTestVibration()
        implementTestSound()
        implementButtonsOnClickListener()
    }

    private fun implementButtonsOnClickListener() {
        // Underlined so the no-effects button looks like a secondary link next to the main start
        // button.
        binding.openBubbleLotteryWithoutEffectBtn.setUnderlineText()

        binding.openBubbleLotteryBtn.setOnClickListener {
            sendEventByButton(binding.openBubbleLotteryBtn)
            onClickButton?.invoke(true)
        }

        binding.openBubbleLotteryWithoutEffectBtn.setOnClickListener {
            sendEventByButton(binding.openBubbleLotteryWithoutEffectBtn)
            onClickButton?.invoke(false)
        }
    }

    /**
     * The event name is fixed and the second value is the visible label, so changing or
     * translating a button's text changes what is logged.
     */
    private fun sendEventByButton(materialButton: MaterialButton) {
        analyticsHelper.logEvent(
            bubbleLotteryEvents.bubbleLotteryMicrophoneSettingsEvent(
                "foam_lottery  Jeszcze więcej zabawy?",
                materialButton.text.toString()
            )
        )
    }

    private fun implementTestSound() {
        binding.testSoundBtn.setOnClickListener {
            sendEventByButton(binding.testSoundBtn)

            // Restarts the clip from its beginning, so tapping again replays it instead of
            // continuing it.
            mediaPlayerManager.playFromStart("bubble_lottery_win.mp3")
        }
    }

    private fun implementTestVibration() {
        binding.testVibrateBtn.setOnClickListener {
            sendEventByButton(binding.testVibrateBtn)

            soundVibrationManager.vibrate(1f, 125)
        }
    }


    /**
     * dismissListener runs before onStartProcess, so the host can finish its own cleanup before
     * the lottery process starts.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
        onStartProcess?.invoke()
    }
}
