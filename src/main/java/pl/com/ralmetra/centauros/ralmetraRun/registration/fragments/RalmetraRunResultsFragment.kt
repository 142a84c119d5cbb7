/*
 * Shows the completed-registration screen when the view model emits a ShowSummary state. initUi
 * collects viewState for the view's lifetime. showSummary fills the participant fields using the
 * same rules as RalmetraRunRegistrationSummaryFragment, without any payment status. Its four
 * action buttons only show a short toast naming the action.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraRunSummaryBinding
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationViewModel
import pl.com.ralmetra.centauros.ralmetraRun.registration.model.RegistrationSummary

class RalmetraRunResultsFragment : BaseFragmentV6Binding<RalmetraRunRegistrationViewModel, FragmentRalmetraRunSummaryBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRalmetraRunSummaryBinding {
        return FragmentRalmetraRunSummaryBinding.inflate(inflater, container, false)
    }

    override val viewModelClass: Class<RalmetraRunRegistrationViewModel> get() = RalmetraRunRegistrationViewModel::class.java

    override fun initUi() {
        viewModel.viewState
            .asFlow()
            .onEach {
                // Only ShowSummary states are drawn here. ShowRegistrationSummary and every other
                // state are ignored.
                if (it is RalmetraRunRegistrationViewModel.ViewState.ShowSummary) {
                    showSummary(it.summary)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showSummary(summary: RegistrationSummary) = with(binding) {
        nameText.text = summary.name
        birthdateText.text = summary.birthdate

        // The same start-number rule applies: "7" is shown, while "-3", "" or non-numeric text
        // show the dash placeholder.
        if (summary.startNumber.toIntOrNull()?.let { it >= 0 } == true) {
            startNumberText.text = summary.startNumber
        } else {
            startNumberText.text = "----------------"
        }

        priceText.text = CurrencyUtils.format(summary.price)
        selectedShopText.text = "Example Store, ${summary.selectedShop?.toString()}"

        // This is an exact match on "Wheelchair". Otherwise both views are hidden, so an earlier
        // value does not stay visible.
        if (summary.additionalInfo == "Wheelchair") {
            additionalInfoText.show()
            additionalInfoLabel.show()
            additionalInfoText.text = "Biorę udział w biegu jako osoba z niepełnosprawnościami"
        } else {
            additionalInfoText.hide()
            additionalInfoLabel.hide()
        }

        // Each click only shows a short toast with the button's label. There is no navigation and
        // no view model call.
        moreInfoButton.setOnClickListener {
            Toast.makeText(requireContext(), "More info", Toast.LENGTH_SHORT).show()
        }

        myRunsButton.setOnClickListener {
            Toast.makeText(requireContext(), "My runs", Toast.LENGTH_SHORT).show()
        }

        resultsButton.setOnClickListener {
            Toast.makeText(requireContext(), "Results", Toast.LENGTH_SHORT).show()
        }

        startRunningButton.setOnClickListener {
            Toast.makeText(requireContext(), "Start running", Toast.LENGTH_SHORT).show()
        }
    }
}
