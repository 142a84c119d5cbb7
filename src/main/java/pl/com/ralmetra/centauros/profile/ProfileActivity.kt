/*
 * Hosts the profile screen and routes the user by login state. On creation it may first open the
 * order history list for an order id passed in the intent. It then observes the view model's login
 * state and handles an email-change confirmation link. onResume re-runs the login check on every
 * resume. A logged-in state puts ProfileFragment in the container and shows a one-time info
 * message. A logged-out state opens the login-required screen with that message and finishes this
 * activity.
 */
package pl.com.ralmetra.centauros.profile

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.databinding.ActivityProfileRedesignBinding
import pl.com.ralmetra.centauros.loginrequired.profile.ProfileLoginRequiredActivity
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity
import pl.com.ralmetra.centauros.profile.dialog.ChangeEmailSuccessDialog
import pl.com.ralmetra.centauros.profile.viewModels.ProfileViewModel
import pl.com.ralmetra.centauros.profile.viewModels.ProfileViewModel.UserLoginState

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity<ProfileViewModel>() {

    companion object {

        private const val INFO_MESSAGE_KEY = "INFO_MESSAGE_KEY"
        private const val ORDER_ID = "ORDER_ID"
        private const val ORDER_TYPE = "ORDER_TYPE"

        /**
         * Passes an optional message that is shown as a snackbar once the user is logged in, or
         * handed on to the login-required screen.
         */
        fun prepareIntent(context: Context, infoMessage: String? = null): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra(INFO_MESSAGE_KEY, infoMessage)
            return intent
        }

        /**
         * Stores the order id and the Int id of the history type, which activityCrated forwards to
         * OrderHistoryListActivity.
         */
        fun prepareIntent(context: Context, orderId: Int, orderHistoryType: OrderHistoryType): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(ORDER_TYPE, orderHistoryType.id)
            return intent
        }
    }

    override val analyticsName: String = "Profil"
    override val layoutId: Int = 0
    override val viewModelClass: Class<ProfileViewModel> = ProfileViewModel::class.java

    private val binding: ActivityProfileRedesignBinding by lazy { ActivityProfileRedesignBinding.inflate(layoutInflater) }

    override fun activityCrated() {

        // -1 marks a missing order id. A missing type falls back to 1.
        if (intent.getIntExtra(ORDER_ID, -1) != -1) {
            startActivity(
                OrderHistoryListActivity.prepareIntent(
                    context,
                    intent.getIntExtra(ORDER_ID, -1),
                    intent.getIntExtra(ORDER_TYPE, 1)
                )
            )
            // The extra is removed so order history is not opened again when the screen is recreated.
            intent.removeExtra(ORDER_ID)
        }
        setObservers()
        setContentView(binding.root)
        overridePendingTransition(
            R.anim.none,
            R.anim.none
        )
        selectedNavigationItemId = R.id.nav_profile

        confirmChangeEmail()
    }

    private fun setObservers() {
        viewModel.userLoginViewState.observe(this) {
            when (it) {
                is UserLoginState.UserNotLogin -> userNotLogin()
                is UserLoginState.UserLogin -> userLogin()
            }
        }
    }

    private fun confirmChangeEmail() {
        // Only an intent with a data URI that has a "token" query parameter triggers the
        // confirmation request.
        val data = this.intent.data ?: return
        if (data.queryParameterNames.contains("token")) {
            viewModel.confirmChangeEmail(data).observe(this) {
                if (it == true) {
                    // Any exception from scheduling LoginWorker or showing the dialog is printed
                    // and swallowed, so the screen keeps running.
                    try {
                        LoginWorker.scheduleJob()
                        ChangeEmailSuccessDialog().show(supportFragmentManager, "DIALOG")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
    }

    private fun userNotLogin() {
        ProfileLoginRequiredActivity.startActivity(
            this,
            intent.getStringExtra(INFO_MESSAGE_KEY)
        )
        activity?.finish()
    }

    private fun userLogin() {
        // Using replace rather than add keeps one fragment in the container even when the
        // logged-in state is emitted again after a resume.
        supportFragmentManager
            .beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                ProfileFragment::class.java,
                null
            ).commit()

        // Removing the extra after showing it keeps the message from reappearing on later
        // logged-in emissions.
        if (!intent.getStringExtra(INFO_MESSAGE_KEY).isNullOrBlank()) {
            TSnackBarHelper.showPositive(snackBarBaseView(), intent.getStringExtra(INFO_MESSAGE_KEY).orEmpty())
            intent.removeExtra(INFO_MESSAGE_KEY)
        }
    }

    override fun onResume() {
        super.onResume()
        // Login is checked again on every resume, so the screen shown follows the current login
        // state.
        viewModel.checkIsUserLogin()
    }
}
