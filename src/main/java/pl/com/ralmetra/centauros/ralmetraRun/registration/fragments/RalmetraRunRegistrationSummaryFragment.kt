/*
 * Renders the registration summary from the registration view model's state. initUi subscribes to
 * viewState and calls showSummary only for a ShowRegistrationSummary state. showSummary fills the
 * participant fields and switches the status area and buttons between a paid and an unpaid layout.
 * The buttons either hand control back to the view model, close the hosting activity or open an
 * external contact page.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraRunRegistrationSummaryBinding
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationViewModel
import pl.com.ralmetra.centauros.ralmetraRun.registration.model.RegistrationSummary

@AndroidEntryPoint
class RalmetraRunRegistrationSummaryFragment : Hilt_RalmetraRunRegistrationSummaryFragment<RalmetraRunRegistrationViewModel, FragmentRalmetraRunRegistrationSummaryBinding>() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRalmetraRunRegistrationSummaryBinding {
        return FragmentRalmetraRunRegistrationSummaryBinding.inflate(inflater, container, false)
    }

    override val viewModelClass: Class<RalmetraRunRegistrationViewModel> get() = RalmetraRunRegistrationViewModel::class.java

    override fun initUi() {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        // asFlow emits the current LiveData value on start, so a recreated view redraws from the
        // latest state. All other state types are ignored.
        viewModel.viewState
            .asFlow()
            .onEach {
                if (it is RalmetraRunRegistrationViewModel.ViewState.ShowRegistrationSummary) {
                    showSummary(it.summary)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each call rewrites every field and visibility, so a later state fully replaces the previous
     * one. Click listeners are reassigned each time, replacing the earlier ones.
     */
    private fun showSummary(summary: RegistrationSummary) = with(binding) {
        nameText.text = summary.name
        birthdateText.text = summary.birthdate

        // The number is shown only when it parses as a non-negative Int. "12" is shown. "-1" gives
        // false and "abc" gives null, and null == true is false, so both show the dash
        // placeholder.
        if (summary.startNumber.toIntOrNull()?.let { it >= 0 } == true) {
            startNumberText.text = summary.startNumber
        } else {
            startNumberText.text = "----------------"
        }

        priceText.text = CurrencyUtils.format(summary.price)
        selectedShopText.text = "Example Store, ${summary.selectedShop?.toString()}"

        // This is an exact, case-sensitive match. Any other value, including null, hides both the
        // label and the text.
        if (summary.additionalInfo == "Wheelchair") {
            additionalInfoText.show()
            additionalInfoLabel.show()
            additionalInfoText.text = "Biorę udział w biegu jako osoba z niepełnosprawnościami"
        } else {
            additionalInfoText.hide()
            additionalInfoLabel.hide()
        }

        // The paid flag picks one of two mutually exclusive button sets: pay and cancel when
        // unpaid, or go-run and help when paid.
        if (summary.isPaid) {
            statusImage.setImageResource(R.drawable.redesign23_single_step_success)
            statusImage.backgroundTintList = resources.getColorStateList(R.color.success_0)
            statusTitle.text = "Gotowe!"
            statusDescription.text = "Płatność została przyjęta. Dziękujemy za dołączenie do biegu!"
            payButton.hide()
            cancelButton.hide()
            goRunButton.show()
            helpButton.show()
            helpLabel.show()
        } else {
            statusImage.setImageResource(R.drawable.redesign23_error)
            statusImage.backgroundTintList = resources.getColorStateList(R.color.funkcjonalne_brand_error_0)
            statusTitle.text = "Płatność odrzucona"
            statusDescription.text = "Twoja płatność została odrzucona\nJeśli chcesz zapisać się na bieg, opłać go jak najszybciej."
            payButton.show()
            cancelButton.show()
            goRunButton.hide()
            helpButton.hide()
            helpLabel.hide()
        }

        payButton.setOnClickListener {
            viewModel.startPayment()
        }

        cancelButton.setOnClickListener {
            // activity is null once the fragment is detached, and then the click does nothing.
            activity?.finish()
        }

        helpButton.setOnClickListener {
            startActivity(ActionView("https://www.company.example/kontakt-aplikacja"))
        }

        goRunButton.setOnClickListener {
            // Delegates to the view model. RalmetraRunResultsFragment draws the ShowSummary state,
            // not ShowRegistrationSummary.
            viewModel.showSummary()
        }
    }
}
