/*
 * Drives a settings screen whose content depends on whether the user is logged in, and handles the
 * avatar flow from choosing a source to uploading the result. On creation it asks
 * SettingsViewModel for login state and header name, then observes LiveData from that view model
 * to fill the header, avatar, name and email. Tapping the avatar opens an options dialog that goes
 * to MediaSelectionViewModel, which emits a take-picture or pick-from-gallery event. That event
 * triggers a runtime permission request, then a camera or gallery launch; onActivityResult matches
 * the returned request code and passes the file to the view model for upload. Logout and account
 * deletion both call loginHelper.logout, clear user data and leave this screen.
 */
package pl.com.ralmetra.centauros.settings

import analytics.ContactEvent
import analytics.LogoutEvent
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.BuildConfig
import databinding.SettingsActivityV6Binding
import pl.com.ralmetra.centauros.basic.viewModels.Event
import pl.com.ralmetra.centauros.utils.EventObserver
import images.resolveImageUrl
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import mediaselection.MediaSelectionNavigator
import mediaselection.MediaSelectionType
import pl.com.ralmetra.centauros.basic.dialog.OptionItem
import pl.com.ralmetra.centauros.basic.dialog.OptionItemType as OptionType
import permissions.PermissionRequests
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.dialog.OptionsDialogFragment
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.media.MediaSelectionViewModel
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentCardListActivity
import pl.com.ralmetra.centauros.profile.NewsletterActivity
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.profile.dialog.LogoutConfirmDialog
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.RalmetraGoDataProfileActivity
import pl.com.ralmetra.centauros.rossne2.RossneSettingsActivity
import pl.com.ralmetra.centauros.settings.dialog.DeleteAccountDialog
import pl.com.ralmetra.centauros.settings.viewModels.SettingsViewModel
import pl.com.ralmetra.centauros.shoppingHistory.activity.ShoppingHistoryListActivity
import sessions.SessionCleaner
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import utils.isValidFile
import utils.makeGone
import utils.makeVisible

/**
 * Screen for app settings and the user's profile, typed to SettingsViewModel through its generated
 * Hilt base. The request codes 1 (camera), 2 (gallery), 123 (change password) and 582
 * (rossneSettings) are used at launch and must match the branches in onActivityResult.
 */
class SettingsActivityV6 : Hilt_SettingsActivityV6<SettingsViewModel>() {

    companion object {
        /**
         * Plain explicit intent with no extras, so callers need nothing but a Context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsActivityV6::class.java)
        }
    }

    override var layoutId: Int = 0
    /**
     * Fixed screen name, kept the same whatever the login state.
     */
    override val analyticsName: String = "Ustawienia"
    override val viewModelClass = SettingsViewModel::class.java

    // The permission rationale dialog is shown only once per screen instance
    private var rationaleShown = true

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * activityCrated; every later binding access reads that same instance.
     */
    private val binding by lazy { SettingsActivityV6Binding.inflate(layoutInflater) }

    private val mediaViewModel: MediaSelectionViewModel by viewModels()
    /**
     * Set only after camera permission is granted, just before the camera opens. It is read back
     * in onActivityResult for request code 1, because the camera result intent does not carry this
     * file.
     */
    private var pendingOutputFile: File? = null
    @Inject
    lateinit var uriToFileMapper: DeliveryHelper
    @Inject
    lateinit var mediaSelectionNavigator: MediaSelectionNavigator




    /**
     * Storage permission path for the gallery, chosen by the observer in observeViewModel on SDK
     * levels below TIRAMISU. When granted it opens the gallery with request code 2, whose result
     * goes to onGalleryResult.
     */
    fun requestStoragePermission() {
        PermissionRequests
            .from(this@SettingsActivityV6)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onExplainReason { scope, deniedList ->
                if (rationaleShown) {
                    scope.showReasonDialog(
                        deniedList,
                        getString(R.string.take_picture_rationale),
                        getString(R.string.ok)
                    )
                    rationaleShown = false
                }
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // Request code 2 must match the gallery branch in onActivityResult.
                    mediaSelectionNavigator.openGallery(this, 2)
                } else {
                    Toast.makeText(
                        this,
                        R.string.permission_denied_info_massage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    /**
     * Same flow as requestStoragePermission, but for READ_MEDIA_IMAGES on TIRAMISU and later. A
     * denial here shows the settings_action_failed message, not the permission-denied text used by
     * the storage and camera requests.
     */
    fun requestMediaImagesPermission() {
        PermissionRequests.from(this@SettingsActivityV6).permissions(Manifest.permission.READ_MEDIA_IMAGES)
            .onExplainReason { scope, deniedList ->
                if (rationaleShown) {
                    scope.showReasonDialog(
                        deniedList,
                        getString(R.string.take_picture_rationale),
                        getString(R.string.ok)
                    )
                    rationaleShown = false
                }
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    mediaSelectionNavigator.openGallery(this, 2)
                } else {
                    Toast.makeText(
                        this,
                        R.string.settings_action_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    /**
     * outputFile comes from the TakePicture event. It is stored only on grant, so a denial leaves
     * pendingOutputFile as it was.
     */
    fun requestCameraPermission(outputFile: File) {
        PermissionRequests.from(this@SettingsActivityV6).permissions(Manifest.permission.CAMERA)
            .onExplainReason { scope, deniedList ->
                if (rationaleShown) {
                    scope.showReasonDialog(
                        deniedList,
                        getString(R.string.take_picture_rationale),
                        getString(R.string.ok)
                    )
                    rationaleShown = false
                }
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // Must be set before the camera starts, or onActivityResult for code 1 would
                    // read a stale or null file.
                    pendingOutputFile = outputFile
                    mediaSelectionNavigator.openCamera(this, 1, outputFile)
                } else {
                    Toast.makeText(
                        this,
                        R.string.permission_denied_info_massage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    /**
     * Rows that work without an account. updateLoggedInLayout calls this in both branches, so
     * these rows respond in either state.
     */
    private fun setupCellClickListeners() {
         binding.let { b ->
            b.developerOption.setOnClickListener { openDeveloperOptions() }
            b.darkMode.setOnClickListener { openDarkMode() }
            b.rateApp.setOnClickListener { openAppStore() }
            b.cookiesPolicy.setOnClickListener { openCookiePolicy() }
            b.regulations.setOnClickListener { openTerms() }
            b.contact.setOnClickListener { openContactPage() }
            b.shops.setOnClickListener { openShops() }
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this again together with the
     * repeated assignments in updateLoggedInLayout leaves one handler per view.
     */
    private fun setupLoggedInClickListeners() {
        binding.let { b ->
            b.avatar.setOnClickListener { showAvatarOptions() }
            b.editProfile.setOnClickListener { openPersonalData() }
            b.changePassword.setOnClickListener { openChangePassword() }
            b.myShoppingHistory.setOnClickListener { openShoppingHistory() }
            b.takeAndGoDataProfile.setOnClickListener { openGoDataProfile() }
            b.newsletterRalmetra.setOnClickListener { openNewsletter() }
            b.deleteAccount.setOnClickListener { showDeleteAccountDialog() }
            b.logout.setOnClickListener { showLogoutDialog() }
        }
    }

    private fun observeViewModel() {
        // Each observer drops null values through return@observe, so a null emission leaves the
        // current UI unchanged.
        viewModel.loggedInState().observe(this) { setLoggedInChanged(it ?: return@observe) }
        viewModel.avatarUrl().observe(this) { onAvatarUrlChanged(it ?: return@observe) }
        viewModel.userName().observe(this) { onNameChanged(it ?: return@observe) }
        viewModel.userEmail().observe(this) { onEmailChanged(it ?: return@observe) }
        viewModel.headerName().observe(this) { onNameObserved(it ?: return@observe) }
        // Any non-null emission starts the post-deletion logout; the Event's contents are not
        // inspected.
        viewModel.deleteAccountEvent().observe(this) { onDeleteAccountObserved(it ?: return@observe) }
        // EventObserver is used here, unlike the plain observers above, for the media event stream
        // from MediaSelectionViewModel.
        mediaViewModel.mediaEvent().observe(this, EventObserver<MediaSelectionViewModel.MediaEvent> { event ->
            when (event) {
                is MediaSelectionViewModel.MediaEvent.TakePicture -> {
                    val file = event.getOutputFile()
                    // A null output file means there is nowhere for the camera to write, so the
                    // error snackbar is shown and no permission is requested.
                    if (file != null) requestCameraPermission(file) else {
                        TSnackBarHelper.showNegative(snackBarBaseView(), R.string.settings_avatar_error)
                    }
                }
                is MediaSelectionViewModel.MediaEvent.PickFromGallery -> {
                    // READ_MEDIA_IMAGES exists from TIRAMISU (API 33) on; older releases fall back
                    // to WRITE_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestMediaImagesPermission()
                    } else requestStoragePermission()
                }
                else -> Unit
            }
        })
        // Every state except Loading hides the progress dialog, so a Loading followed by any other
        // state always dismisses it.
        viewModel.avatarState().observe(this) { state ->
            when (state) {
                SettingsViewModel.AvatarState.Loading -> showProgressDialog(getString(R.string.updating_avatar))
                SettingsViewModel.AvatarState.Error -> {
                    hideProgressDialog()
                    TSnackBarHelper.showNegative(snackBarBaseView(), R.string.settings_avatar_error)
                }
                SettingsViewModel.AvatarState.Updated -> hideProgressDialog()
                SettingsViewModel.AvatarState.Removed -> {
                    hideProgressDialog()
                    // Message text is hardcoded here, not read from string resources.
                    TSnackBarHelper.show(snackBarBaseView(), "Zdjęcie usunięte!")
                }
            }
        }
    }

    private fun setLoggedInChanged(logged: Boolean) { updateLoggedInLayout(logged) }

    private fun onNameObserved(name: String) { setHeaderName(name) }

    private fun onAvatarUrlChanged(url: String) { loadAvatar(url) }

    private fun onNameChanged(name: String) { setNameText(name) }

    private fun onEmailChanged(email: String) { setEmailText(email) }

    /**
     * The state argument is ignored; the emission itself signals success.
     */
    private fun onDeleteAccountObserved(state: Event<*>?) { onDeleteAccountSuccess() }

    private fun openPaymentCards() { startActivity(PaymentCardListActivity.newIntent(this)) }

    fun openNewsletter() { this.startActivity(Intent(this, NewsletterActivity::class.java)) }

    /**
     * Started for a result with code 123. onActivityResult closes this screen when the returned
     * data has isChanged set to true.
     */
    private fun openChangePassword() {
        val intent = SettingsChangePasswordActivityV6.newIntent(this)
        startActivityForResult(intent, 123)
    }

    private fun openDarkMode() { startActivity(SettingsDarkModeActivity.newIntent(this)) }

    private fun openDeveloperOptions() { startActivity(SettingsDeveloperOptionActivityV6.newIntent(this)) }

    /**
     * Uses the inherited context property rather than this, unlike the sibling open* methods.
     */
    private fun openPersonalData() { startActivity(Intent(context, SettingsPersonalDataActivity::class.java)) }

    private fun openShops() {
        startActivity(
            ShopsActivity.newIntent(
                this,
                returnShopOnBackPressed = true
            )
        )
    }

    private fun openShoppingHistory() { startActivity(ShoppingHistoryListActivity.newIntent(this)) }

    private fun openGoDataProfile() { startActivity(RalmetraGoDataProfileActivity.newIntent(this)) }

    private fun showLogoutDialog() {
        val dialog = LogoutConfirmDialog()
        // Confirming shows the progress bar and logs out with argument false. Only in the
        // completion callback does it hide the bar, clear view-model user data, go to the main
        // menu, clear the session and log LogoutEvent, so that work waits for the logout to
        // finish.
        dialog.setOnConfirmListener { _, _ ->
            lifecycleScope.i {
                binding.progress.makeVisible()
                loginHelper.logout(false) {
                    lifecycleScope.i {
                        binding.progress.makeGone()
                        viewModel.clearUserData()
                        startMainMenuActivity()
                        SessionCleaner.clear()
                        analyticsHelper?.logEvent(LogoutEvent())
                    }
                }
            }
        }
        dialog.show(supportFragmentManager, "DIALOG")
    }

    private fun openContactPage() {
        // The contact event is logged only when an analytics helper exists. Without a logged-in
        // user the email becomes an empty string through orEmpty.
        analyticsHelper?.let { analytics ->
            val email = loginHelper.userBaseInfo?.email.orEmpty()
            analytics.logEvent(ContactEvent(email))
        }
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.store.example/kontakt-aplikacja")))
    }

    /**
     * On confirm it reads the system setting firebase.test.lab, which Settings.System.getString
     * returns as null when absent, and passes it as is to deleteAccount. Success comes back
     * through deleteAccountEvent into onDeleteAccountSuccess.
     */
    private fun showDeleteAccountDialog() {
        val dialog = DeleteAccountDialog()
        dialog.setOnConfirmListener { _, _ ->
            val testLabSetting = Settings.System.getString(contentResolver, "firebase.test.lab")
            binding.progress.makeVisible()
            viewModel.deleteAccount(testLabSetting)
            // Both the inline progress bar and the progress dialog are shown. The dialog is hidden
            // in onDeleteAccountSuccess or by an avatar-state change.
            showProgressDialog(getString(R.string.deleting_account))
        }
        dialog.show(supportFragmentManager, "DIALOG")
    }

    /**
     * Runs after a successful deletion. It logs out, clears user data, opens ProfileActivity with
     * FLAG_ACTIVITY_CLEAR_TOP so an existing instance on the back stack is reused and the
     * activities above it are removed, then finishes this screen.
     */
    private fun onDeleteAccountSuccess() {
        lifecycleScope.i {
            binding.progress.makeVisible()
            loginHelper.logout(false) {
                binding.progress.makeGone()
                viewModel.clearUserData()
                hideProgressDialog()
                val intent = ProfileActivity.newIntent(context, getString(R.string.categories_name))
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun openCookiePolicy() {
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.store.example/Portals/0/dokumenty/rodo/Polityka_cookies.pdf")))
    }

    private fun openAppStore() {
        val appPackageName = packageName
        // The market scheme opens the store listing for this app's own package name.
        val goAppStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
        // NO_HISTORY together with NEW_DOCUMENT and MULTIPLE_TASK opens the store in its own task
        // and keeps it off this app's back stack.
        goAppStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goAppStoreIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun openTerms() {
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.store.example/regulamin")))
    }

    /**
     * Gallery and camera are always offered. The remove option is added only when the avatar URL
     * is non-empty and isDefaultAvatar is exactly false; a null flag counts as not removable.
     */
    private fun showAvatarOptions() {
        val dialog = OptionsDialogFragment()
        val options = mutableListOf(
            OptionItem(getString(R.string.pick_image_from_gallery), OptionType.GALLERY, false, R.drawable.menu_avatar_gallery),
            OptionItem(getString(R.string.pick_image_from_camera), OptionType.PHOTO, false, R.drawable.menu_avatar_camera)
        )
        dialog.setOptions(options)
        if (!viewModel.avatarUrl().value.isNullOrEmpty() && viewModel.isDefaultAvatar().value == false) {
            // Adds to the list returned by getOptions after setOptions, so the dialog shows three
            // entries in that case.
            dialog.getOptions().add(
                OptionItem(
                    getString(R.string.remove_avatar_image),
                    OptionType.REMOVE_PHOTO,
                    false,
                    R.drawable.menu_avatar_remove,
                    R.color.option_icon_tint,
                    R.color.option_icon_tint
                )
            )
        }
        dialog.setOnOptionSelectedListener(object : OptionsDialogFragment.OptionItemListener {
            override fun onOptionItemSelected(optionItem: OptionItem) {
                when (optionItem.type) {
                    // Camera and gallery choices go through mediaViewModel, whose event comes back
                    // to the observer in observeViewModel. Removal calls the settings view model
                    // directly, and its progress comes back as AvatarState.
                    OptionType.PHOTO -> mediaViewModel.select(MediaSelectionType.PICTURE_FROM_CAMERA)
                    OptionType.GALLERY -> mediaViewModel.select(MediaSelectionType.PICTURE_FROM_GALLERY)
                    OptionType.REMOVE_PHOTO -> viewModel.removeAvatar()
                    else -> Unit
                }
            }
        })
        dialog.show(supportFragmentManager, "Dialof")
    }

    /**
     * Upload needs all three: RESULT_OK, a stored output file, and isValidFile on it. A cancelled
     * capture leaves the avatar unchanged.
     */
    private fun onCameraResult(resultCode: Int, file: File?) {
        if (resultCode == RESULT_OK && file != null && file.isValidFile()) {
            viewModel.uploadAvatar(file)
        }
    }

    private fun onGalleryResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data?.data != null) {
            // The content URI is turned into a File by DeliveryHelper.toFile before upload;
            // data.data is checked for null just above, so the !! holds.
            viewModel.uploadAvatar(uriToFileMapper.toFile(data.data!!))
        }
    }

    private fun setHeaderName(name: String) {
        binding.headerText.text = getString(R.string.header_log_in_text, name)
    }

    /**
     * An empty or null URL leaves the current image, which is the default circle set in
     * activityCrated. The same vector drawable is used both while loading and on error.
     */
    private fun loadAvatar(url: String?) {
        if (!url.isNullOrEmpty()) {
            val placeholder = VectorDrawableCompat.create(resources, R.drawable.avatar_circle, null)!!
            Picasso.get().load(resolveImageUrl(url)).error(placeholder).placeholder(placeholder).into(binding.avatar)
        }
    }

    private fun setCopyrightYear() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        binding.copyright.text = getString(R.string.copyright_info_text, year.toString())
    }

    private fun updateDeveloperOptionVisibility() {
        // The developer row starts visible and is hidden for every non-debug build, so only debug
        // builds show it.
        if (!BuildConfig.DEBUG) binding.developerOption.makeGone()
    }

    private fun setEmailContentDescription(email: String) {
        try {
            val emailContentDescription = email.split('@').let { it[0] + " małpa " + it[1] }
            binding.email.contentDescription = emailContentDescription
        } catch (e: Exception) { e.printStackTrace() }
    }

    private fun updateDeleteAccountVisibility() {
        // Only hides the row; nothing makes it visible again in this class.
        if (!loginHelper.hasFullAccount()) binding.deleteAccount.makeGone()
    }

    private fun setEmailText(email: String) {
        // An empty email hides the field instead of showing a blank line.
        if (email.isNotEmpty()) {
            setEmailContentDescription(email)
            binding.email.text = email
        } else binding.email.makeGone()
    }

    private fun setNameText(name: String) {
        if (name.isNotEmpty()) binding.name.text = name else binding.name.makeGone()
    }

    /**
     * Called on each login-state emission. The logged-in branch shows the collapsing header, hides
     * toolbar2 and starts loading avatar, name and email. The logged-out branch makes toolbar2 the
     * action bar, which replaces the toolbar set in setupToolbar, and hides all account rows.
     */
    private fun updateLoggedInLayout(isLoggedIn: Boolean) {
        binding.let { b ->
            if (isLoggedIn) {
                updateDeleteAccountVisibility()
                b.toolbarLayout.makeVisible()
                b.toolbar2.makeGone()
                b.settingHeader.makeVisible()
                viewModel.loadAvatar()
                viewModel.loadName()
                viewModel.loadEmail()
                setupLoggedInClickListeners()
                b.avatar.setOnClickListener { showAvatarOptions() }
                b.editProfile.setOnClickListener { openPersonalData() }
                b.changePassword.setOnClickListener { openChangePassword() }
                b.myShoppingHistory.setOnClickListener { openShoppingHistory() }
                b.takeAndGoDataProfile.setOnClickListener { openGoDataProfile() }
                b.rossneSettings.apply {
                    // The rossneSettings row is shown only when hasRossneAccess returns true. Its
                    // screen is started with request code 582; a RESULT_OK return hides this row
                    // in onActivityResult.
                    visibility = if (loginHelper.hasRossneAccess()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    setOnClickListener {
                        startActivityForResult(
                            RossneSettingsActivity.newIntent(this@SettingsActivityV6.context),
                            582
                        )
                    }
                }
                b.newsletterRalmetra.apply {
                    setOnClickListener { openNewsletter() }
                }
                b.deleteAccount.apply {
                    setOnClickListener { showDeleteAccountDialog() }
                }
                b.paymentAddCard.apply {
                    // paymentAddCard is the one logged-in row made visible here explicitly;
                    // hideLoggedInViews hides it for logged-out users.
                    makeVisible()
                    setOnClickListener { openPaymentCards() }
                }
                b.logout.apply {
                    setOnClickListener { showLogoutDialog() }
                }
            } else {
                b.toolbar2.makeVisible()
                setSupportActionBar(b.toolbar2)
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    setHomeAsUpIndicator(R.drawable.ic_back_arrow)
                }
                hideLoggedInViews()
            }
            setupCellClickListeners()
        }
    }

    private fun setupToolbar() {
        // Needs binding.root already set as content, which is why activityCrated calls
        // setContentView first.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow)
            B(getString(R.string.activity_settings_header))
        }
    }

    private fun hideLoggedInViews() {
        binding.let { b ->
            b.toolbarLayout.makeGone()
            b.newsletterRalmetra.makeGone()
            b.deleteAccount.makeGone()
            b.changePassword.makeGone()
            b.settingHeader.makeGone()
            b.rossneSettings.makeGone()
            b.takeAndGoDataProfile.makeGone()
            b.paymentAddCard.makeGone()
            b.editProfile.makeGone()
            b.myShoppingHistory.makeGone()
            b.deleteAccount.makeGone()
            b.logout.makeGone()
        }
    }

    /**
     * Order matters: the content view before the toolbar, the default avatar before any URL loads,
     * and the load requests before observeViewModel. LiveData gives a newly active observer its
     * latest value, so a result posted before observing is not lost.
     */
    override fun activityCrated() {
        setContentView(binding.root)
        setupToolbar()
        updateDeveloperOptionVisibility()
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var isCollapsed = true
            private var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // totalScrollRange is read once on the first callback and cached in scrollRange.
                if (scrollRange == -1) scrollRange = appBarLayout!!.totalScrollRange
                // Fully collapsed when the offset cancels the range, for example range 300 and
                // offset -300. The else branch runs only on the first callback after leaving the
                // collapsed state, since isCollapsed starts true and is then set to false. Both
                // branches set the same blank title.
                if (scrollRange + verticalOffset == 0) {
                    binding.toolbarLayout.title = " "
                    isCollapsed = true
                } else if (isCollapsed) {
                    binding.toolbarLayout.title = " "
                    isCollapsed = false
                }
            }
        })
        binding.avatar.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.avatar_circle, null))
        setCopyrightYear()
        viewModel.checkLoggedIn()
        viewModel.loadHeaderName()
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Captured before dispatch because only the camera branch uses it, and that branch needs
        // the file stored in requestCameraPermission.
        val outputFile = pendingOutputFile
        when (requestCode) {
            1 -> { onCameraResult(resultCode, outputFile) }
            2 -> { onGalleryResult(resultCode, data) }
            123 -> {
                // Ignores resultCode and finishes only when the extra is explicitly true.
                if (data?.getBooleanExtra("isChanged", false) == true) finish()
            }
            582 -> {
                if (resultCode == RESULT_OK) {
                    // Hides the row only on RESULT_OK and then shows a hardcoded confirmation
                    // message.
                    binding.rossneSettings.makeGone()
                    TSnackBarHelper.show(snackBarBaseView(), "Pomyślnie wypisano z Rossnę")
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only delegates to super; grant handling happens in the PermissionRequests callbacks
        // above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes name and email each time the screen resumes, for example after returning from
        // SettingsPersonalDataActivity, but only for full accounts.
        if (loginHelper.hasFullAccount()) {
            viewModel.loadName()
            viewModel.loadEmail()
        }
    }

    override fun snackBarBaseView(): View {
        // The first child of android.R.id.content is binding.root after setContentView, so
        // snackbars attach to this screen's layout.
        val contentRoot = findViewById<View>(android.R.id.content) as ViewGroup
        return contentRoot.getChildAt(0)
    }

}
