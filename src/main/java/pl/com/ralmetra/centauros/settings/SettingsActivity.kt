/*
 * Builds a settings screen of three category lists and a user header (avatar, name, email), filled
 * from SettingsViewModel LiveData, and sends each entry's click to another screen, an external
 * link or a dialog. activityCrated sets the content and starts the login check and a wallet
 * availability query. It then subscribes to the view model and builds the lists, and the header
 * fills in as the view model publishes values. The three lists are fields that each builder clears
 * and refills from loginHelper flags, so prepareList can run again after a membership change. The
 * wallet entry is inserted separately, either when the asynchronous availability check succeeds or
 * on a later rebuild once isWalletAvailable is set. Logout and account deletion both end in
 * loginHelper.logout and leave this screen.
 */
package pl.com.ralmetra.centauros.settings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.pay.Pay
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.presentation.card.UserCardDetailsViewModel
import pl.com.ralmetra.centauros.databinding.ActivitySettingsBinding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.login.LoginFirebaseEvents
import pl.com.ralmetra.centauros.profile.NewsletterActivity
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.profile.dialog.LogoutConfirmDialog
import pl.com.ralmetra.centauros.profile.model.CategoryDataModel
import pl.com.ralmetra.centauros.profilePayments.activity.PaymentsActivity
import pl.com.ralmetra.centauros.ralmetraClub.RalmetraClubActivityV6
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.RalmetraGoDataProfileActivity
import pl.com.ralmetra.centauros.rossne2.RossneSettingsActivity
import pl.com.ralmetra.centauros.settings.dialog.DeleteAccountDialog
import pl.com.ralmetra.centauros.settings.soundAndVibrate.SettingsVibrateAndSoundActivity
import pl.com.ralmetra.centauros.settings.viewModels.SettingsViewModel

/**
 * Activity that allows user to change settings of the app
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity<SettingsViewModel>() {

    /**
     * Screen name handed to the base class through this override.
     */
    override val analyticsName = "Ustawienia"
    /**
     * Second view model, used here only to fetch the JSON for adding the user's card to the
     * wallet.
     */
    private val cardViewModel: UserCardDetailsViewModel by viewModels()

    /**
     * No layout resource id is given; the content view comes from the view binding in
     * activityCrated instead.
     */
    override val layoutId: Int = 0
    override val viewModelClass: Class<SettingsViewModel> = SettingsViewModel::class.java


    /**
     * Pay client created on first use; it is null while activity is null, and both wallet calls go
     * through it with a safe call.
     */
    val payClient by lazy { activity?.let { Pay.getClient(it) } }
    /**
     * Inflated lazily on first access, which is setContentView in activityCrated, so every later
     * binding use refers to those same views.
     */
    private val binding by lazy { ActivitySettingsBinding.inflate(layoutInflater) }
    /**
     * Backing lists for the three sections; each builder clears its list before refilling it, so
     * repeated prepareList calls do not duplicate entries.
     */
    private val settingsList = arrayListOf<CategoryDataModel>()
    private val appAndSecurityList = arrayListOf<CategoryDataModel>()
    /**
     * Set once the availability query reports status 0; lets prepareList re-add the wallet entry
     * after setAppAndSecurity has cleared the list.
     */
    private var isWalletAvailable = false
    private val helpCenterList = arrayListOf<CategoryDataModel>()

    /**
     * Opens personal data; when the returned intent carries CHANGED_AVATAR as true the avatar is
     * reloaded, and a missing result intent counts as false.
     */
    private val userDataLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val isDataChanged = it.data?.getBooleanExtra(CHANGED_AVATAR, false) ?: false
            if (isDataChanged) {
                viewModel.loadAvatar()
            }
        }
    /**
     * Shared by the password change and phone identity entries; a result with isChanged true
     * closes this screen, anything else keeps it open.
     */
    private val changePasswordLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val isPasswordChanged = it.data?.getBooleanExtra("isChanged", false) ?: false
            if (isPasswordChanged) {
                finish()
            }
        }

    /**
     * Order matters: content first so binding views exist, a vector avatar as default until a URL
     * arrives, then the login check, the wallet query, the observers and list building.
     */
    override fun activityCrated() {
        setContentView(binding.root)
        setupToolbar()
        binding.userAvatarPicture.setImageDrawable(
            VectorDrawableCompat.create(
                resources,
                R.drawable.ic_avatar,
                null
            )
        )
        setCopyrightData()

        // Drives isUserLogin, whose observer either loads header data or hides the logout and
        // profile views.
        viewModel.checkIsUserLogin()
        // Wallet availability is only queried for logged-in users with the isCrm or isRossne flag.
        if (
            loginHelper.isLoged &&
            (loginHelper.isCrm || loginHelper.isRossne)
        ) {
            // The query is asynchronous, so success may arrive after prepareList below has already
            // built the list; the listener then inserts the wallet entry and redraws the section.
            // Only status 0 is treated as available.
            payClient?.getPayApiAvailabilityStatus(2)
                ?.addOnSuccessListener {
                    if (it == 0) {
                        isWalletAvailable = true
                        addCardToGoogleWalletIfPossible(appAndSecurityList)
                    }
                }
        }
        observeViewModel()
        prepareList()
    }

    /**
     * Shows a back arrow with a custom icon in the toolbar.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    /**
     * Every observer skips null values, so a view only changes once the view model publishes a
     * real value.
     */
    private fun observeViewModel() {
        viewModel.apply {
            isUserLogin.observe(this@SettingsActivity) {
                it?.let { setView(it) }
            }
            avatarUrl.observe(this@SettingsActivity) {
                it?.let { setAvatar(it) }
            }
            userName.observe(this@SettingsActivity) {
                it?.let { setUserName(it) }
            }
            userEmail.observe(this@SettingsActivity) {
                it?.let { setUserEmail(it) }
            }
            appVersion.observe(this@SettingsActivity) {
                it?.let { setAppVersion(it) }
            }
            // Any non-null value, not only true, starts the post-deletion logout.
            deleteAccountSuccessful.observe(this@SettingsActivity) {
                it?.let { onDeleteAccountSuccess() }
            }
        }
    }

    /**
     * Rebuilds all three sections from scratch. The general settings section is only drawn for
     * logged-in users; the other two are always drawn.
     */
    private fun prepareList() {
        setSettings()
        setAppAndSecurity()
        // Re-adds the wallet entry on rebuilds after the asynchronous check has succeeded; on the
        // first call the flag is still false unless that check has already completed.
        if (isWalletAvailable && loginHelper.isLoged && (loginHelper.isCrm || loginHelper.isRossne)) {
            addCardToGoogleWalletIfPossible(appAndSecurityList)
        }
        setHelpCenter()

        if (loginHelper.isLoged) {
            binding.settingsCategoriesView.setView("Ustawienia", null, null, settingsList)
        }
        binding.appAndSecurityView.setView(
            "Aplikacja i bezpieczeństwo",
            null,
            null,
            appAndSecurityList
        )
        binding.helpCenterView.setView("Centrum pomocy", null, null, helpCenterList)
    }

    /**
     * Help centre entries: customer service contact, cookie policy and terms links, then account
     * deletion for logged-in users only, always in that order.
     */
    private fun setHelpCenter() {
        helpCenterList.clear()
        helpCenterList.apply {
            addAll(
                listOf(
                    CategoryDataModel(R.drawable.ic_settings_bok, "Biuro Obsługi Klienta", onClick = { onContactBOKClick() }),
                    CategoryDataModel(R.drawable.ic_settings_coockies, "Polityka Cookies", onClick =
                        { startActivity(ActionView("https://www.lumina.example/dokumenty/Polityka-plik%C3%B3w-cookies.pdf"))
                        }),
                    CategoryDataModel(R.drawable.ic_settings_regulation, "Regulaminy",
                        onClick = {
                            startActivity(ActionView("http://www.lumina.example/regulamin"))
                        }),
                )
            )
            if (loginHelper.isLoged) {
                add(
                    CategoryDataModel(
                        R.drawable.ic_settings_delete_account,
                        "Usuwanie konta",
                        onClick = { onDeleteAccountClick() })
                )
            }
        }
    }

    /**
     * Order: personal data, payments, then the isRossne and isCrm entries for logged-in users, and
     * the GO entry last for everyone. A logged-in user with both flags gets five entries, a user
     * with neither gets three.
     */
    private fun setSettings() {
        settingsList.clear()
        settingsList.apply {
            addAll(
                listOf(
                    CategoryDataModel(R.drawable.ic_settings_my_data, "Moje dane", onClick = {
                        userDataLauncher.launch(
                            Intent(context, SettingsPersonalDataActivityRedesign::class.java)
                        )
                    }),
                    CategoryDataModel(R.drawable.ic_settings_payments, "Płatności", onClick = {
                        startActivity(
                            PaymentsActivity.prepareIntent(
                                this@SettingsActivity
                            )
                        )
                    }),

                    )

            )
            // The result of this screen goes to rossneSettingsLauncher, which rebuilds the lists
            // on RESULT_OK.
            if (loginHelper.isLoged && loginHelper.isRossne) {
                add(
                    CategoryDataModel(
                        R.drawable.ic_settings_rossne,
                        "Rossnę!",
                        onClick = {
                            rossneSettingsLauncher.launch(RossneSettingsActivity.prepareIntent(context))
                        }

                    )
                )
            }
            // Opening the club screen also logs a card profile view to analytics; its result goes
            // to leaveClubLauncher.
            if (loginHelper.isLoged && loginHelper.isCrm) {
                add(
                    CategoryDataModel(
                        R.drawable.ic_settings_club_ralmetra,
                        "Klub Lumina",
                        onClick = {
                            leaveClubLauncher.launch(RalmetraClubActivityV6.newIntent(context))
                            analyticsHelper?.logEvent(AnalyticsEvents.ViewCardProfile())
                        })
                )

            }
            add(CategoryDataModel(R.drawable.ic_settings_ralmetra_go, "Lumina GO", onClick = {
                startActivity(RalmetraGoDataProfileActivity.prepareIntent(this@SettingsActivity))
            }))

        }

    }

    /**
     * Logged-in users first get password change and, with isCrm, phone identity. Everyone then
     * gets theme, sound and vibration, newsletter (logged-in only), shop finder and rate app, plus
     * developer options when the build flag allows.
     */
    private fun setAppAndSecurity() {
        appAndSecurityList.clear()
        if (loginHelper.isLoged) {
            appAndSecurityList.apply {
                add(CategoryDataModel(
                    R.drawable.ic_settings_change_password,
                    "Zmiana hasła",
                    onClick = {
                        changePasswordLauncher.launch(SettingsChangePasswordActivityV6.newIntent(this@SettingsActivity))
                    })
                )
                if (loginHelper.isCrm) {
                    add( CategoryDataModel(
                        R.drawable.ic_settings_phone,
                        "Identyfikacja numerem telefonu",
                        onClick = {
                            changePasswordLauncher.launch(
                                PhoneIdentityActivity.prepareIntent(this@SettingsActivity)
                            )
                        }
                    )
                    )
                }

            }
        }
        appAndSecurityList.apply {
            add(CategoryDataModel(
                R.drawable.ic_settings_dark_mode,
                "Motywy (ciemny i jasny)",
                onClick = {
                    startActivity(SettingsDarkModeActivity.newIntent(this@SettingsActivity))
                })
            )
            add(CategoryDataModel(
                R.drawable.ic_vibration_and_sound,
                "Dźwięk i wibracje",
                onClick = {
                    startActivity(SettingsVibrateAndSoundActivity.newIntent(this@SettingsActivity))
                })
            )
            if (loginHelper.isLoged) {
                add(CategoryDataModel(
                    R.drawable.ic_settings_newsletter,
                    "Newsletter!",
                    onClick = {
                        startActivity(Intent(this@SettingsActivity, NewsletterActivity::class.java))
                    })
                )
            }
            add(CategoryDataModel(
                R.drawable.ic_settings_find_shop,
                "Znajdź drogerię",
                onClick = {
                    startActivity(ShopsActivity.prepareIntent(this@SettingsActivity, isFromSettings = true))
                })
            )

            add(CategoryDataModel(
                R.drawable.ic_settings_rate_app,
                "Oceń naszą aplikację",
                onClick = {
                    onRateOnGooglePlayClick()
                })
            )
            // Developer options only appear in builds where BuildConfig.ChangeApi is true.
            if(BuildConfig.ChangeApi){
                add(
                    CategoryDataModel(
                        R.drawable.ic_profile_others_find_shop,
                        "Opcje programistyczne",
                        onClick = {
                            startActivity(
                                SettingsDeveloperOptionActivityV6.newIntent(this@SettingsActivity)
                            )
                        })
                )
            }
        }
    }

    /**
     * Inserts the wallet entry at index 4 and redraws the section. For a logged-in isCrm user the
     * list starts password, phone, theme, sound, so the entry lands before newsletter. Without
     * isCrm it starts password, theme, sound, newsletter, so it lands before the shop finder.
     */
    private fun addCardToGoogleWalletIfPossible(appAndSecurityList: MutableList<CategoryDataModel>) {
        appAndSecurityList.add(
            4,
            CategoryDataModel(
                R.drawable.ic_settings_add_card,
                "Dodaj kartę do portfela Google",
                onClick = {
                    lifecycleScope.launch {
                        // On click, the JSON is fetched and passed to savePasses with request code
                        // 1000 while the lifecycle is at least CREATED; nothing is saved when
                        // activity or payClient is null.
                        repeatOnLifecycle(Lifecycle.State.CREATED) {
                            val json = cardViewModel.getAddToGooglePayJson()
                            activity?.let { activity ->
                                payClient?.savePasses(
                                    json,
                                    activity,
                                    1000,
                                )
                            }
                        }
                    }
                })
        )
        binding.appAndSecurityView.setView(
            "Aplikacja i bezpieczeństwo",
            null,
            null,
            appAndSecurityList
        )
    }

    /**
     * On RESULT_OK shows a success snackbar and rebuilds every list, so entries gated by
     * loginHelper flags are recomputed.
     */
    private val rossneSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                TSnackBarHelper.showPositive(
                    binding.root,
                    "Pomyślnie wypisano z Rossnę"
                )
                prepareList()
            }
        }
    /**
     * Same handling for the club screen: a success snackbar and a full rebuild on RESULT_OK, while
     * other results change nothing.
     */
    private val leaveClubLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                TSnackBarHelper.showPositive(
                    binding.root,
                    "Pomyślnie wypisano z Klubu Lumina"
                )
                prepareList()
            }
        }

    /**
     * Logged-in users get header data loaded and the logout click wired. Others get the back arrow
     * set again and the logout and profile views hidden, so the logout view never gets a listener.
     */
    private fun setView(isUserLogin: Boolean) {
        if (isUserLogin) {
            viewModel.loadAvatar()
            viewModel.loadBaseInfo()
            binding.logout.setOnClickListener { onClickLogOut() }
        } else {
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_back)
            }
            hideUnnecessary()
        }
    }

    private fun hideUnnecessary() {
        binding.logout.hide()
        binding.profile.hide()
    }

    /**
     * Reloads base info on every resume while logged in, in addition to the load started from
     * setView.
     */
    override fun onResume() {
        super.onResume()
        if (loginHelper.isLoged) viewModel.loadBaseInfo()
    }

    /**
     * An empty URL leaves the default avatar set in activityCrated; otherwise the URL goes through
     * ImageUtils.fixUrl, and the same vector drawable is shown while loading and on error.
     */
    private fun setAvatar(url: String) {
        if (url.isNotEmpty()) {
            val placeholder =
                VectorDrawableCompat.create(resources, R.drawable.ic_avatar, null)!!
            Picasso.get().load(ImageUtils.fixUrl(url)).error(placeholder)
                .placeholder(placeholder)
                .into(binding.userAvatarPicture)
        }
    }

    /**
     * A blank or whitespace-only name hides the view instead of showing empty text; a non-blank
     * name is displayed untrimmed.
     */
    private fun setUserName(userName: String) {
        if (userName.trim().isNotEmpty()) {
            this.binding.name.text = userName
        } else {
            this.binding.name.hide()
        }
    }

    /**
     * An empty email hides the view; otherwise the screen reader description is set before the
     * text.
     */
    private fun setUserEmail(userEmail: String) {
        if (userEmail.isNotEmpty()) {
            setEmailContentDescription(userEmail)
            this.binding.email.text = userEmail
        } else {
            this.binding.email.hide()
        }
    }

    private fun setEmailContentDescription(userEmail: String) {
        try {
            val splittedEmail = userEmail.split('@')
            binding.email.contentDescription = "${splittedEmail[0]} małpa ${splittedEmail[1]}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Formats the version string from the view model with the setting_app_version resource.
     */
    private fun setAppVersion(appVer: String) {
        this.binding.appVersion.text = getString(R.string.setting_app_version, appVer)
    }

    private fun setCopyrightData() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        binding.copyrightText.text = getString(R.string.setting_copyright, year.toString())
    }

    /**
     * Opens this app's own store listing through a market URI. The flags keep the store screen out
     * of history and start it as a new document in its own task. With no app for market links, the
     * ActivityNotFoundException is caught and the click does nothing.
     */
    private fun onRateOnGooglePlayClick() {
        val appPackageName: String = packageName // getPackageName() from Context or Activity object
        val intent = ActionView(Uri.parse("market://details?id=$appPackageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the contact event with the user's email, or an empty string when no base info is
     * loaded, before opening the contact page.
     */
    private fun onContactBOKClick() {
        analyticsHelper?.logEvent(
            AnalyticsEvents.OnCLickContactBOK(
                loginHelper.userBaseInfo?.email ?: ""
            )
        )
        startActivity(ActionView("https://www.lumina.example/kontakt-aplikacja"))
    }

    /**
     * Only after the dialog's delete action: reads the firebase.test.lab system setting (null when
     * absent) and passes it to deleteAccount. It shows both the inline progress and a progress
     * dialog, which onDeleteAccountSuccess later hides.
     */
    private fun onDeleteAccountClick() {
        val dialog = DeleteAccountDialog().apply {
            onClickDelete = {
                val testLabSetting = Settings.System.getString(
                    contentResolver,
                    "firebase.test.lab"
                )
                binding.progress.show()
                viewModel.deleteAccount(testLabSetting)
                showProgressDialog(getString(R.string.settings_delete_account_progress_message))
            }
        }
        dialog.show(supportFragmentManager, "DIALOG")
    }

    /**
     * Runs the logout inside repeatOnLifecycle(CREATED). The callback hides progress, refreshes
     * the dashboard greeting, opens the profile screen with a success message and CLEAR_TOP, then
     * finishes this activity.
     */
    private fun onDeleteAccountSuccess() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                binding.progress.show()
                loginHelper.logout(false) {
                    binding.progress.hide()
                    viewModel.refreshDashboardWelcomeMessage()
                    hideProgressDialog()
                    startActivity(
                        ProfileActivity.prepareIntent(
                            context,
                            getString(R.string.settings_delete_account_success_message)
                        )
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                    finish()
                }
            }
        }
    }

    /**
     * Logout only starts after confirmation. The callback starts a new lifecycleScope coroutine
     * with its own repeatOnLifecycle, so the UI steps run while the activity is at least CREATED.
     * It then opens the main menu, clears the Facebook app events user id and logs a logout event.
     */
    private fun onClickLogOut() {
        val dialog = LogoutConfirmDialog().apply {
            setListener { _, _ ->
                this@SettingsActivity.lifecycleScope.launch {
                    this@SettingsActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        binding.progress.show()
                        loginHelper.logout(false) {
                            this@SettingsActivity.lifecycleScope.launch {
                                this@SettingsActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                                    binding.progress.hide()
                                    viewModel.refreshDashboardWelcomeMessage()
                                    startMainMenuActivity()
                                    AppEventsLogger.clearUserID()
                                    analyticsHelper?.logEvent(LoginFirebaseEvents.Companion.Logout())
                                }
                            }
                        }
                    }
                }
            }
        }
        dialog.show(supportFragmentManager, "DIALOG")
    }

    /**
     * Snackbars attach to the first child of the content frame, which is binding.root set in
     * activityCrated; the non-null assertion throws if the content frame is missing.
     */
    override fun snackBarBaseView(): View {
        return findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    }

    companion object {
        /**
         * Extra key read from the personal data result in userDataLauncher; a true value triggers
         * an avatar reload.
         */
        const val CHANGED_AVATAR = "CHANGED_AVATAR"


        /**
         * Plain explicit intent with no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }
}
