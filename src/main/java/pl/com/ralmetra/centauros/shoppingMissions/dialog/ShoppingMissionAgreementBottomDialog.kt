/*
 * Shows a bottom sheet asking the user to accept a mission's rules and reports the outcome through
 * agreementListener. On view creation it loads the mission through a view model shared with the
 * host activity and reacts to its view state. Error closes the sheet and Loading locks the
 * controls. ShowDetails either closes the sheet when the mission is already past consent, or fills
 * in the rules text and bullet points. Ticking the checkbox enables confirm, which sends the
 * agreement and waits for fresh details, while the agreementAccepted flag stops the listener from
 * hearing again once it has received true.
 */
package pl.com.ralmetra.centauros.shoppingMissions.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.databinding.DialogShoppingMissionAgreementBinding
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission
import pl.com.ralmetra.centauros.shoppingMissions.ShoppingMissionDetailsViewModel
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus
import pl.com.ralmetra.centauros.shoppingMissions.model.Mission

@AndroidEntryPoint
class ShoppingMissionAgreementBottomDialog : Hilt_ShoppingMissionAgreementBottomDialog() {
    /**
     * Set by the caller after newInstance; receives true when the mission's status is anything
     * other than AwaitingConsent, false otherwise.
     */
    var agreementListener: ((Boolean) -> Unit)? = null


    private val binding by lazy { DialogShoppingMissionAgreementBinding.inflate(layoutInflater) }
    /**
     * Empty string when arguments or the key are missing; passed as is to loadMission and
     * sendAgreement.
     */
    val missionId by lazy { arguments?.getString(PARAM_MISSION_ID).orEmpty() }
    private val isBehavioral by lazy { arguments?.getBoolean(PARAM_IS_BEHAVIORAL, false) ?: false }


    /**
     * Taken from the activity's ViewModelProvider, so this dialog shares the instance with
     * anything else in the same activity that asks for it.
     */
    lateinit var viewModel: ShoppingMissionDetailsViewModel
    /**
     * Once true it stays true, and invokeListener and onDismiss stop calling the listener.
     */
    private var agreementAccepted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        viewModel = ViewModelProvider(requireActivity())[ShoppingMissionDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadMission(missionId)
        // Bound to viewLifecycleOwner, so updates stop arriving once the dialog's view is
        // destroyed.
        viewModel.observeViewState.observe(viewLifecycleOwner) {
            when (it) {
                is ShoppingMissionDetailsViewModel.ViewState.Error -> {
                    dismiss()
                }

                is ShoppingMissionDetailsViewModel.ViewState.Loading -> {
                    binding.progressBar.show()
                    // The confirm button is turned back on only by the checkbox listener, never by
                    // the ShowDetails branch.
                    binding.agreementCheck.isEnabled = false
                    binding.agreementConfirmButton.isEnabled = false
                }

                is ShoppingMissionDetailsViewModel.ViewState.ShowDetails -> {
                    // invokeListener only reports here; the sheet closes at once when the status
                    // is known and past AwaitingConsent, otherwise the rules are shown.
                    if (invokeListener(it.mission, false)) dismiss() else {
                        binding.progressBar.hide()
                        binding.agreementCheck.isEnabled = true
                        showAgreement(it)
                    }
                }
            }
        }
    }

    private fun showAgreement(viewState: ShoppingMissionDetailsViewModel.ViewState.ShowDetails) = with(binding) {
        // The link target is the regulationsLink only when buttonAction is a ShowAgreement.
        agreementText.setHtmlText(
            "Zapoznałem/łam się z treścią <a href='${(viewState.buttonAction as? ShoppingMissionDetailsViewModel.ButtonAction.ShowAgreement)?.regulationsLink}'>regulaminu</a> zabawy “Misja w Drogerii Aster”, w tym z klauzulą informacyjną dotyczącą przetwarzania danych osobowych, i akceptuję jego treść."
        )
        // Lets the text react to taps on its embedded link.
        agreementText.movementMethod = SaveMovementCheck()
        agreementConfirmButton.setOnClickListener {
            confirmRegistration()
        }
        // Behavioral missions get two bullet points, others three, with the middle one depending
        // on missionContainsQuestion.
        agreementBody.setBulletPoints(if (!isBehavioral) prepareShoppingMissionContent(viewState) else prepareBehavioralMissionContent())
        agreementCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.agreementConfirmButton.isEnabled = isChecked
        }
        // The error view is visible only for non-behavioral missions.
        agreementError.isVisible = !isBehavioral
    }

    private fun prepareShoppingMissionContent(viewState: ShoppingMissionDetailsViewModel.ViewState.ShowDetails): List<String> = buildList {
        add("Odkryj Misję do wykonania i podejmij wyzwanie, które przed Tobą stawiamy!")
        add(
            if (viewState.mission.missionContainsQuestion)
                "Wykonaj je w określonym czasie i odpowiedz na pytanie!" else
                "Wykonaj je w określonym czasie."
        )
        add("Zdobywaj nagrody i odkrywaj kolejne misje.")
    }

    private fun prepareBehavioralMissionContent(): List<String> {
        return buildList {
            add("Odkryj Misję do wykonania i podejmij wyzwanie, które przed Tobą stawiamy!")
            add("Zdobywaj nagrody i odkrywaj kolejne misje.")
        }
    }

    private fun confirmRegistration() {
        if (binding.agreementCheck.isChecked) {
            viewModel.sendAgreement(binding.agreementCheck.isChecked, missionId, isBehavioral)
            // Adds an observer for the state that follows sendAgreement; any emitted state hides
            // the progress bar, and a ShowDetails reports the status and closes the sheet.
            viewModel.observeViewState.observe(viewLifecycleOwner) {
                binding.progressBar.hide()
                if (it is ShoppingMissionDetailsViewModel.ViewState.ShowDetails) {
                    invokeListener(it.mission)
                }
            }
        }
    }

    // Returns true when the mission has a status that no longer awaits consent.
    private fun invokeListener(mission: Mission, dismiss: Boolean = true): Boolean {
        // Only MissionInProgress and BehavioralMission carry a status; any other Mission gives
        // null.
        val shoppingMissionStatus = when (mission) {
            is Mission.MissionInProgress -> {
                mission.shoppingMissionStatus
            }

            is BehavioralMission -> mission.shoppingMissionStatus
            else -> null
        }
        // The listener gets true for any status other than AwaitingConsent, null included, and is
        // not called again once it has received true. The
        // return value is true only for a non-null status past AwaitingConsent.
        val accepted = shoppingMissionStatus != ShoppingMissionStatus.AwaitingConsent
        if (!agreementAccepted) agreementListener?.invoke(accepted)
        agreementAccepted = agreementAccepted || accepted
        if (dismiss) {
            dismiss()
        }
        // Example: with a null status the listener gets true but this returns false; with
        // AwaitingConsent both are false.
        return shoppingMissionStatus != null && shoppingMissionStatus != ShoppingMissionStatus.AwaitingConsent
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            // The cast throws when the last state is not ShowDetails, such as Loading, Error or no
            // value yet; dismiss is false because the sheet is already closing.
            invokeListener((viewModel.observeViewState.value as ShoppingMissionDetailsViewModel.ViewState.ShowDetails).mission, dismiss = false)
        } catch (e: Exception) {
            // Ensures the listener still hears a result when no mission could be read, unless it
            // already received true.
            if (!agreementAccepted) agreementListener?.invoke(false)
        }
    }

    companion object {
        /**
         * Parameters go into arguments so the fragment framework keeps them when it re-creates the
         * dialog.
         */
        fun newInstance(missionId: String, isBehavioral: Boolean = false) = ShoppingMissionAgreementBottomDialog().apply {
            val bundle = bundleOf(
                PARAM_MISSION_ID to missionId,
                PARAM_IS_BEHAVIORAL to isBehavioral,
            )
            arguments = bundle
        }

        const val PARAM_MISSION_ID = "missionId"
        const val PARAM_IS_BEHAVIORAL = "isBehavioral"
    }
}
