/*
 * Lets the user link another account by email or, when opened with an email, shows that existing
 * link and offers to remove it. The mode is picked in onResume from the ROSSNE_LINK_ACCOUNT_EMAIL
 * extra, which the second newIntent sets, and it rewires the single sendInvitation button each
 * time. Input is checked locally by validateEmail before the view model is asked to send. The view
 * model's state LiveData then drives the outcome: a sent invitation opens the summary screen, and
 * an unlink closes this one.
 */
package pl.com.ralmetra.centauros.rossne

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.ralmetraClub.CrmUnlinkConfirmationDialog
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.databinding.ActivityRossneLinkAccountBinding
import pl.com.ralmetra.centauros.profile.LoginWorker
import pl.com.ralmetra.centauros.rossne.viewModel.RossneLinkAccountViewModel

@AndroidEntryPoint
class RossneLinkAccountActivityV6 : Hilt_RossneLinkAccountActivityV6<RossneLinkAccountViewModel, ActivityRossneLinkAccountBinding>() {


    public override val analyticsName: String
        get() = "Rossne łączenie kont"

    public override val viewModelClass: Class<RossneLinkAccountViewModel>
        get() = RossneLinkAccountViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityRossneLinkAccountBinding {
        return ActivityRossneLinkAccountBinding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        observeViewModel()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so the labels and the button's click listener always match
        // the extra. The linked branch disables editing because the shown email is the existing
        // link, not user input.
        if (intent.hasExtra(ROSSNE_LINK_ACCOUNT_EMAIL)) {
            binding.email.setText(intent.extras?.getString(ROSSNE_LINK_ACCOUNT_EMAIL))
            binding.email.isEnabled = false
            binding.label1.text = getString(R.string.profile_connected_email_label)
            binding.sendInvitation.text = getString(R.string.profile_connected_email_remove_connection)
            binding.sendInvitation.setOnClickListener {
                val dialog = CrmUnlinkConfirmationDialog()
                // Removal runs only when the user confirms in the dialog, and its outcome arrives
                // as UnLinkAccounts in observeViewModel.
                dialog.onClickDelete = { this.viewModel.removeLink() }
                dialog.show(this.supportFragmentManager, "DIALOG")
            }
        } else {
            binding.label1.text = getString(R.string.roosne_link_account_info)
            binding.sendInvitation.text = getString(R.string.rossne_settings_share_discount)
            binding.sendInvitation.setOnClickListener { sendInvitation() }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun observeViewModel() {
        viewModel.rossneLinkAccountViewState.observe(this) {
            // Null states are ignored, and HideProgress only dismisses the progress dialog without
            // leaving the screen.
            if (it == null) return@observe
            when (it) {
                is RossneLinkAccountViewModel.RossneLinkAccountViewState.SendInvitation -> {
                    firebaseAnalytics.logEvent(AnalyticsEvents.RossneShareDiscount())
                    Snackbar.make(
                            snackBarBaseView(),
                            getString(R.string.rossne_link_success_format, it.email),
                            Snackbar.LENGTH_LONG
                    ).show()
                    // After a successful send, a background login job is scheduled and a delivery
                    // change is broadcast. This screen is then replaced by the summary for the
                    // same email.
                    LoginWorker.scheduleJob()
                    broadcastHelper.deliveryChanged()
                    startActivity(RossneLinkAccountSummaryActivityV6.newIntent(this.context, it.email))
                    finish()
                }
                is RossneLinkAccountViewModel.RossneLinkAccountViewState.UnLinkAccounts -> {
                    Snackbar.make(
                        snackBarBaseView(),
                            getString(R.string.crm_unlink_user_success_format),
                            Snackbar.LENGTH_LONG
                    ).show()
                    finish()
                }

                is RossneLinkAccountViewModel.RossneLinkAccountViewState.HideProgress -> hideProgressDialog()
            }
        }
    }

    /**
     * Sends only when validation passes. Invalid input leaves its error on emailInput, and nothing
     * else happens.
     */
    fun sendInvitation() {
        val newEmail = "${binding.email.text}"
        val isEmailValid = validateEmail(newEmail)
        if (isEmailValid) {
            viewModel.sendInvitation(newEmail)
        }
    }

    private fun validateEmail(newEmail: String): Boolean {
        // An empty field gets the empty-input error. Non-empty text is matched against the
        // pattern, and the error is set or cleared accordingly, so a later valid attempt removes
        // an old message.
        return if (binding.email.length() > 0) {
            val emailPattern = Pattern.compile("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$")
            val isMatchingEmailFormat = emailPattern.matcher(newEmail).matches()
            if (!isMatchingEmailFormat) {
                binding.emailInput.error = getString(R.string.email_error_format)
                false
            } else {
                binding.emailInput.error = null
                true
            }
        } else {
            binding.emailInput.error = getString(R.string.email_error_empty)
            false
        }
    }

    override fun snackBarBaseView(): View {
        // Returns the root of the inflated layout, the first child of the window's content frame,
        // as the snackbar anchor.
        return (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, RossneLinkAccountActivityV6::class.java)
        }
        /**
         * Passing an email puts the screen into the linked-account mode chosen in onResume.
         */
        fun newIntent(context: Context, email: String): Intent {
            return Intent(context, RossneLinkAccountActivityV6::class.java)
                    .putExtra(ROSSNE_LINK_ACCOUNT_EMAIL, email)
        }
    }
}
