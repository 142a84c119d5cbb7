/*
 * Shows the agreement checklist for one registration step and links it to two view models. The
 * activity-scoped RossneRegistrationViewModel supplies the agreements, which go to this screen's
 * own view model through initAgreements. Each view-state snapshot it publishes is redrawn by the
 * adapter, and row taps go back to the same view model. When a submit succeeds, the go-next event
 * hands the selected agreements back to the activity view model, which then starts registration.
 * Validation errors appear in a snackbar.
 */
package pl.com.ralmetra.centauros.rossne.agreements

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.crmV6.agreements.CrmAgreementsAdapter
import pl.com.ralmetra.centauros.databinding.FragmentRossneAgreementsBinding
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.rossne.RossneRegistrationViewModel
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RossneAgreementsFragment : Hilt_RossneAgreementsFragment<RossneAgreementsViewModel>() {

    companion object {
        fun start(): RossneAgreementsFragment = RossneAgreementsFragment()
    }

    override var layoutId: Int = 0


    override val viewModelClass: Class<RossneAgreementsViewModel> = RossneAgreementsViewModel::class.java

    /**
     * The binding is inflated once from the fragment's own layoutInflater, not from the inflater
     * passed to onCreateView. Because lazy caches it, every onCreateView call returns the same
     * root view.
     */
    private val binding: FragmentRossneAgreementsBinding by lazy {
        FragmentRossneAgreementsBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    /**
     * The enter transition is set on attach, which comes before the view is created. The confirm
     * button is the view passed to the slide-up transition.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        runEnterTransition()
    }

    /**
     * Scoped to requireActivity(), so this is the registration view model the activity shares.
     * Reading it before the fragment is attached throws.
     */
    private val activityViewModel: RossneRegistrationViewModel by lazy {
        ViewModelProviders
            .of(requireActivity())
            .get(RossneRegistrationViewModel::class.java)
    }

    /**
     * Each tapped row goes to clickOnAgreement, which toggles that agreement's selection.
     */
    private val adapter: CrmAgreementsAdapter by lazy {
        CrmAgreementsAdapter { agreement ->
            viewModel.clickOnAgreement(agreement)
        }
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    override fun initUi() {
        hideKeyboard()
        initViewModel()
        binding.agreementsList.adapter = adapter
        binding.confirmButton.setOnClickListener { viewModel.submitAgreements() }
    }

    private fun initViewModel() {
        viewModel.observeViewState.observe(this) {
            showAgreements(it.agreements, it.selectedAgreements, it.requiredUnselectedAgreements)
        }
        // setAgreements runs before registerRossne, so the activity view model holds the chosen
        // list when registration starts.
        viewModel.observeGoNextEvent.observe(this, EventObserver {
            activityViewModel.setAgreements(it)
            activityViewModel.registerRossne()
        })
        // Each new registration data emission replaces the agreement list. Earlier selections in
        // the view model are kept.
        activityViewModel.observeRossneData.observe(this) {
            viewModel.initAgreements(it.agreements)
        }
        viewModel.errorMessage.observe(this) {
            TSnackBarHelper.showNegative(binding.root, it)
        }
    }

    private fun showAgreements(
        agreements: List<UserAgreement>,
        selectedAgreements: List<UserAgreement>,
        requiredUnselectedAgreements: List<UserAgreement>
    ) {
        // notifyDataSetChanged makes every row rebind. Selected and required flags then update
        // even when the agreement list itself is unchanged.
        adapter.submitList(agreements)
        adapter.submitAdditionalItems(selectedAgreements.toSet(), requiredUnselectedAgreements.toSet())
        adapter.notifyDataSetChanged()
    }

}
