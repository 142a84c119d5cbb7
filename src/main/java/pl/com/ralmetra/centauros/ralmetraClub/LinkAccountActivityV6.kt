/*
 * Lets the user either send a link invitation to an email address or, when opened with an email
 * extra, see the linked account and unlink it. activityCrated and setupToolbar both check whether
 * LINK_ACCOUNT_EMAIL is present to choose the screen and toolbar. Button clicks call
 * viewModel.sendInvitation or viewModel.removeLink. observeViewModel then reacts to each
 * LinkAccountViewState by showing or hiding progress, by finishing with RESULT_OK after unlinking,
 * or, after an invitation, by refreshing related state and opening the summary screen.
 * validateEmail decides whether an invitation is sent at all.
 */
package pl.com.ralmetra.centauros.ralmetraClub

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityLinkAccountV6Binding
import pl.com.ralmetra.centauros.profile.LoginWorker
import pl.com.ralmetra.centauros.ralmetraClub.viewModel.LinkAccountViewModel
import pl.com.ralmetra.centauros.ralmetraClub.viewModel.LinkAccountViewModel.LinkAccountViewState

@AndroidEntryPoint
class LinkAccountActivityV6: Hilt_LinkAccountActivityV6<LinkAccountViewModel, ActivityLinkAccountV6Binding>() {

	companion object {
		fun newIntent(context: Context): Intent {
			return Intent(context, LinkAccountActivityV6::class.java)
		}

		/**
		 * Passing an email opens the linked-account screen instead of the invitation form.
		 */
		fun newIntent(context: Context, email: String) = Intent(context, LinkAccountActivityV6::class.java).apply {
			putExtra(LINK_ACCOUNT_EMAIL, email)
		}
		/**
		 * Only the presence of this key is checked to pick the mode; its value is only used for
		 * display.
		 */
		const val LINK_ACCOUNT_EMAIL = "email"
	}

	override val analyticsName = "Linkowanie kont"
	override val viewModelClass = LinkAccountViewModel::class.java

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ActivityLinkAccountV6Binding.inflate(inflater, container, false)

	override fun activityCrated() {
		observeViewModel()
		setupToolbar()
		if (intent.hasExtra(LINK_ACCOUNT_EMAIL)) {
			binding.screenSendingInvitation.hide()
			binding.screenLinkedAccount.show()

			binding.emailLinked.text = "Twoje konto zostało połączone z\n${intent.extras?.getString(LINK_ACCOUNT_EMAIL)}!"


			// Unlinking goes through a confirmation sheet, so removeLink runs only after the user
			// presses delete there.
			binding.cancelConnect.setOnClickListener {
				CrmUnlinkConfirmationDialog().apply {
					onClickDelete = {
						viewModel.removeLink()
					}
				}.show(supportFragmentManager, "CrmUnlinkConfirmationDialog")
			}

			binding.ok.setOnClickListener {
				finish()
			}
		} else {
			binding.screenLinkedAccount.hide()
			binding.screenSendingInvitation.show()
			binding.sendInvitation.setOnClickListener {
				sendInvitation()
			}
		}
	}

	private fun setupToolbar() {
		setSupportActionBar(binding.toolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setHomeButtonEnabled(true)
			if (intent.hasExtra(LINK_ACCOUNT_EMAIL)) {
				// INVISIBLE hides the toolbar but keeps its space in the layout.
				binding.toolbar.visibility = View.INVISIBLE
			} else {
				setHomeAsUpIndicator(R.drawable.ic_back)
				binding.toolbar.title = getString(R.string.link_account_invitation_toolbar_title)
			}
		}
	}

	private fun observeViewModel() {
		viewModel.linkAccountViewState.observe(this) {
			// Null states are ignored.
			it?.let { state ->
				when (state) {
					is LinkAccountViewState.SendInvitation -> {
						// A successful invitation logs the event, clears the cached
						// needCrmProducts object, schedules LoginWorker and opens the summary with
						// the email from the state. It then broadcasts a delivery change and
						// closes this screen.
						firebaseAnalytics.logEvent(AnalyticsEvents.KlubLinkAccounts())
						cacheUtils.clearObject("needCrmProducts")
						LoginWorker.scheduleJob()
						startActivity(LinkAccountSummaryActivityV6.newIntent(context, state.email))
						broadcastHelper.deliveryChanged()
						finish()
					}

					is LinkAccountViewState.UnLinkAccounts -> {
						hideProgressDialog()
						// RESULT_OK tells a caller that started this screen for a result that the
						// link was removed.
						setResult(RESULT_OK)
						finish()
					}

					is LinkAccountViewState.HideProgress -> {
						hideProgressDialog()
					}
					is LinkAccountViewState.LoadingProgress -> {
						showProgressDialog()
					}
				}
			}
		}
	}

	private fun sendInvitation() {
		val newEmail = binding.email.getTextValue()
		// On invalid input the field shows its error and no request is made.
		if (validateEmail(newEmail)) {
			viewModel.sendInvitation(newEmail)
		}
	}

	/**
	 * Emptiness is checked on the field itself, but the pattern is matched on newEmail. Both are
	 * the same text when the call comes from sendInvitation.
	 */
	private fun validateEmail(newEmail: String): Boolean {
		// Email validate
		val valid: Boolean
		if (binding.email.getTextValue().isNotEmpty()) {
			val ptn = Pattern.compile("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$")
			if (ptn.matcher(newEmail).matches()) {
				binding.email.setError(false)
				valid = true
			} else {
				// The message is set first, then the error state is switched on.
				binding.email.setError(getString(R.string.email_error_format))
				binding.email.setError(true)
				valid = false
			}
		} else {
			binding.email.setError(getString(R.string.email_error_empty))
			binding.email.setError(true)
			valid = false
		}
		return valid
	}
}
