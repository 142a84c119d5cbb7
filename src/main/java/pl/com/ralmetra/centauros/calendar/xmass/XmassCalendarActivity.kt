/*
 * Hosts the Xmass calendar screen by asking the view model to load calendar details and then
 * reacting to each emitted XmassState. Content states swap in the tree, coupon or congratulation
 * fragment. Gating states open bottom dialogs for the agreement, club membership or login. Each
 * dialog either retries the load on success or finishes the activity on refusal or back press, so
 * the screen stays open only once its gate is passed. Errors appear as a snackbar whose detail
 * depends on a build flag.
 */
package pl.com.ralmetra.centauros.calendar.xmass

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.calendar.xmass.dialog.XmassAgreementBottomDialog
import pl.com.ralmetra.centauros.calendar.xmass.fragment.XmassCalendarCongratulationFragment
import pl.com.ralmetra.centauros.calendar.xmass.fragment.XmassCalendarCouponFragment
import pl.com.ralmetra.centauros.calendar.xmass.fragment.XmassCalendarDetailsFragment
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityXmassBinding
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class XmassCalendarActivity :
    Hilt_XmassCalendarActivity<XmassViewModel, ActivityXmassBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityXmassBinding.inflate(inflater, container, false)

    override val viewModelClass: Class<XmassViewModel>
        get() = XmassViewModel::class.java
    override val analyticsName: String
        get() = "kalendarz adwentowy"

    /**
     * Created on the first ShowTree state and reused on later ones, while the coupon and
     * congratulation fragments are new instances each time.
     */
    val treeFragment by lazy {
        XmassCalendarDetailsFragment()
    }

    /**
     * Remembers the last agreement dialog so the AgreementRequired branch can tell whether one is
     * still attached; nothing here resets it to null.
     */
    var agreementBottomDialog: XmassAgreementBottomDialog? = null

    override fun activityCrated() {
        // Starts the request that drives every state below; the dialog success callbacks call it
        // again to re-check access once a gate is passed.
        viewModel.loadCalendarDetails()
        viewModel.viewState.observe(this) { viewState ->
            binding.progressBar.hide()
            when(viewState) {
                XmassViewModel.XmassState.Loading -> {
                    binding.progressBar.show()
                }
                is XmassViewModel.XmassState.ShowCongratulation -> {
                    changeFragment(XmassCalendarCongratulationFragment(), true, "")
                }
                is XmassViewModel.XmassState.ShowCoupon -> {
                    changeFragment(XmassCalendarCouponFragment(), true, "")
                }
                is XmassViewModel.XmassState.ShowTree -> {
                    changeFragment(treeFragment, false, "")
                }
                is XmassViewModel.XmassState.Error -> {
                    // With the ChangeApi flag set, the server message is appended to the text;
                    // otherwise a generic error text is shown.
                    if (BuildConfig.ChangeApi == true) {
                        TSnackBarHelper.showNegative(binding.root, "Błąd ${viewState.message}")
                    } else {
                        TSnackBarHelper.showNegative(binding.root, "Błąd przy pobieraniu danych")
                    }
                }
                is XmassViewModel.XmassState.AgreementRequired -> {
                    // A new agreement dialog is created only when none exists or the previous one
                    // is no longer added, so repeated AgreementRequired states do not stack dialogs.
                    if(agreementBottomDialog == null || !agreementBottomDialog!!.isAdded) {
                        val dialog = XmassAgreementBottomDialog()
                        agreementBottomDialog = dialog
                        // The dialog reports false when the user backs out or cancels, which
                        // closes the calendar. It reports true once its view model reaches
                        // ShowTree, after which details are reloaded with true through the
                        // dialog's activity-scoped view model.
                        dialog.agreementListener = {
                            if(!it) {
                                finish()
                            } else {
                                dialog.viewModel.loadCalendarDetails(true)
                            }
                        }
                        dialog.show(supportFragmentManager, "XmassAgreementBottomDialog")
                    }
                }
                is XmassViewModel.XmassState.ClubRequired -> {
                    // No reference is kept here, so every ClubRequired state shows a fresh dialog;
                    // success reloads details, and both fail and back press close the activity.
                    CrmRequiredBottomDialog().apply {
                        setSuccess {
                            viewModel.loadCalendarDetails()
                        }
                        setFail {
                            finish()
                        }
                        setBackPress {
                            finish()
                        }
                        show(supportFragmentManager, "CrmRequiredBottomDialog")
                    }
                }
                is XmassViewModel.XmassState.LoginRequired -> {
                    // Same shape as the club gate: a new dialog per state, with back press and
                    // failure both finishing the activity.
                    LoginRequiredBottomDialog().apply {
                        setSuccess {
                            //log in completed -> check registration
                            viewModel.loadCalendarDetails()
                        }
                        setFail {
                            finish()
                        }
                        setBackPress {
                            finish()
                        }
                        show(supportFragmentManager, "LoginRequiredBottomDialog")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Kept as an ISO-8601 UTC timestamp string, not as a parsed date object.
         */
        const val LAST_DAY_STRING = "2024-12-24T00:00:00Z"

        /**
         * Builds an explicit intent with no extras, since all screen data comes from the view
         * model's load.
         */
        fun prepareIntent(context: Context) =
            Intent(context, XmassCalendarActivity::class.java)
    }
}
