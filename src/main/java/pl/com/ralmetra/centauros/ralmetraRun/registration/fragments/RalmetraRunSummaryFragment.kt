/*
 * Shows a runner's registration summary once the shared registration view model emits a summary
 * state. initUi collects the viewState LiveData as a flow and passes each ShowSummary emission to
 * showSummary. showSummary fills the text fields, shows or hides the additional-info rows, sets
 * whether the start-running button is enabled and attaches click listeners that open web pages or
 * the my-runs and results screens. Other states are ignored, so the views keep whatever the last
 * summary set.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraRunSummaryBinding
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationViewModel
import pl.com.ralmetra.centauros.ralmetraRun.registration.model.RegistrationSummary
import pl.com.ralmetra.centauros.ralmetraRun.results.RalmetraRunMyRunsActivity
import pl.com.ralmetra.centauros.ralmetraRun.results.RalmetraRunResultsActivity

class RalmetraRunSummaryFragment : BaseFragmentV6Binding<RalmetraRunRegistrationViewModel, FragmentRalmetraRunSummaryBinding>() {

    override val viewModelClass: Class<RalmetraRunRegistrationViewModel> = RalmetraRunRegistrationViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRalmetraRunSummaryBinding =
        FragmentRalmetraRunSummaryBinding.inflate(inflater, container, false)

    override fun initUi() {
        // The collection runs in the view lifecycle's scope, so it is cancelled when the
        // fragment's view is destroyed and restarted with the next view.
        viewModel.viewState.asFlow().onEach {
            when (it) {
                is RalmetraRunRegistrationViewModel.ViewState.ShowSummary -> {
                    // Every ShowSummary emission rebinds the whole screen, and setOnClickListener
                    // replaces the previous listeners instead of stacking them.
                    showSummary(it.summary, it.goToRunAppButtonEnabled)
                }
                else -> {
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showSummary(summary: RegistrationSummary, goToRunAppButtonEnabled: Boolean) {
        binding.nameText.text = summary.name
        binding.birthdateText.text = summary.birthdate
        // The start number is shown only if it parses as a non-negative Int: "12" and "0" are
        // shown as they are, while "-3", "", "12a" or a value beyond Int range get the dashed
        // placeholder.
        if (summary.startNumber.toIntOrNull().let { it != null && it >= 0 }) {
            binding.startNumberText.text = summary.startNumber
        } else {
            binding.startNumberText.text = "----------------"
        }
        binding.priceText.text = CurrencyUtils.format(summary.price)
        binding.selectedShopText.text = "Sklep Mosswell, ${summary.selectedShop.toString()}"

        // The match is exact and case-sensitive, so a null or any other value hides both the label
        // and the text.
        if (summary.additionalInfo == "Wheelchair") {
            binding.additionalInfoText.show()
            binding.additionalInfoLabel.show()
            binding.additionalInfoText.text = "Biorę udział w biegu jako osoba z niepełnosprawnościami"
        } else {
            binding.additionalInfoText.hide()
            binding.additionalInfoLabel.hide()
        }

        // The enabled flag comes from the view state rather than from the summary, so the same
        // summary can appear with the button on or off.
        binding.startRunningButton.isEnabled = goToRunAppButtonEnabled

        binding.moreInfoButton.setOnClickListener {
            startActivity(ActionView("https://www.mosswell.example/run-event"))
        }

        binding.myRunsButton.setOnClickListener {
            startActivity(RalmetraRunMyRunsActivity.prepareIntent(requireContext()))
        }

        binding.resultsButton.setOnClickListener {
            startActivity(RalmetraRunResultsActivity.prepareIntent(requireContext()))
        }

        binding.startRunningButton.setOnClickListener {
            // setFlags replaces any flags the intent already had, leaving only
            // FLAG_ACTIVITY_NEW_TASK, so the target opens in its own task.
            startActivity(ActionView("https://www.mosswell.example/run-event-download-app").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        binding.helpButton.setOnClickListener {
            startActivity(ActionView("https://www.mosswell.example/contact-app"))
        }
    }
}
