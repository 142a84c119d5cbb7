/*
 * Runs the agreements step of registration by linking the activity-scoped RegistrationViewModel
 * with this screen's own view model. Registration data from the activity seeds the initial
 * selection. The screen view model's states then drive the loader, the list and the confirm
 * button. Its go-next event hands the chosen agreements back to the activity view model and starts
 * registration. initUi registers every observer before asking for the agreements to load.
 */
package pl.com.ralmetra.centauros.registration.agreements

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.sendAccessibilityMessage
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.FragmentRegistrationAgreementsBinding
import pl.com.ralmetra.centauros.registration.RegistrationViewModel
import pl.com.ralmetra.centauros.registration.model.Agreement
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RegistrationAgreementsFragment : Hilt_RegistrationAgreementsFragment<RegistrationAgreementsViewModel, FragmentRegistrationAgreementsBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRegistrationAgreementsBinding {
        return FragmentRegistrationAgreementsBinding.inflate(inflater, container, false)
    }

    override val viewModelClass = RegistrationAgreementsViewModel::class.java

    /**
     * Lazy because requireActivity is only valid once the fragment is attached. Scoping to the
     * activity returns the same RegistrationViewModel that other fragments of that activity get.
     */
    private val activityViewModel by lazy {
        return@lazy ViewModelProviders.of(requireActivity()).get(RegistrationViewModel::class.java)
    }

    /**
     * Created once per fragment. Each row click is forwarded to clickOnAgreement, which decides
     * the new selection.
     */
    private val adapter: RegistrationAgreementsAdapter by lazy {
        RegistrationAgreementsAdapter { selectedAgreement ->
            viewModel.clickOnAgreement(selectedAgreement)
        }
    }

    companion object {
        fun start(): RegistrationAgreementsFragment {
            return RegistrationAgreementsFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }


    override fun initUi() {
        initViewModel()
        hideKeyboard()
        binding.agreementsList.adapter = adapter
        binding.confirmButton.setOnClickListener { viewModel.submitAgreements() }
    }

    private fun initViewModel() {
        activityViewModel.observeRegistrationData.observe(this, Observer {
            // Every emission of registration data re-seeds the selection from its agreements list.
            viewModel.initSelectedAgreements(it.agreements)
        })
        viewModel.observeViewState.observe(this, Observer {
            when (it) {
                is RegistrationAgreementsViewModel.ViewState.Loading -> {
                    // Only the loader changes here, so the confirm button keeps its previous
                    // enabled state.
                    binding.loading.show()
                }
                is RegistrationAgreementsViewModel.ViewState.Error -> {
                    binding.loading.hide()
                    activityViewModel.showError(it.errorMessage)
                    // The confirm button stays disabled until a later ShowAgreements state with no
                    // required gaps enables it.
                    binding.confirmButton.isEnabled = false
                }
                is RegistrationAgreementsViewModel.ViewState.ShowAgreements -> {
                    binding.loading.hide()
                    showAgreements(it.agreements, it.selectedAgreements, it.requiredUnselectedAgreements)
                    // For example, with two required agreements and one unchecked, the list has
                    // one item, so the requirement is announced and confirm is disabled. Once both
                    // are checked, the list is empty and confirm is enabled.
                    if (it.requiredUnselectedAgreements.isNotEmpty()) {
                        context?.let { context ->
                            context.sendAccessibilityMessage(R.string.content_description_agreements_field_required)
                        }
                        binding.confirmButton.isEnabled = false
                    } else {
                        binding.confirmButton.isEnabled = true
                    }
                }
            }
        })
        viewModel.observeGoNextEvent.observe(this, EventObserver {
            // The agreements are stored before registerUser is called, so registration runs with
            // the agreements just submitted.
            activityViewModel.setAgreements(it)
            activityViewModel.registerUser()
        })
        // Called last, so every observer above is already registered when the first states are
        // posted.
        viewModel.loadAgreements()
    }

    private fun showAgreements(agreements: List<Agreement>, selectedAgreements: List<Agreement>, requiredUnselectedAgreements: List<Agreement>) {
        adapter.submitList(agreements)
        // The lists are turned into sets so each row's contains check in the adapter is a hash
        // lookup.
        adapter.submitAdditionalItems(selectedAgreements.toSet(), requiredUnselectedAgreements.toSet())
    }

}
