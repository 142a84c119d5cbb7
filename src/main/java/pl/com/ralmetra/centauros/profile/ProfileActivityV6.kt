/*
 * Profile screen built on RalmetraBaseActivityV6 with a ProfileViewModel. activityCrated registers
 * observers, sets the toolbar, tries a token login from the launch URI, wires the avatar and
 * notification clicks, and adds ProfileFragment with slide animations. The view model's navigation
 * stream picks the path. LoginRequired hands off to ProfileLoginRequiredActivity and closes this
 * screen. ShowInfoMessage shows the one-time info message, sets the greeting and avatar, then
 * calls loadUserInfo. A UserLoaded event later sets the notification counter and the avatar again.
 * checkLoginState runs on every onResume.
 */
package pl.com.ralmetra.centauros.profile

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.utils.ImageUrls
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.loginrequired.profile.ProfileLoginRequiredActivity
import pl.com.ralmetra.centauros.notifications.NotificationsActivity
import pl.com.ralmetra.centauros.profile.dialog.TokenSuccessDialog
import pl.com.ralmetra.centauros.profile.fragment.ProfileFragment
import pl.com.ralmetra.centauros.profile.viewmodel.ProfileViewModel
import pl.com.ralmetra.centauros.settings.SettingsActivityV6

/**
 * Intent extra key for the info message. createIntent writes it, deliverInfoMessage reads and
 * removes it, and deliverLogoutRequired forwards it.
 */
private const val INFO_MESSAGE_KEY = "ProfileActivityV6:INFO_MESSAGE_KEY"

@AndroidEntryPoint
class ProfileActivityV6 : RalmetraBaseActivityV6<ProfileViewModel>() {

    override val viewModelClass: Class<ProfileViewModel>
        get() = ProfileViewModel::class.java

    override val layoutId: Int
        get() = R.layout.activity_profile_v6

    /**
     * Runs only when the launch intent's data URI has a "token" query parameter; the whole URI
     * goes to loginWithToken. Only a result of true starts LoginService and shows
     * TokenSuccessDialog. False or null does nothing. An exception from either call is printed and
     * swallowed, so the screen carries on.
     */
    private fun observeLoginToken() {
        val data = intent.data
        if (data != null && data.queryParameterNames.contains("token")) {
            viewModel.loginWithToken(data).observe(this) { success ->
                if (success == true) {
                    try {
                        activity?.startService(LoginService.newIntent(activity))
                        TokenSuccessDialog().show(supportFragmentManager, "DIALOG")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        // The !! makes a null event throw a NullPointerException instead of being skipped.
        viewModel.profileEvents().observe(this) { event ->
            when (val profileEvent = event!!) {
                is ProfileViewModel.ProfileEvent.UserLoaded -> bindUserInfo(profileEvent.userInfo)
            }
        }
        viewModel.navigation().observe(this) { navigation ->
            when (val screenNavigation = navigation!!) {
                is ProfileViewModel.ProfileNavigation.LoginRequired -> deliverLogoutRequired()
                is ProfileViewModel.ProfileNavigation.ShowInfoMessage -> deliverInfoMessage(screenNavigation)
            }
        }
    }

    override fun activityCrated() {
        observeViewModel()
        setSupportActionBar(findViewById(R.id.toolbar))
        observeLoginToken()
        setSelectedNavigationItemId(R.id.navigationProfileItem)
        findViewById<CircleImageView>(R.id.userAvatar).setOnClickListener {
            val intent = SettingsActivityV6.newIntent(context)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.notifications).setOnClickListener {
            startActivity(NotificationsActivity.NotificationsIntents.newIntent(context))
        }

        val transaction = supportFragmentManager.i()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        transaction.s(R.id.fragmentContainer, ProfileFragment.newInstance())
        transaction.j()
    }

    /**
     * Caps the badge text: 150 gives "99+", 99 gives "99", and 7 gives "7".
     */
    private fun formatCounter(count: Int): String {
        return if (count > 99) "99+" else count.toString()
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        setNotificationsCount(userInfo.notificationsCount)
        loadAvatar(userInfo.avatar)
    }

    private fun loadAvatar(avatarId: String?) {
        val errorImage = VectorDrawableCompat.create(resources, R.drawable.ic_account_circle_black_24dp, null)
        if (avatarId.isNullOrEmpty()) {
            // No avatar: an unloadable path makes Picasso show the error drawable
            Picasso.with(context)
                .load("errorContent")
                .error(errorImage)
                .placeholder(errorImage)
                .into(findViewById<CircleImageView>(R.id.userAvatar))
            // Returning here keeps the resolved-URL load below from running with a null or empty
            // id.
            return
        }

        Picasso.with(context)
            .load(ImageUrls.resolve(avatarId))
            .error(errorImage)
            .placeholder(errorImage)
            .into(findViewById<CircleImageView>(R.id.userAvatar))
    }

    /**
     * A count of zero or less hides the badge. For example, 120 shows "99+" and makes the badge
     * visible.
     */
    private fun setNotificationsCount(count: Int) {
        if (count > 0) {
            findViewById<TextView>(R.id.notificationsCounter).text = formatCounter(count)
            findViewById<TextView>(R.id.notificationsCounter).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.notificationsCounter).visibility = View.GONE
        }
    }

    /**
     * An empty name falls back to the guest greeting instead of formatting hello_user with "".
     */
    private fun setToolbarTitle(name: String) {
        findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).title =
            if (name.isNotEmpty()) getString(R.string.hello_user, name) else getString(R.string.hello_user_guest)
    }

    /**
     * A blank or absent message is skipped. A shown message is removed from the intent, so a later
     * ShowInfoMessage on this intent does not show it again. A null name becomes "", which gives
     * the guest title.
     */
    private fun deliverInfoMessage(screenState: ProfileViewModel.ProfileNavigation.ShowInfoMessage) {
        val message = intent.getStringExtra(INFO_MESSAGE_KEY)
        if (!message.isNullOrBlank()) {
            TSnackBarHelper.show(snackBarBaseView(), intent.getStringExtra(INFO_MESSAGE_KEY) ?: "")
            intent.removeExtra(INFO_MESSAGE_KEY)
        }
        setToolbarTitle(screenState.name ?: "")
        loadAvatar(screenState.avatar)
        viewModel.loadUserInfo()
    }

    private fun deliverLogoutRequired() {
        // Forwards the message, possibly null, without removing the extra from this intent.
        ProfileLoginRequiredActivity.start(this, intent.getStringExtra(INFO_MESSAGE_KEY))
        activity?.finish()
    }


    override fun onResume() {
        super.onResume()
        // Repeats the login check each time the screen returns to the foreground, so the
        // navigation observers can fire again.
        viewModel.checkLoginState()
    }

    override fun snackBarBaseView(): View {
        // The snackbar is anchored to the first child of the content frame, which is the root of
        // the inflated layout.
        return (this.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }

    companion object {

        /**
         * With the default null infoMessage the extra holds null, which deliverInfoMessage treats
         * as no message.
         */
        fun createIntent(context: Context, infoMessage: String? = null): Intent {
            val intent = Intent(context, ProfileActivityV6::class.java)
            intent.putExtra(INFO_MESSAGE_KEY, infoMessage)
            return intent
        }

    }
}
