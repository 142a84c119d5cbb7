/*
 * Builds a loyalty-program screen from two serialized arguments: a discount progress bar, a status
 * label, a child's birth date and an add-child button, plus buttons that open other activities.
 * The newsletter switch is driven by the view model: loadNewsletterAgreements leads to a status
 * value that sets the switch and wires its listener. Switching it on subscribes, and switching it
 * off opens a resign dialog. The progress LiveData shows a spinner and locks the switch while a
 * request runs. Link-status values from the share button and messages from the result LiveData
 * come back through the same observers, which live only as long as the view.
 */
package pl.com.ralmetra.centauros.rossne.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import coroutines.onCheckedChange
import dagger.hilt.android.AndroidEntryPoint
import links.mapToV6
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.profile.dialog.NewsletterResignDialog
import pl.com.ralmetra.centauros.profile.model.RossneActiveProgramsInfos
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.rossne.RossneAddBabyActivityV6
import pl.com.ralmetra.centauros.rossne.RossneChangeStatusActivityV6
import pl.com.ralmetra.centauros.rossne.RossneLinkAccountActivityV6
import pl.com.ralmetra.centauros.rossne.RossneLinkAccountSummaryActivityV6
import pl.com.ralmetra.centauros.rossne.viewModel.ExpectingBabyViewModel
import pl.com.ralmetra.centauros.rossne.viewModel.RossneViewModel.RossneViewState
import pl.com.ralmetra.centauros.rossne.views.RossneAddView
import pl.com.ralmetra.centauros.rossne.views.RossneDateView
import pl.com.ralmetra.centauros.rossne.views.RossneProgressView
import pl.com.ralmetra.centauros.rossne.views.RossneStatusView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import java.util.Date

@AndroidEntryPoint
class ExpectingBabyFragment : BaseViewModelFragment<ExpectingBabyViewModel>() {

    // Layout resource id of the expecting-baby screen
    override val layoutId = R.layout.fragment_rossne_expecting_baby
    /**
     * View-model class passed to the base fragment, matching its type parameter.
     */
    override val viewModelClass = ExpectingBabyViewModel::class.java

    /**
     * Both arguments are cast to non-null types, so if either one is missing from the arguments
     * bundle, the cast of null throws before anything is bound.
     */
    override fun initUi() {
        val rossneActiveProgramsInfos =
            arguments?.getSerializable("rossneActiveProgramsInfos") as RossneActiveProgramsInfos
        val userLoyaltyProfile =
            arguments?.getSerializable("userLoyaltyProfile") as UserLoyaltyProfile

        // The bar fill is the current discount as a percentage of the next one: current 5 and new
        // 10 give 100 / 10 * 5 = 50. When both are equal there is no next level, so the bar is
        // full and no next discount is set.
        if (rossneActiveProgramsInfos.currentDiscount != rossneActiveProgramsInfos.newDiscount) {
            requireView().findViewById<RossneProgressView>(R.id.rossneProgress)
                .setProgress(
                    (100f / (rossneActiveProgramsInfos.newDiscount.toFloat()) * (rossneActiveProgramsInfos.currentDiscount).toFloat())
                )
            requireView().findViewById<RossneProgressView>(R.id.rossneProgress)
                .setNextDiscount(rossneActiveProgramsInfos.newDiscount)
        } else {
            requireView().findViewById<RossneProgressView>(R.id.rossneProgress).setProgress(100f)
        }

        // Called after the progress setup, and it sets the discount and today text on the same
        // progress view.
        bindProgramInfo(rossneActiveProgramsInfos, userLoyaltyProfile)

        // Uses the server-supplied tab text when present, otherwise the fixed expecting-baby
        // string.
        if (rossneActiveProgramsInfos.programTabText != null)
            requireView().findViewById<RossneStatusView>(R.id.rossneStatus)
                .setStatus(rossneActiveProgramsInfos.programTabText)
        else
            requireView().findViewById<RossneStatusView>(R.id.rossneStatus)
                .setStatus(getString(R.string.roosne_expecting_baby))

        // Each click listener captures the argument objects read above, so clicks act on the
        // values from when the view was created.
        requireView().findViewById<MaterialButton>(R.id.rossneProducts).setOnClickListener {
            openPromotionProducts(
                rossneActiveProgramsInfos,
                this
            )
        }
        requireView().findViewById<TextView>(R.id.rossneStatusChange)
            .setOnClickListener { openStatusChange(this, userLoyaltyProfile) }
        requireView().findViewById<MaterialButton>(R.id.shareDiscount)
            .setOnClickListener { shareDiscount(this) }
        requireView().findViewById<LinearLayout>(R.id.clubRules)
            .setOnClickListener { openClubRules(this) }
        // The load result arrives through the status LiveData, which keeps its latest value.
        // Observing right after the request still receives it.
        viewModel.loadNewsletterAgreements()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its last value to each new observer. Resetting here keeps state left from
        // this view, such as a link state that starts an activity, from replaying into the next
        // view.
        viewModel.reset()
    }

    private fun observeViewModel() {
        // The observers are bound to viewLifecycleOwner, so they stop with the view and
        // requireView inside them has a view to work on.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { updateProgress(this, it) }
        viewModel.status.observe(viewLifecycleOwner) { handleNewsletterState(this, it) }
        viewModel.result.observe(viewLifecycleOwner) { showNewsletterMessage(this, it) }
    }

    /**
     * Public and guarded by the null check below, so it does nothing when called while no view
     * exists.
     */
    fun bindProgramInfo(
        rossneActiveProgramsInfos: RossneActiveProgramsInfos,
        userLoyaltyProfile: UserLoyaltyProfile
    ) {
        // The view may not exist yet (or any more); nothing to bind then
        view?.findViewById<RossneProgressView>(R.id.rossneProgress)
            ?: return

        requireView().findViewById<RossneProgressView>(R.id.rossneProgress)
            .setDiscount(rossneActiveProgramsInfos.currentDiscount)
        requireView().findViewById<RossneProgressView>(R.id.rossneProgress).setTodayText()

        // Only the first child's birth date is shown. A null or empty kids list, or a null date,
        // leaves the date view as it is.
        var birthday: Date?
        rossneActiveProgramsInfos.kids?.firstOrNull()?.let {
            birthday = it.birthDate
            birthday?.let { birthdayn ->
                requireView().findViewById<RossneDateView>(R.id.birthday).setBirthday(birthdayn)
            }
        }

        requireView().findViewById<TextView>(R.id.changeStatus).isVisible =
            rossneActiveProgramsInfos.promptStatusChange

        // Defaults to 1 when the profile has no rossne data or its kids list is null. With maxKids
        // 3 and 2 kids the add button shows, and with 3 kids it hides.
        var countKids = 1
        userLoyaltyProfile.rossne?.run {
            this.kids?.let {
                countKids = it.size
            }
        }
        // A null rossne on the profile throws here.
        if (countKids < userLoyaltyProfile.rossne!!.maxKids) {
            requireView().findViewById<RossneAddView>(R.id.addImParent).isVisible = true
            requireView().findViewById<RossneAddView>(R.id.addImParent)
                .setOnClickListener { openAddBaby(this, userLoyaltyProfile) }
        } else {
            requireView().findViewById<RossneAddView>(R.id.addImParent).isVisible = false
        }
    }

    /**
     * While a request runs, the spinner shows and the switch is disabled so it cannot be toggled
     * mid-request.
     */
    private fun updateProgress(
        self: ExpectingBabyFragment,
        isProgress: Boolean
    ) {
        self.requireView().findViewById<ProgressBar>(R.id.progress_bar).isVisible = isProgress
        self.requireView().findViewById<SwitchCompat>(R.id.newsletter).isEnabled = !isProgress
    }

    private fun handleNewsletterState(
        self: ExpectingBabyFragment, state: RossneViewState?
    ) {
        state ?: return
        when (state) {
            is RossneViewState.NoneState -> {
                // NoneState opens account linking without a card, Linked passes the card, and
                // LinkedState opens the summary.
                self.startActivity(RossneLinkAccountActivityV6.createIntent(self.requireContext()))
                return
            }
            is RossneViewState.Linked -> {
                self.startActivity(RossneLinkAccountActivityV6.createWithLinkedCardIntent(self.requireContext(), state.card))
            }
            is RossneViewState.LinkedState -> {
                self.startActivity(RossneLinkAccountSummaryActivityV6.createIntent(self.requireContext(), state.loyaltyProfile))
            }
            is RossneViewState.NewsletterAgreement -> {
                val newsletterAgreement = state.agreement
                // The listener is detached before isChecked is set, so restoring the saved value
                // does not count as a user toggle that would subscribe or open the resign dialog.
                self.requireView().findViewById<SwitchCompat>(R.id.newsletter)
                    .setOnCheckedChangeListener(null)
                self.requireView().findViewById<SwitchCompat>(R.id.newsletter).isChecked =
                    newsletterAgreement.isChecked
                self.requireView().findViewById<SwitchCompat>(R.id.newsletter)
                    .onCheckedChange { _, _ ->
                        if (self.requireView().findViewById<SwitchCompat>(R.id.newsletter).isChecked) {
                            self.viewModel.subscribeNewsletter()
                        } else {
                            // The switch stays disabled while the dialog is up. Dismiss and cancel
                            // re-enable it, while resign relies on the progress flag.
                            self.requireView().findViewById<SwitchCompat>(R.id.newsletter).isEnabled =
                                false
                            // The agreement's confirmation HTML becomes the dialog message when
                            // present. Otherwise a dialog without arguments is used.
                            val resignDialog =
                                newsletterAgreement.unsubscribeConfirmationHtml?.let { unsubscribeMessage ->
                                    NewsletterResignDialog.newInstance(unsubscribeMessage)
                                }
                                    ?: NewsletterResignDialog()
                            // On any dismissal, the switch goes back to the stored agreement value
                            // and is enabled again.
                            resignDialog.setOnDismiss { self.resetNewsletterSwitch() }
                            resignDialog.setOnResignClick { dialog, _ ->
                                self.confirmResign(dialog)
                            }
                            resignDialog.setOnCancelClick { dialog, _ ->
                                self.cancelResign(dialog)
                            }
                            // Shown on the child fragment manager so the dialog is tied to this
                            // fragment.
                            resignDialog.show(self.childFragmentManager, "DIALOG")
                        }
                    }
            }
            else -> {}
        }
    }

    private fun showNewsletterMessage(
        self: ExpectingBabyFragment,
        state: RossneViewState?
    ) {
        state ?: return
        // The subscribed state is matched by type and the unsubscribed state by equality. Any
        // other value, including link states, shows nothing.
        when (state) {
            is RossneViewState.NewsletterSubscribedState ->
                TSnackBarHelper.show(
                    self.requireView(),
                    self.getString(R.string.rossne_add_newsletter)
                )
            RossneViewState.NewsletterUnsubscribedState ->
                TSnackBarHelper.show(
                    self.requireView(),
                    self.getString(R.string.rossne_remove_newsletter)
                )
            else -> {}
        }
    }

    private fun ExpectingBabyFragment.resetNewsletterSwitch() {
        viewModel.restoreNewsletterState()
        requireView().findViewById<SwitchCompat>(R.id.newsletter).isEnabled = true
    }

    private fun ExpectingBabyFragment.confirmResign(dialog: DialogInterface) {
        // postValue delivers on the main thread later. The spinner and the switch lock appear
        // through updateProgress before or around the unsubscribe request.
        viewModel.progressLiveData.postValue(true)
        viewModel.unsubscribeNewsletter()
    }

    private fun ExpectingBabyFragment.cancelResign(dialog: DialogInterface) {
        viewModel.restoreNewsletterState()
        // Cancel dismisses the dialog itself, which also runs the dismiss callback that restores
        // the switch.
        dialog.dismiss()
        requireView().findViewById<SwitchCompat>(R.id.newsletter).isEnabled = true
    }

    private fun openPromotionProducts(
        rossneActiveProgramsInfos: RossneActiveProgramsInfos,
        self: ExpectingBabyFragment
    ) {
        // Does nothing when no promotion URL is set. The URL is mapped before CatalogV6Activity
        // receives it.
        rossneActiveProgramsInfos.promotionProductsUrl?.let {
            self.startActivity(
                self.context?.let { ctx ->
                    CatalogV6Activity.createIntent(
                        ctx,
                        Uri.parse(rossneActiveProgramsInfos.promotionProductsUrl).mapToV6()
                    )
                }
            )
        }
    }

    private fun openStatusChange(
        self: ExpectingBabyFragment,
        userLoyaltyProfile: UserLoyaltyProfile
    ) {
        self.startActivity(
            RossneChangeStatusActivityV6.createIntent(
                self.requireActivity(),
                userLoyaltyProfile
            )
        )
    }

    private fun shareDiscount(self: ExpectingBabyFragment) {
        // The link state comes back through the status LiveData, and handleNewsletterState then
        // starts the linking or summary activity.
        viewModel.checkLinkStatus()
    }

    private fun openClubRules(self: ExpectingBabyFragment) {
        // ACTION_VIEW with the rules address lets the system choose an app, such as a browser, to
        // open it.
        val intent = Intent(Intent.ACTION_VIEW)
        // String resource holding the club rules address
        intent.data = Uri.parse(getString(R.string.rossne_club_rules_url))
        self.startActivity(intent)
    }

    private fun openAddBaby(
        self: ExpectingBabyFragment,
        userLoyaltyProfile: UserLoyaltyProfile
    ) {
        // Started from the hosting activity's context with the full profile, so the add-child
        // screen gets the same profile the button was shown for.
        self.startActivity(
            RossneAddBabyActivityV6.createIntent(self.requireActivity(), userLoyaltyProfile)
        )
    }

}
