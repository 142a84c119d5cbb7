/*
 * A full-screen Hilt-injected dialog that shows the scanner tutorial. Its two buttons differ only
 * in whether the choice is remembered. "Don't show again" sets dashboardTutorialClicked in
 * PreferencesHelper before dismissing, while close just dismisses and leaves the flag as it was.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.databinding.DialogDashboardScannerTutorialBinding

@AndroidEntryPoint
class DashboardScannerTutorialDialog : Hilt_DashboardScannerTutorialDialog() {

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    override fun getTheme() = R.style.FullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is assigned here and must be set before onViewCreated attaches the listeners.
        binding = DialogDashboardScannerTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    lateinit var binding: DialogDashboardScannerTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is written before dismiss, so it is stored even though the dialog goes away
        // right after.
        binding.dontShowAgain.setOnClickListener {
            preferencesHelper.dashboardTutorialClicked = true
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The window size is applied after super.onStart so that the full-screen theme's window
     * stretches to the whole screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }


}
