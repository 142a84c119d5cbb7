/*
 * Shows a parent's loyalty-program screen from three fragment arguments: the program info, the
 * loyalty profile and an expecting-baby flag. initUi binds the kid list and add buttons, wires the
 * products and rules links, asks the view model to load newsletter agreements and then observes
 * three LiveData streams. The status stream drives the newsletter switch and the account-link
 * screens, the result stream shows snackbars, and the progress stream toggles the spinner and
 * switch. Unchecking the switch opens a resign dialog whose buttons call back into the view model.
 */
package pl.com.ralmetra.centauros.rossne.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import deeplink.toDeeplink
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import kotlinx.android.synthetic.main.view_parent_above_4.*
import listeners.onCheckedChanged
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.profile.dialog.NewsletterResignDialog
import pl.com.ralmetra.centauros.profile.model.RossneActiveProgramsInfos
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.rossne.RossneAddBabyActivityV6
import pl.com.ralmetra.centauros.rossne.RossneExpectingBabyAddActivityV6
import pl.com.ralmetra.centauros.rossne.RossneLinkAccountActivityV6
import pl.com.ralmetra.centauros.rossne.RossneLinkAccountSummaryActivityV6
import pl.com.ralmetra.centauros.rossne.viewModel.ParentAbove4ViewModel
import pl.com.ralmetra.centauros.rossne.viewModel.RossneViewModel

@AndroidEntryPoint
class ParentAbove4Fragment : Hilt_ParentAbove4Fragment<ParentAbove4ViewModel>() {

    override val layoutId: Int = R.layout.view_parent_above_4
    override val viewModelClass: Class<ParentAbove4ViewModel> = ParentAbove4ViewModel::class.java

    override fun initUi() {
        // The `as` casts are to non-null types, so a missing arguments bundle or key fails with an
        // exception here.
        val rossneActiveProgramsInfos =
            arguments?.getSerializable("rossneActiveProgramsInfos") as RossneActiveProgramsInfos
        // getBoolean returns false for a missing key; the `!!` below only fails when arguments
        // itself is null.
        val isNextBaby = arguments?.getBoolean("isExpectingBaby")
        val userLoyaltyProfile = arguments?.getSerializable("userLoyaltyProfile") as UserLoyaltyProfile
        bindContent(rossneActiveProgramsInfos, userLoyaltyProfile, isNextBaby!!)
        // Falls back to the label resource when the program sends no tab text.
        rossneStatus.setStatus(rossneActiveProgramsInfos.programTabText ?: getString(R.string.rossne_parent_above_4_label))
        rossneProducts.setOnClickListener { openPromotionProducts(rossneActiveProgramsInfos, this) }
        clubRules.setOnClickListener { openClubRules(this) }
        // Loading before observing is fine, because LiveData hands the latest value to an observer
        // added later.
        viewModel.loadNewsletterAgreements()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass tears down the view.
        viewModel.clearState()
    }

    fun bindContent(rossneModel: RossneActiveProgramsInfos, userLoyaltyProfile: UserLoyaltyProfile, isExpectingBaby: Boolean) {
        // Example: with maxKids 3, two kids and no expected baby, both buttons show; with three
        // kids, both are hidden; when a baby is expected and there are two kids, only addNextChild
        // shows.
        if (canAddChild(userLoyaltyProfile, isExpectingBaby)) {
            addNextChild.isVisible = true
            addNextChild.setOnClickListener { openAddChild(this, userLoyaltyProfile) }
        } else {
            addNextChild.isVisible = false
        }
        // A null kid list is shown as empty.
        rossneChildren.setItems(rossneModel.kids.orEmpty())
        if (!isExpectingBaby && canAddChild(userLoyaltyProfile, isExpectingBaby)) {
            addExpectingBaby.isVisible = true
            addExpectingBaby.setOnClickListener { openAddExpectingBaby(this, userLoyaltyProfile) }
        } else {
            addExpectingBaby.isVisible = false
        }
    }

    /**
     * Both branches compare the same values, so the result depends only on the kid count being
     * below rossne.maxKids, and the flag never changes it.
     */
    fun canAddChild(userLoyaltyProfile: UserLoyaltyProfile, isExpectingNextBaby: Boolean): Boolean {
        return if (isExpectingNextBaby) {
            userLoyaltyProfile.rossne.kids.size < userLoyaltyProfile.rossne.maxKids
        } else {
            userLoyaltyProfile.rossne.kids.size < userLoyaltyProfile.rossne.maxKids
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which
        // matches the clearState call in onDestroyView.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            updateProgress(this, it)
        }
        viewModel.status.observe(viewLifecycleOwner) { handleLinkState(it) }
        viewModel.result.observe(viewLifecycleOwner) { showNewsletterMessage(it) }
    }

    private fun showNewsletterMessage(state: RossneViewModel.RossneViewState?) {
        when (state) {
            is RossneViewModel.RossneViewState.NewsletterSubscribedState -> {
                TSnackBarHelper.show(requireView(), getString(R.string.rossne_add_newsletter))
            }

            // This state is compared as a single object, while the subscribed state is matched by
            // type.
            RossneViewModel.RossneViewState.NewsletterUnsubscribedState -> {
                TSnackBarHelper.show(requireView(), getString(R.string.rossne_remove_newsletter))
            }

            else -> { /* Nothing to do here */
            }
        }
    }

    private fun handleLinkState(state: RossneViewModel.RossneViewState?) {
        when (state) {
            is RossneViewModel.RossneViewState.NewsletterAgreement -> {
                // The old listener is removed first so that setting isChecked from the loaded
                // state does not subscribe or open the dialog.
                newsletter.setOnCheckedChangeListener(null)
                newsletter.isChecked = state.value.isChecked
                // The new listener captures this state, so the dialog uses the confirmation HTML
                // from the most recent agreement.
                newsletter.onCheckedChanged { _, _ ->
                    if (newsletter.isChecked) {
                        viewModel.subscribeNewsletter()
                    } else {
                        // The switch stays disabled while the dialog is open; cancel, dismiss or a
                        // finished progress update enables it again.
                        newsletter.isEnabled = false
                        val confirmationHtml = state.value.unsubscribeConfirmationHtml
                        // Without confirmation HTML the dialog is built with its no-argument
                        // constructor.
                        val dialog = if (confirmationHtml != null) {
                            NewsletterResignDialog.newInstance(confirmationHtml)
                        } else {
                            NewsletterResignDialog()
                        }
                        dialog.onCancelTapped { onResignCancelled() }
                        dialog.onConfirmTapped { dialogInterface, i -> onResignConfirmed(dialogInterface, i) }
                        dialog.onDismissTapped { dialogInterface, i -> onResignDismissed(dialogInterface, i) }
                        dialog.show(childFragmentManager, "DIALOG")
                    }
                }
            }

            is RossneViewModel.RossneViewState.NoneState -> {
                // Each link state opens a different screen: no account opens linking with no
                // account, Linked opens linking with the account, and LinkedState opens the
                // summary.
                startActivity(RossneLinkAccountActivityV6.newInstance(requireContext()))
            }

            is RossneViewModel.RossneViewState.Linked -> {
                startActivity(RossneLinkAccountActivityV6.newInstance(requireContext(), state.rossneAccount))
            }

            is RossneViewModel.RossneViewState.LinkedState -> {
                startActivity(RossneLinkAccountSummaryActivityV6.newInstance(requireContext(), state.rossneAccount))
            }

            else -> {}
        }
    }

    private fun onResignCancelled() {
        // Unlike onResignDismissed, this does not dismiss the dialog itself.
        viewModel.onNewsletterToggle()
        newsletter.isEnabled = true
    }

    private fun onResignConfirmed(dialogInterface: DialogInterface, i: Int) {
        // Posting true shows the spinner and keeps the switch disabled through updateProgress
        // until the view model posts false.
        viewModel.progressLiveData.postValue(true)
        viewModel.unsubscribeNewsletter()
    }

    private fun onResignDismissed(dialogInterface: DialogInterface, i: Int) {
        viewModel.onNewsletterToggle()
        dialogInterface.dismiss()
        newsletter.isEnabled = true
    }

    companion object {

        /**
         * The companion helpers take the fragment as a parameter because they cannot reach its
         * members directly.
         */
        private fun openAddChild(fragment: ParentAbove4Fragment, userLoyaltyProfile: UserLoyaltyProfile) {
            fragment.startActivity(
                RossneAddBabyActivityV6.newInstance(
                    fragment.requireActivity(),
                    userLoyaltyProfile
                )
            )
        }

        private fun openAddExpectingBaby(fragment: ParentAbove4Fragment, userLoyaltyProfile: UserLoyaltyProfile) {
            fragment.startActivity(
                RossneExpectingBabyAddActivityV6.newInstance(
                    fragment.requireActivity(),
                    userLoyaltyProfile
                )
            )
        }

        private fun openClubRules(fragment: ParentAbove4Fragment) {
            val rulesUrl = fragment.getString(R.string.rossne_track_rules_url)
            // An implicit ACTION_VIEW intent; startActivity throws ActivityNotFoundException when
            // no app can open the URL.
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(rulesUrl)
            fragment.startActivity(i)
        }

        private fun openPromotionProducts(rossneActiveProgramsInfos: RossneActiveProgramsInfos, fragment: ParentAbove4Fragment) {
            // Nothing happens when the program has no promotion products URL.
            rossneActiveProgramsInfos.promotionProductsUrl?.let { url ->
                val promotionProductsIntent = fragment.context?.let {
                    CatalogV6Activity.newInstance(it, Uri.parse(url).toDeeplink())
                }
                fragment.startActivity(promotionProductsIntent)
            }
        }

        private fun updateProgress(fragment: ParentAbove4Fragment, show: Boolean) {
            // Showing progress disables the newsletter switch, and hiding it enables the switch
            // again.
            fragment.progress_bar.isVisible = show
            fragment.newsletter.isEnabled = !show
        }

    }
}
