/*
 * Runs the settings screen: a profile header with avatar, name, e-mail and greeting, plus three
 * sections of category rows. The header is filled by observers on SettingsViewModel LiveData. The
 * rows are rebuilt by buildCategories from the login and membership state in loginHelper.
 * activityCrated must set the content view before anything touches the views, then registers
 * observers and builds the rows. A Google Wallet row is inserted later, when an asynchronous check
 * succeeds. Results from child screens and the logout and delete-account dialogs either rebuild
 * the rows, finish the screen, or log out through loginHelper and navigate away.
 */
package pl.com.ralmetra.centauros.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.gms.tasks.Task
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.card.DashboardCardViewModel
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentCardListActivity
import pl.com.ralmetra.centauros.profile.NewsletterActivity
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.profile.dialog.LogoutConfirmDialog
import pl.com.ralmetra.centauros.profile.model.CategoryDataModel
import pl.com.ralmetra.centauros.ralmetraClub.RalmetraClubActivityV6
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.RalmetraGoDataProfileActivity
import pl.com.ralmetra.centauros.rossne2.RossneSettingsActivity
import pl.com.ralmetra.centauros.settings.dialog.DeleteAccountDialog
import pl.com.ralmetra.centauros.settings.viewModels.SettingsViewModel
import databinding.CouponDetailsBinding
import analytics.ContactSupportEvent
import analytics.LogoutEvent
import analytics.LoyaltyClubOpenedEvent
import pl.com.ralmetra.centauros.BuildConfig
import session.UserSession
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import images.buildImageUrl

/**
 * Settings screen activity whose views all come from one lazily inflated binding; the row lists
 * are fields so they can be cleared and refilled when membership changes.
 */
@AndroidEntryPoint
class SettingsActivityRedesign : BasePeopleDashboardActivityRedesign<SettingsViewModel>() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsActivityRedesign::class.java)
        }
    }

    /**
     * Returns 0 because the content view is set from binding.root in activityCrated rather than
     * from a layout id.
     */
    override val layoutId: Int
        get() = 0

    override val analyticsName: String?
        get() = "Ustawienia"

    /**
     * Inflated on first access of binding, which first happens in activityCrated, once
     * layoutInflater is ready.
     */
    private val bindingLazy = lazy { CouponDetailsBinding.inflate(layoutInflater) }

    override val viewModelClass: Class<SettingsViewModel>
        get() = SettingsViewModel::class.java

    /**
     * The profile, app and help lists are reused for the activity's lifetime; only buildCategories
     * clears and refills them, and each section renders from its list.
     */
    private val profileCategories: MutableList<CategoryDataModel> = mutableListOf()

    private val appCategories: MutableList<CategoryDataModel> = mutableListOf()
    /**
     * Becomes true once the wallet check in activityCrated reports 0 and is never reset, so
     * buildCategories can re-insert the wallet row after it clears appCategories.
     */
    private var isWalletAvailable = false

    private val helpCategories: MutableList<CategoryDataModel> = mutableListOf()

    /**
     * Inserts the wallet row at index 4 and re-renders the app section. The list needs at least
     * four entries. For a logged-in user buildCategories fills [password, themes, newsletter,
     * shops, rate] (plus developer options when enabled), so the row lands between shops and rate.
     */
    private fun addCardToGoogleWalletIfPossible(list: MutableList<CategoryDataModel>) {
        list.add(4, CategoryDataModel(
            iconId = R.drawable.ic_google_wallet,
            title = "Dodaj kartę do portfela Google",
            onClickListener = {
                lifecycleScope.d {
                    // Fetches the token through the dashboard card view model each time the row is
                    // tapped, not once up front.
                    val token = dashboardViewModelInstance.fetchWalletToken()
                    activity?.let { activity ->
                        walletClient?.a(token, activity, 1000)
                    }
                }
            }
        ))
        // Re-renders the section so the inserted row appears without a full buildCategories pass.
        binding.appSecuritySection.render("Aplikacja i bezpieczeństwo", null, null, list)
    }

    /**
     * Built on first access from the current activity. It yields null when activity is null, so
     * every use goes through ?. and silently does nothing in that case.
     */
    private val walletClientLazy = lazy {
        activity?.let { activity ->
            yh.a_2.a(activity)
        }
    }

    private val walletClient
        get() = walletClientLazy.value

    /**
     * Resolves the activity-scoped DashboardCardViewModel through the viewModels delegate on first
     * access.
     */
    private val dashboardViewModelInstance: DashboardCardViewModel
        get() = viewModelLazy.value

    private val viewModelLazy = viewModels<DashboardCardViewModel>()

    private val binding: CouponDetailsBinding
        get() = bindingLazy.value

    override fun activityCrated() {
        // Runs with the binding as receiver, so avatar, toolbar and the other view names below are
        // binding properties.
        binding.run {
            // Must come first: setupToolbar and every later step use views of this root.
            setContentView(root)
            setupToolbar()
            // Shows the default vector avatar until showAvatar loads a remote image.
            avatar.setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.avatar_default,
                    null
                )
            )
            setCopyrightYear()
            viewModel.initialize()
            // The wallet check only runs for logged-in users in at least one of the two membership
            // programmes; the same condition guards the re-insert in buildCategories.
            if (loginHelper.isLoggedIn() && (loginHelper.isClubMember() || loginHelper.isRossneMember())) {
                val digitalWalletTypeRequest: Task<Int>? = walletClient?.f(2)
                // The listener fires asynchronously. Only a result of 0 marks the wallet available
                // and adds the row; any other value or a failure leaves the row out.
                digitalWalletTypeRequest?.addOnSuccessListener { walletType ->
                    if (walletType != null && walletType == 0) {
                        isWalletAvailable = true
                        addCardToGoogleWalletIfPossible(appCategories)
                    }
                }
            }
            // Observers are registered before the rows are built. setLoggedInState then loads the
            // avatar and user data as soon as the login LiveData emits.
            observeViewModel()
            buildCategories()
        }
    }

    /**
     * Dispatches on the request codes used in buildCategories: 123 for password change, 582 for
     * the isRossneMember settings screen, 4321 for the club screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            123 -> {
                // A password change that returns isChanged=true closes settings. A missing extra
                // or null data counts as false and keeps the screen open.
                if (data?.getBooleanExtra("isChanged", false) == true) {
                    finish()
                }
            }
            582 -> {
                if (resultCode == RESULT_OK) {
                    // After leaving a programme, the rows are rebuilt so its row disappears.
                    // Example: a Rossne member returns with RESULT_OK, isRossneMember no longer
                    // holds, so profileCategories is rebuilt without that row.
                    TSnackBarHelper.show(binding.root, "Pomyślnie wypisano z Rossnę")
                    buildCategories()
                }
            }
            4321 -> {
                if (resultCode == RESULT_OK) {
                    TSnackBarHelper.show(binding.root, "Pomyślnie wypisano z Klubu Drogera")
                    buildCategories()
                }
            }
        }
    }

    /**
     * Refreshes user data on every resume, including after child screens, but only while logged
     * in.
     */
    override fun onResume() {
        super.onResume()
        if (loginHelper.isLoggedIn()) {
            viewModel.refreshUserData()
        }
    }

    /**
     * Returns the first child of the content frame, which is the root set by setContentView, as
     * the anchor for snackbars.
     */
    override fun snackBarBaseView(): View =
        (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

    /**
     * Clears all three lists and refills them in display order from the current login, membership
     * and build flags, then renders them. It is safe to call repeatedly because nothing is
     * appended without a prior clear.
     */
    private fun buildCategories() {
        profileCategories.clear()
        appCategories.clear()
        helpCategories.clear()

        profileCategories.add(
            CategoryDataModel(
                iconId = R.drawable.ic_person,
                title = "Moje dane",
                onClickListener = {
                    activityLauncher.launch(
                        Intent(
                            context,
                            SettingsPersonalDataActivityRedesign::class.java
                        )
                    )
                }
            )
        )

        profileCategories.add(
            CategoryDataModel(
                iconId = R.drawable.ic_payment,
                title = "Płatności",
                onClickListener = {
                    startActivity(
                        PaymentCardListActivity.createIntent(this)
                    )
                }
            )
        )

        // Membership rows are only added for logged-in members, and they use request codes that
        // onActivityResult answers by rebuilding.
        if (loginHelper.isLoggedIn() && loginHelper.isRossneMember()) {
            profileCategories.add(
                CategoryDataModel(
                    iconId = R.drawable.ic_rossne,
                    title = "Rossnę!",
                    onClickListener = {
                        startActivityForResult(
                            RossneSettingsActivity.createIntent(context),
                            582
                        )
                    }
                )
            )
        }

        if (loginHelper.isLoggedIn() && loginHelper.isClubMember()) {
            profileCategories.add(
                CategoryDataModel(
                    iconId = R.drawable.ic_club_v2,
                    title = "Klub Drogera",
                    onClickListener = {
                        startActivityForResult(
                            RalmetraClubActivityV6.createIntent(context),
                            4321
                        )
                        analyticsHelper?.logEvent(LoyaltyClubOpenedEvent())
                    }
                )
            )
        }

        profileCategories.add(
            CategoryDataModel(
                iconId = R.drawable.ic_go,
                title = "Drogera GO",
                onClickListener = {
                    startActivity(
                        RalmetraGoDataProfileActivity.createIntent(this)
                    )
                }
            )
        )

        if (loginHelper.isLoggedIn()) {
            appCategories.add(
                CategoryDataModel(
                    iconId = R.drawable.ic_change_password_v2,
                    title = "Zmiana hasła",
                    onClickListener = {
                        startActivityForResult(
                            SettingsChangePasswordActivityV6.createIntent(this),
                            123
                        )
                    }
                )
            )
        }

        appCategories.add(
            CategoryDataModel(
                iconId = R.drawable.ic_dark_mode,
                title = "Motywy (ciemny i jasny)",
                onClickListener = {
                    startActivity(
                        SettingsDarkModeActivity.createIntent(this)
                    )
                }
            )
        )

        if (loginHelper.isLoggedIn()) {
            appCategories.add(
                CategoryDataModel(
                    iconId = R.drawable.ic_newsletter,
                    title = "Newsletter!",
                    onClickListener = {
                        startActivity(
                            Intent(this, NewsletterActivity::class.java)
                        )
                    }
                )
            )
        }

        appCategories.add(
            CategoryDataModel(
                iconId = R.drawable.ic_location,
                title = "Znajdź drogerię",
                onClickListener = {
                    startActivity(
                        ShopsActivity.createIntent(this, fromSettings = true)
                    )
                }
            )
        )

        appCategories.add(
            CategoryDataModel(
                iconId = R.drawable.ic_star,
                title = "Oceń naszą aplikację",
                onClickListener = {
                    launchPlayStore()
                }
            )
        )

        // Developer options appear only in builds where the generated BuildConfig.ChangeApi flag
        // is true.
        if (BuildConfig.ChangeApi) {
            appCategories.add(
                CategoryDataModel(
                    iconId = R.drawable.ic_dev_settings,
                    title = "Opcje programistyczne",
                    onClickListener = {
                        startActivity(SettingsDeveloperOptionActivityV6.createIntent(this))
                    }
                )
            )
        }

        helpCategories.add(
            CategoryDataModel(
                iconId = R.drawable.ic_contact,
                title = "Biuro Obsługi Klienta",
                onClickListener = {
                    launchContactSupport()
                }
            )
        )

        helpCategories.add(
            CategoryDataModel(
                iconId = R.drawable.ic_cookies,
                title = "Polityka Cookies",
                onClickListener = {
                    startActivity(
                        Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.drogera.example/dokumenty/Polityka-plik%C3%B3w-cookies.pdf"))
                    )
                }
            )
        )

        helpCategories.add(
            CategoryDataModel(
                iconId = R.drawable.ic_rule,
                title = "Regulaminy",
                onClickListener = {
                    startActivity(
                        Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.drogera.example/regulamin"))
                    )
                }
            )
        )

        if (loginHelper.isLoggedIn()) {
            helpCategories.add(
                CategoryDataModel(
                    iconId = R.drawable.ic_delete_account,
                    title = "Usuwanie konta",
                    onClickListener = {
                        launchDeleteAccountDialog()
                    }
                )
            )
        }

        // The profile section is rendered only when logged in. Otherwise it keeps whatever it
        // already showed.
        if (loginHelper.isLoggedIn()) {
            binding.settingsSection.render("Ustawienia", null, null, profileCategories)
        }
        binding.appSecuritySection.render("Aplikacja i bezpieczeństwo", null, null, appCategories)
        // Re-adds the wallet row after the clear above, but only once the asynchronous check has
        // already succeeded and the user still qualifies.
        if (isWalletAvailable && loginHelper.isLoggedIn() && (loginHelper.isClubMember() || loginHelper.isRossneMember())) {
            addCardToGoogleWalletIfPossible(appCategories)
        }
        binding.helpCenterSection.render("Centrum pomocy", null, null, helpCategories)
    }

    private fun hideAccountButtons() {
        binding.run {
            logout.hide()
            profile.hide()
        }
    }

    /**
     * All observers are bound to this activity's lifecycle, so they stop on destroy without manual
     * removal.
     */
    private fun observeViewModel() {
        viewModel.loggedIn().observe(this, Observer(::setLoggedInState))
        viewModel.avatarUrl().observe(this, Observer(::showAvatar))
        viewModel.userName().observe(this, Observer(::showName))
        viewModel.email().observe(this, Observer(::showEmail))
        // Null greeting and delete-account values are skipped. The delete-success flow starts only
        // on a non-null emission.
        viewModel.greetingName().observe(this, Observer {
            if (it != null) {
                showGreeting(it)
            }
        })
        viewModel.deleteAccountSuccess().observe(this, Observer {
            if (it != null) {
                launchDeleteAccountSuccess()
            }
        })
    }

    /**
     * Has the View.OnClickListener shape so it can be passed as a method reference; the view is
     * unused.
     */
    private fun onLogoutButtonClicked(view: View) {
        showLogoutDialog()
    }

    private fun showLogoutDialog() {
        val dialog = LogoutConfirmDialog()
        // The dialog's positive button is the only path into onClickLogOut.
        dialog.setOnPositiveClickListener(DialogInterface.OnClickListener(::onClickLogOut))
        dialog.show(supportFragmentManager, "DIALOG")
    }

    private fun launchDeleteAccountDialog() {
        val dialog = DeleteAccountDialog()
        dialog.setOnConfirmListener {
            // Reads this system setting (null when it is absent) and passes it unchanged to
            // deleteAccount.
            val firebaseTestLab = Settings.System.getString(contentResolver, "firebase.test.lab")
            // The inline progress view and the progress dialog both stay up until
            // launchDeleteAccountSuccess hides them.
            binding.progress.show()
            viewModel.deleteAccount(firebaseTestLab)
            showProgressDialog(dialog.getString(R.string.deleting_account_in_progress))
        }
        dialog.show(supportFragmentManager, "DIALOG")
    }

    /**
     * The parameters are unused and exist only to match DialogInterface.OnClickListener.
     */
    private fun onClickLogOut(dialog: DialogInterface, which: Int) {
        lifecycleScope.d {
            binding.progress.show()
            // The completion callback does its UI work inside its own lifecycleScope block. It
            // hides progress, clears view-model data, opens the main menu, then clears the session
            // and logs the event.
            loginHelper.logout(false) {
                lifecycleScope.d {
                    binding.progress.hide()
                    viewModel.clearUserData()
                    startMainMenuActivity()
                    UserSession.clear()
                    analyticsHelper?.logEvent(LogoutEvent())
                }
            }
        }
    }

    private fun launchDeleteAccountSuccess() {
        lifecycleScope.d {
            binding.progress.show()
            // Unlike logout, this callback touches the views directly. It clears data, hides both
            // progress indicators, opens the profile screen with a success message, and finishes
            // this activity.
            loginHelper.logout(false) {
                binding.progress.hide()
                viewModel.clearUserData()
                hideProgressDialog()
                startActivity(
                    ProfileActivity.createIntent(
                        context,
                        getString(R.string.profile_delete_account_success)
                    )
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                finish()
            }
        }
    }

    /**
     * Reloads the avatar only when the returned intent carries CHANGED_AVATAR=true; the result
     * code is not checked.
     */
    private fun onAvatarChanged(result: ActivityResult) {
        val data: Intent? = result.data
        if (data != null && data.getBooleanExtra("CHANGED_AVATAR", false)) {
            viewModel.loadAvatar()
        }
    }

    private fun showGreeting(name: String) {
        binding.greeting.text = getString(R.string.profile_greeting, name)
    }

    /**
     * A null or empty URL leaves the default avatar in place. The same placeholder is shown while
     * loading and if loading fails.
     */
    private fun showAvatar(imageUrl: String?) {
        if (imageUrl?.isEmpty() == false) {
            val placeholder = VectorDrawableCompat.create(
                resources,
                R.drawable.avatar_placeholder,
                null
            )
            Picasso
                .get()
                .load(buildImageUrl(imageUrl))
                .error(placeholder!!)
                .placeholder(placeholder)
                .into(binding.avatar)
        }
    }

    /**
     * Registered in a field initializer so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onAvatarChanged
        )

    /**
     * A null value is ignored. True loads the user's data and wires the logout button; false shows
     * the close icon and hides the logout and profile buttons.
     */
    private fun setLoggedInState(loggedIn: Boolean?) {
        loggedIn?.let { isLogged ->
            binding.run {
                if (isLogged) {
                    viewModel.loadAvatar()
                    viewModel.refreshUserData()
                    logout.setOnClickListener(::onLogoutButtonClicked)
                } else {
                    supportActionBar?.apply {
                        setDisplayHomeAsUpEnabled(true)
                        setDisplayShowHomeEnabled(true)
                        setHomeAsUpIndicator(R.drawable.ic_close)
                    }
                    hideAccountButtons()
                }
            }
        }
    }

    private fun setEmailContentDescription(email: String) {
        try {
            val emailComponents: List<String> = email.split('@')
            val accessibilityEmail = emailComponents[0] + " małpa " + emailComponents[1]
            binding.email.contentDescription = accessibilityEmail
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null leaves the field untouched, while an empty string hides it. The accessibility
     * description is set before the text.
     */
    private fun showEmail(email: String?) {
        email?.let {
            binding.run {
                if (it.isNotEmpty()) {
                    setEmailContentDescription(it)
                    this.email.text = it
                } else {
                    this.email.hide()
                }
            }
        }
    }

    /**
     * Hides the name when it is empty or whitespace only; null changes nothing.
     */
    private fun showName(name: String?) {
        name?.let {
            binding.run {
                if (it.trim().isNotEmpty()) {
                    this.name.text = it
                } else {
                    this.name.hide()
                }
            }
        }
    }

    private fun setCopyrightYear() {
        binding.copyright.text = getString(R.string.copyright, Calendar.getInstance().get(Calendar.YEAR).toString())
    }

    private fun launchContactSupport() {
        // Logs the event with the stored user e-mail, or an empty string when there is no user
        // info, before opening the contact page.
        analyticsHelper?.logEvent(ContactSupportEvent(loginHelper.userBaseInfo?.email ?: ""))
        startActivity(
            Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://www.drogera.example/kontakt-aplikacja"))
        )
    }

    private fun launchPlayStore() {
        // Targets this app's own package id through the market URI scheme.
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // The flags keep the store page out of this task's back stack and open it as a separate
        // document task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the same close-icon home button that setLoggedInState reapplies for logged-out users.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }
}
