/*
 * Shows the game's agreement screen. It inflates its own view binding, loads a regulations link
 * into the checkbox text, and lets the user accept. The accept button calls
 * IxleraHelper.campaignAction and asks GtpStartViewModel to record the agreement. The fragment
 * then reacts to the view model's states: it shows progress while loading, shows an error snackbar
 * on failure, and calls startGame once the agreement post succeeds.
 */
package pl.com.ralmetra.centauros.gtp.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.jetbrains.anko.sdk27.coroutines.onClick
import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityGtpRegulationBinding
import pl.com.ralmetra.centauros.gtp.viewModels.GtpStartViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class GtpAgreementFragment : Hilt_GtpAgreementFragment<GtpStartViewModel>() {

    override val layoutId: Int = 0
    override val viewModelClass = GtpStartViewModel::class.java

    /**
     * Set in onCreateView and read by initUi and both helpers, so none of them may run before the
     * view is created; a lateinit read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ActivityGtpRegulationBinding

    @Inject
    lateinit var regulationsLinkDownloadUseCase: RegulationsLinkDownloadUseCase


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ActivityGtpRegulationBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun initUi() {
        // The observer is registered before the click listener exists, so the Loading and result
        // states that follow a tap on acceptButton reach it.
        setViewModelObserver()
        setAgreement()
        _binding.acceptButton.onClick {
            IxleraHelper.campaignAction("Guess The Price", viewModel.gtPDashboardElement.startDate,"Regulamin","Biorę udział")
            viewModel.setAgreement()
        }
    }

    private fun setViewModelObserver() {
        // Observed with the fragment itself as lifecycle owner; any state not listed falls into
        // the empty else branch and changes nothing.
        viewModel.viewStateLiveData.observe(this) { viewState ->
            when (viewState) {
                GtpStartViewModel.State.PostAgreementSuccess -> {
                    _binding.progress.hide()
                    viewModel.startGame()
                }
                is GtpStartViewModel.State.Error -> {
                    _binding.progress.hide()
                    TSnackBarHelper.showNegative(_binding.root, viewState.message)
                }
                GtpStartViewModel.State.Loading -> {
                    _binding.progress.show()
                }
                else -> {}
            }
        }
    }

    private fun setAgreement(){
        with(_binding) {
            // The coroutine runs in lifecycleScope once the lifecycle reaches at least CREATED,
            // and it is cancelled along with that scope.
            lifecycleScope.launchWhenCreated {
                try {
                    val regulamUrl = regulationsLinkDownloadUseCase.getRegulationsLink("1ee2852c-1bbb-405f-8e41-111f8d306d01")
                    // LinkMovementMethod makes the anchor in the HTML text respond to taps;
                    // without it the link would render but do nothing.
                    agreementText.movementMethod = LinkMovementMethod.getInstance()
                    agreementText.setHtmlText("Zapoznałem/łam się z treścią <a href=\"${regulamUrl}\">regulaminu</a> zabawy “Rozgryź cenę!”, w tym z klauzulą informacyjną dotyczącą przetwarzania danych osobowych i akceptuję ich treść.")
                    // The button's enabled state mirrors the checkbox, so checking sets isEnabled
                    // to true and unchecking sets it to false; before the first toggle its state
                    // comes from the layout.
                    agreementCheck.onCheckedChange { _, isChecked -> with(acceptButton) { isEnabled = isChecked } }
                } catch (e: Exception) {
                    // agreement text and checkbox stay unset when the link can't be loaded
                }
            }
        }
    }
}
