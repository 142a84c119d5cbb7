/*
 * Screen that lets the user tick agreements and then confirm them. Data enters from the
 * activity-scoped CrmViewModel: observeCrmData feeds viewModel.initAgreements, whose view state
 * goes to showAgreements and on to the adapter. Row clicks toggle the selection in viewModel. The
 * confirm button asks viewModel to check the required agreements. A passing check fires
 * goNextEvent, which stores the selection in the activity model and starts registration. A failing
 * check emits errorMessage, which is shown as a negative snackbar.
 */
package pl.com.ralmetra.centauros.crmV6.agreements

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
import pl.com.ralmetra.centauros.crmV6.CrmViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCrmAgreementsBinding
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class CrmAgreementsFragment : Hilt_CrmAgreementsFragment<CrmAgreementsViewModel>() {

    companion object {
        fun start(): CrmAgreementsFragment {
            return CrmAgreementsFragment()
        }
    }

    /**
     * Created lazily once and returned from onCreateView, so the same view hierarchy is reused for
     * as long as this fragment instance lives.
     */
    private val binding by lazy {
        FragmentCrmAgreementsBinding.inflate(layoutInflater)
    }

    override val layoutId: Int = R.layout.fragment_crm_agreements
    override val viewModelClass = CrmAgreementsViewModel::class.java

    /**
     * Scoped to the host activity, so the agreement data comes from, and the chosen agreements go
     * back to, the flow shared beyond this screen.
     */
    private val activityViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(CrmViewModel::class.java)
    }

    /**
     * Each row click goes to the view model, which toggles that agreement and publishes a new view
     * state.
     */
    private val adapter: CrmAgreementsAdapter by lazy {
        CrmAgreementsAdapter {
            viewModel.clickOnAgreement(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * The transition is set on attach, before the view exists, so it is in place by the time the
     * fragment enters.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        runEnterTransition()
    }

    private fun runEnterTransition() {
        this.enterTransition =
            SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }


    override fun initUi() {
        hideKeyboard()
        initViewModel()
        binding.agreementsList.adapter = adapter
        binding.confirmButton.setOnClickListener {
            viewModel.submitAgreements()
        }
    }

    private fun initViewModel() {
        viewModel.observeViewState.observe(this) {
            showAgreements(it.agreements, it.selectedAgreements, it.requiredUnselectedAgreements)
        }
        // The agreements are stored in the activity model before registration is started with
        // them.
        viewModel.observeGoNextEvent.observe(this, EventObserver {
            activityViewModel.setAgreements(it)
            activityViewModel.registerCrm()
        })

        // Every emission of CRM data replaces the agreement list. Selections already held in the
        // view model are not cleared by this.
        activityViewModel.observeCrmData.observe(this) {
            viewModel.initAgreements(it.agreements)
        }

        viewModel.errorMessage.observe(this) {
            TSnackBarHelper.showNegative(binding.root, it)

        }
    }


    /**
     * The lists are turned into sets for the adapter's per-row lookups. The items and the marks
     * are submitted one after the other.
     */
    private fun showAgreements(
        agreements: List<UserAgreement>,
        selectedAgreements: List<UserAgreement>,
        requiredUnselectedAgreements: List<UserAgreement>
    ) {
        adapter.submitList(agreements)
        adapter.submitAdditionalItems(selectedAgreements.toSet(), requiredUnselectedAgreements.toSet())
        adapter.notifyDataSetChanged()
    }

}
