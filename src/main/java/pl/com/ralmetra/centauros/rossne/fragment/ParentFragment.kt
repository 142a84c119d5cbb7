/*
 * Shows the parent tab of a loyalty programme and wires its buttons, switch and dialogs to a
 * shared view model. Programme info, the loyalty profile and the expecting flag come from the
 * fragment arguments. They drive a discount progress bar, a children list and two "add" widgets
 * whose visibility depends on the kid limit. Taps and the newsletter switch call the view model.
 * Observers on its progress, status and action streams then disable controls, open follow-up
 * screens or show snackbars. The view model state is reset when the view is destroyed.
 */
package pl.com.ralmetra.centauros.rossne.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.SwitchCompat
import androidx.core.net.toUri

import com.google.android.material.button.MaterialButton

import viewcoroutines.doOnCheckedChange

import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.profile.dialog.NewsletterResignDialog
import pl.com.ralmetra.centauros.profile.model.RossneActiveProgramsInfos
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.rossne.RossneAddBabyActivityV6
import pl.com.ralmetra.centauros.rossne.RossneExpectingBabyAddActivityV6
import pl.com.ralmetra.centauros.rossne.RossneLinkAccountActivityV6
import pl.com.ralmetra.centauros.rossne.RossneLinkAccountSummaryActivityV6
import pl.com.ralmetra.centauros.rossne.viewModel.ParentViewModel
import pl.com.ralmetra.centauros.rossne.viewModel.RossneViewModel
import pl.com.ralmetra.centauros.rossne.views.RossneAddView
import pl.com.ralmetra.centauros.rossne.views.RossneChildrenView
import pl.com.ralmetra.centauros.rossne.views.RossneProgressView
import pl.com.ralmetra.centauros.rossne.views.RossneStatusView

import links.toCatalogLink

/**
 * The view model type and layout are supplied through the overridden properties, and initUi runs
 * once the view exists, since every step here goes through requireView.
 */
class ParentFragment : Hilt_ParentFragment<ParentViewModel>() {
    override val viewModelClass = ParentViewModel::class.java
    override val layoutId = R.layout.fragment_rossne_parent

    /**
     * Both serializable arguments must be present, because casting a null result to these non-null
     * types throws.
     */
    override fun initUi() {
        val rossneActiveProgramsInfos =
            arguments?.getSerializable("rossneActiveProgramsInfos") as RossneActiveProgramsInfos
        // Bundle.getBoolean gives false for a missing key, so this is null only when arguments
        // itself is null, and then the !! below throws.
        val isExpectingBaby = arguments?.getBoolean("isExpectingBaby")
        val userLoyaltyProfile =
            arguments?.getSerializable("userLoyaltyProfile") as UserLoyaltyProfile
        bindProgramInfo(rossneActiveProgramsInfos, userLoyaltyProfile, isExpectingBaby!!)

        // if text from BE is not available, show default text
        rossneActiveProgramsInfos.programTabText?.let {
            requireView().findViewById<RossneStatusView>(R.id.rossneStatus).setStatus(it)
        } ?: requireView().findViewById<RossneStatusView>(R.id.rossneStatus)
            .setStatus(getString(R.string.rossne_parent_label))

        requireView().findViewById<MaterialButton>(R.id.rossneProducts).setOnClickListener {
            // With no products URL the tap does nothing.
            rossneActiveProgramsInfos.promotionProductsUrl?.let { url ->
                startActivity(context?.let {
                    CatalogV6Activity.newIntent(it, url.toUri().toCatalogLink())
                })
            }
        }

        // The result of the link check arrives later through the status observer, which picks the
        // screen to open.
        requireView().findViewById<MaterialButton>(R.id.shareDiscount)
            .setOnClickListener { viewModel.checkLinkStatus() }

        requireView().findViewById<LinearLayout>(R.id.clubRules).setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.rossne_club_rules_url))
            )
            startActivity(browserIntent)
        }
        // This request fills the status stream with a NewsletterAgreement state, which sets up the
        // switch in observeViewModel.
        viewModel.loadNewsletterAgreements()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData passes its latest value to each new observer, so any state left here would
        // reach the observers of the next view created for this fragment.
        viewModel.resetState()
    }

    /**
     * Returns true while the number of kids is below maxKids; for example, 2 kids with a maxKids
     * of 3 gives true, and 3 of 3 gives false.
     */
    fun canAddKid(
        userLoyaltyProfile: UserLoyaltyProfile,
        isExpectingBaby: Boolean
    ): Boolean {
        return if (isExpectingBaby) {
            userLoyaltyProfile.rossne.kids.size < userLoyaltyProfile.rossne.maxKids
        } else {
            userLoyaltyProfile.rossne.kids.size < userLoyaltyProfile.rossne.maxKids
        }
    }

    fun bindProgramInfo(
        rossneActiveProgramsInfos: RossneActiveProgramsInfos,
        userLoyaltyProfile: UserLoyaltyProfile,
        isExpectingBaby: Boolean
    ) {
        // If the view is not created yet, nothing is bound.
        val setupProgress = view?.findViewById<RossneProgressView>(R.id.rossneProgress) ?: return
        if (rossneActiveProgramsInfos.currentDiscount != rossneActiveProgramsInfos.newDiscount) {
            // NEXT DISCOUNT DIFFERS, SHOW PROGRESS TOWARDS IT
            setupProgress.setProgress(100f / rossneActiveProgramsInfos.newDiscount.toFloat() * rossneActiveProgramsInfos.currentDiscount.toFloat())
            setupProgress.setNextDiscount(rossneActiveProgramsInfos.newDiscount)
        } else {
            // NO HIGHER DISCOUNT, PROGRESS IS FULL
            setupProgress.setProgress(100f)
        }
        // The label and discount are set before refresh so the redraw uses both.
        setupProgress.setNextDiscountLabel(rossneActiveProgramsInfos)
        setupProgress.setDiscount(rossneActiveProgramsInfos.currentDiscount)
        setupProgress.refresh()
        // SETUP CHILDREN
        requireView().findViewById<RossneChildrenView>(R.id.rossneChildren)
            .setItems(rossneActiveProgramsInfos.kids ?: emptyList())

        // SETUP 'ADD KID' WIDGET
        if (canAddKid(userLoyaltyProfile, isExpectingBaby)) {
            requireView().findViewById<RossneAddView>(R.id.addNextChild).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    startActivity(
                        RossneAddBabyActivityV6.newIntent(
                            requireActivity(),
                            userLoyaltyProfile
                        )
                    )
                }
            }
        } else {
            requireView().findViewById<RossneAddView>(R.id.addNextChild).apply {
                visibility = View.GONE
            }
        }

        // SETUP 'ADD EXPECTING BABY`
        if (!isExpectingBaby && canAddKid(userLoyaltyProfile, isExpectingBaby)) {
            requireView().findViewById<RossneAddView>(R.id.addExpectingBaby).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    startActivity(
                        RossneExpectingBabyAddActivityV6.newIntent(
                            requireActivity(),
                            userLoyaltyProfile
                        )
                    )
                }
            }
        } else {
            requireView().findViewById<RossneAddView>(R.id.addExpectingBaby).apply {
                visibility = View.GONE
            }
        }
    }

    private fun observeViewModel() {
        // While a request runs, the spinner shows and the newsletter switch is disabled, so the
        // user cannot toggle it twice in a row.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility =
                if (it) View.VISIBLE else View.GONE
            requireView().findViewById<SwitchCompat>(R.id.newsletter).isEnabled = !it
        }
        viewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                is RossneViewModel.RossneViewState.NewsletterAgreement -> {

                    val subscribeSwitch = requireView().findViewById<SwitchCompat>(R.id.newsletter)
                    // The old listener is removed before isChecked is set, so the switch can be
                    // set from the server without starting a subscribe or unsubscribe call.
                    subscribeSwitch.setOnCheckedChangeListener(null)
                    subscribeSwitch.isChecked = it.agreement.isChecked
                    // Turning the switch on subscribes at once. Turning it off first asks for
                    // confirmation, and the switch stays disabled until the dialog is dismissed or
                    // cancelled.
                    subscribeSwitch.doOnCheckedChange { _, _ ->
                        if (subscribeSwitch.isChecked) {
                            viewModel.subscribeNewsletter()
                        } else {
                            subscribeSwitch.isEnabled = false
                            // The default dialog is used when the agreement has no confirmation
                            // HTML. Otherwise that HTML is passed to newInstance.
                            val construct = when (it.agreement.unsubscribeConfirmationHtml) {
                                null -> NewsletterResignDialog()
                                else -> NewsletterResignDialog.newInstance(
                                    it.agreement.unsubscribeConfirmationHtml
                                )
                            }
                            construct
                                .apply {
                                    setOnDismiss {
                                        // Dismissing asks the view model for the newsletter state
                                        // again, which can restore the switch to its server value.
                                        viewModel.onNewsletterRequested()
                                        subscribeSwitch.isEnabled = true
                                    }
                                    setOnConfirm { _, _ ->
                                        viewModel.progressLiveData.postValue(true)
                                        viewModel.unsubscribeNewsletter()
                                    }
                                    setOnCancel { dialog, _ ->
                                        viewModel.onNewsletterRequested()
                                        dialog.dismiss()
                                        subscribeSwitch.isEnabled = true
                                    }
                                }
                                .show(childFragmentManager, "DIALOG")
                        }
                    }
                }

                is RossneViewModel.RossneViewState.NoneState -> {
                    // NoneState and Linked both open the link-account screen. Linked also passes
                    // its linkInfo, while LinkedState opens the summary screen instead.
                    startActivity(RossneLinkAccountActivityV6.newIntent(requireContext()))
                }

                is RossneViewModel.RossneViewState.Linked -> {
                    startActivity(
                        RossneLinkAccountActivityV6.newIntent(
                            requireContext(),
                            it.linkInfo
                        )
                    )
                }

                is RossneViewModel.RossneViewState.LinkedState -> {
                    startActivity(
                        RossneLinkAccountSummaryActivityV6.newIntent(
                            requireContext(),
                            it.linkSummary
                        )
                    )
                }
                else -> {}
            }
        }
        // The action stream shows a one-time snackbar for each subscribe or unsubscribe result,
        // and any other action is ignored.
        viewModel.action.observe(viewLifecycleOwner) {
            when (it) {
                is RossneViewModel.RossneViewState.NewsletterSubscribedState -> {
                    TSnackBarHelper.show(
                        requireView(),
                        getString(R.string.rossne_add_newsletter)
                    )
                }

                RossneViewModel.RossneViewState.NewsletterUnsubscribedState -> {
                    TSnackBarHelper.show(
                        requireView(),
                        getString(R.string.rossne_remove_newsletter)
                    )
                }

                else -> {}
            }
        }
    }
}
