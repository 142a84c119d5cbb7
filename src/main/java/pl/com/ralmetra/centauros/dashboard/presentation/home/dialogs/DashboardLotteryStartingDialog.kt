/*
 * A full-screen Hilt-injected dialog that introduces the lottery. The moment its view is created,
 * it records in PreferencesHelper that the lottery banner was clicked. The play button opens
 * LotteryWebViewActivity for GameProviderType.UniqueOne and closes the dialog. The resign button
 * only closes it.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.databinding.DialogDashboardLotteryStartingBinding
import pl.com.ralmetra.centauros.game.LotteryWebViewActivity
import pl.com.ralmetra.centauros.game.enums.GameProviderType

@AndroidEntryPoint
class DashboardLotteryStartingDialog : Hilt_DashboardLotteryStartingDialog() {

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    /**
     * Assigns binding here, before onViewCreated reads it; reading binding earlier throws because
     * it is lateinit.
     */
    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDashboardLotteryStartingBinding.inflate(inflater, container, false)
        return binding.root
    }

    lateinit var binding: DialogDashboardLotteryStartingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every display, before either button is pressed, so declining still counts as
        // clicked.
        preferencesHelper.lotteryBannerClicked = true
        binding.buttonPlay.setOnClickListener {
            // The application context is used instead of the fragment's. Starting an activity from
            // a non-activity context requires FLAG_ACTIVITY_NEW_TASK, which the next line adds.
            val intent = LotteryWebViewActivity.prepareIntent(CentaurosApp.context, GameProviderType.UniqueOne)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextCompat.startActivity(CentaurosApp.context, intent, null)
            dismiss()
        }
        binding.buttonResign.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The window is resized after super.onStart, when the dialog's window is being shown, so that
     * it fills the screen in both directions.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }
}
