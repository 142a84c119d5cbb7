/*
 * Shows a full-screen confirmation dialog to a player who tries to leave the game. The skip button
 * calls IxleraHelper.campaignEnd for the given screen and finishes the host activity. The start
 * button records a continue action and only dismisses the dialog. The caller must set
 * gtPDashboardElement and screen before showing it, because both are read only when a button is
 * clicked.
 */
package pl.com.ralmetra.centauros.gtp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.databinding.DialogGtpCloseBinding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

class GameCloseDialog : DialogFragment() {

    /**
     * If left null, a null start date is passed to both IxleraHelper calls.
     */
    var gtPDashboardElement: GtPDashboardElement? = null
    var screen: String = ""

    override fun getTheme() = R.style.FullScreenDialog
    lateinit var binding: DialogGtpCloseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_gtp_close, container, false).also {
            binding = DialogGtpCloseBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.skip.setOnClickListener {
            IxleraHelper.campaignEnd("Guess The Price", gtPDashboardElement?.startDate, screen)
            activity?.finish()
        }

        binding.start.setOnClickListener {
            IxleraHelper.campaignAction("Guess The Price", gtPDashboardElement?.startDate, "Ekran_wyjścia", "Kontynuuje")
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window exists, so the dialog fills the parent in both
        // directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
