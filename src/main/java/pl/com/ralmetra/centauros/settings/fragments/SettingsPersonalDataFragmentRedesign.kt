/*
 * Shows the user's personal, contact and address data as three category views and lets the user
 * replace or remove the avatar. initUi attaches LiveData observers, then asks EditViewModel for
 * the profile and avatar and MyAddressViewModel for the addresses. Each observer turns a state
 * into progress visibility, a snackbar or a rebuilt list of CategoryDataModel rows. Editing
 * happens in SettingsEditDataActivityRedesign, started through activity result launchers whose
 * callbacks reload the matching data. A new avatar comes either from the media picker or from the
 * camera writing into the temp file held in lastSavedFile, and is uploaded through
 * viewModel.updateAvatar.
 */
package pl.com.ralmetra.centauros.settings.fragments

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding as BaseFragment
import pl.com.ralmetra.centauros.basic.bottomOptionMenu.OptionsMenuBottomDialog
import pl.com.ralmetra.centauros.basic.bottomOptionMenu.OptionsMenuBottomItem
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.existsAndNotEmpty
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.CameraHelper
import pl.com.ralmetra.centauros.basic.helpers.PickMediaHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.FragmentSettingsPersonalDataBinding
import pl.com.ralmetra.centauros.phoneVerification.PhoneVerificationDialogFragment
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.profile.model.CategoryDataModel
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.settings.SettingsEditDataActivityRedesign
import pl.com.ralmetra.centauros.settings.enums.EditType
import pl.com.ralmetra.centauros.settings.model.Address
import pl.com.ralmetra.centauros.settings.viewModels.EditViewModel
import pl.com.ralmetra.centauros.settings.viewModels.MyAddressViewModel
import timber.log.Timber

@AndroidEntryPoint
class SettingsPersonalDataFragmentRedesign : Hilt_SettingsPersonalDataFragmentRedesign<EditViewModel, FragmentSettingsPersonalDataBinding>() {

    /**
     * Tells the base fragment which view model type to provide as viewModel; address data goes
     * through the separate addressViewModel instead.
     */
    override val viewModelClass: Class<EditViewModel> = EditViewModel::class.java

    /**
     * Fragment-scoped address view model whose viewState drives the address section through
     * observeViewState.
     */
    private val addressViewModel: MyAddressViewModel by viewModels()

    /**
     * Temp file the camera writes into. It is set by prepareMediaPicker or capturePhoto and read
     * by the camera result callback, and stays null until one of their coroutines has created it.
     */
    private var lastSavedFile: File? = null

    @Inject
    lateinit var cameraHelper: CameraHelper

    @Inject
    lateinit var pickMediaHelper: PickMediaHelper

    /**
     * Read lazily, so the host activity's intent is touched only on first use. When the extra is
     * absent the value is false and the next button stays hidden.
     */
    private val showCloseButtons by lazy {
        requireActivity().intent.getBooleanExtra(
            "SHOW_CLOSE_BUTTONS", false
        )
    }

    /**
     * Launchers are created as field initializers, so they are registered before the fragment
     * reaches the created state, as the Activity Result API requires. This one ignores the result
     * code and always re-fetches addresses, so any return from the address editor refreshes the
     * list.
     */
    private val addressLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        addressViewModel.getAddresses()
    }

    /**
     * Result callback for the personal and contact editors. Only RESULT_OK does anything: an
     * optional snackbar built from the returned extras, then a profile reload.
     */
    private val userDataLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // A missing MESSAGE extra becomes an empty string and POSITIVE defaults to
                    // false, so a returned intent without these extras still shows a negative
                    // snackbar with empty text.
                    val message = it.getStringExtra("MESSAGE") ?: ""
                    val positive = it.getBooleanExtra("POSITIVE", false)
                    if (positive) {
                        TSnackBarHelper.showPositive(binding.root, message)
                    } else {
                        TSnackBarHelper.showNegative(binding.root, message)
                    }
                }

                // Runs even when result.data is null, so the profile is refreshed after every
                // successful edit.
                viewModel.loadData()
            }
        }

    /**
     * A grant goes straight to capturePhoto; a denial only shows a snackbar and does not ask
     * again.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            capturePhoto()
        } else {
            TSnackBarHelper.showNegative(binding.root, R.string.permission_denied)
        }
    }

    /**
     * Camera result callback. The avatar is uploaded only when a temp file is set, the result is
     * RESULT_OK and the file exists with content, so a cancelled capture or an empty file leaves
     * the current avatar as it is.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val tempFile = this.lastSavedFile

        if (tempFile != null && it.resultCode == Activity.RESULT_OK) {
            if (tempFile.existsAndNotEmpty()) {
                viewModel.updateAvatar(tempFile)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsPersonalDataBinding {
        return FragmentSettingsPersonalDataBinding.inflate(layoutInflater)
    }

    override fun initUi() {
        binding.changeAvatar.setUnderlineText()
        // The default vector avatar is set first, so the image view shows it until a URL arrives,
        // and keeps it when the URL is null or empty.
        binding.userAvatar.setImageDrawable(
            VectorDrawableCompat.create(
                resources, R.drawable.ic_avatar, null
            )
        )

        binding.changeAvatar.setOnClickListener { openTakePictureSelectionDialog() }

        setObservers()

        viewModel.loadData()
        viewModel.loadAvatar()
        addressViewModel.getAddresses()

        // Also starts creating the camera temp file in the background, so lastSavedFile is usually
        // already set when the user chooses the camera option.
        prepareMediaPicker()

        // With SHOW_CLOSE_BUTTONS true the next button is shown and finishes the whole host
        // activity; otherwise it is hidden.
        if (showCloseButtons) {
            binding.nextButton.show()
            binding.nextButton.setOnClickListener {
                activity?.finish()
            }
        } else {
            binding.nextButton.hide()
        }
    }

    private fun setObservers() {
        observeUserProfile()
        observeViewState() // Address observers
        observeAvatar()
    }

    private fun observeUserProfile() {
        // Loading and EmptyUserProfile only toggle the progress bar, Error hides it and may show a
        // snackbar, and a loaded profile rebuilds both the personal and the contact sections from
        // the same User.
        viewModel.observeLoadUserProfileState.observe(this) { state ->
            when (state) {
                is EditViewModel.LoadUserProfileState.Loading -> isProgress(true)
                is EditViewModel.LoadUserProfileState.Error -> showError(state.errorMessage)
                is EditViewModel.LoadUserProfileState.UserProfileLoaded -> {
                    binding.progress.hide()
                    preparePersonalDataView(state.userProfile)
                    prepareContactView(state.userProfile)
                }

                is EditViewModel.LoadUserProfileState.EmptyUserProfile -> isProgress(false)
            }
        }
    }

    private fun observeViewState() {
        // Every state except Loading hides the progress bar. DeletedAddress and DefaultAddress
        // both request getAddresses again, and the resulting AddressList or EmptyList redraws the
        // section; any other state is only logged.
        addressViewModel.viewState.observe(this) {
            when (it) {
                is MyAddressViewModel.ViewState.DeletedAddress -> {
                    binding.progress.hide()
                    // The snackbar appears only for a non-empty message.
                    it.message.takeIf { it.isNotEmpty() }?.let { message ->
                        TSnackBarHelper.showPositive(binding.root, message)
                    }
                    addressViewModel.getAddresses()
                }

                is MyAddressViewModel.ViewState.AddressList -> {
                    binding.progress.hide()
                    prepareAddressView(it.addressList)
                }

                is MyAddressViewModel.ViewState.EmptyList -> {
                    binding.progress.hide()
                    // An empty list makes prepareAddressView show the empty-address container
                    // instead of the category view.
                    prepareAddressView(arrayListOf())
                }

                is MyAddressViewModel.ViewState.Error -> {
                    binding.progress.hide()
                    // The message may be null here; null and empty both skip the snackbar.
                    it.message.takeIf { it?.isNotEmpty() == true }?.let { message ->
                        TSnackBarHelper.showNegative(binding.root, message)
                    }
                }

                is MyAddressViewModel.ViewState.Loading -> {
                    binding.progress.show()
                }

                is MyAddressViewModel.ViewState.DefaultAddress -> {
                    binding.progress.hide()
                    addressViewModel.getAddresses()
                    TSnackBarHelper.showPositive(
                        binding.root,
                        "Zmieniono adres domyślny"
                    )
                }

                else -> Timber.d("AddressViewState: $it")
            }
        }
    }

    private fun observeAvatar() {
        // Null URLs are ignored, so the image already shown stays in place.
        viewModel.avatarUrl.observe(this) { avatarUrl ->
            if (avatarUrl != null) {
                setAvatar(avatarUrl)
            }
        }

        // Upload progress uses a modal dialog rather than the inline bar, and every state other
        // than Loading hides it again.
        viewModel.observeUpdateAvatarState.observe(this) { state ->
            when (state) {
                is EditViewModel.UpdateAvatarState.Loading -> {
                    showProgressDialog(
                        getString(R.string.upload_avatar_loading_message)
                    )
                }

                is EditViewModel.UpdateAvatarState.Error -> {
                    hideProgressDialog()
                    TSnackBarHelper.showNegative(binding.root, R.string.error_upload_avatar)
                }

                is EditViewModel.UpdateAvatarState.AvatarUpdated -> {
                    hideProgressDialog()

                    // Marks the host activity's result as RESULT_OK with CHANGED_AVATAR, so its
                    // caller learns of the change when the activity finishes; no snackbar is shown
                    // for this case.
                    activity?.setResult(
                        Activity.RESULT_OK, Intent().apply {
                            putExtra("CHANGED_AVATAR", true)
                        }
                    )
                }

                is EditViewModel.UpdateAvatarState.AvatarRemoved -> {
                    // Removal shows a snackbar but sets no activity result, unlike AvatarUpdated.
                    hideProgressDialog()
                    TSnackBarHelper.showPositive(binding.root, "Zdjęcie usunięte!")
                }
            }
        }
    }

    private fun setAvatar(url: String?) {
        // A null or empty URL leaves the image untouched. The same ic_avatar drawable serves as
        // placeholder while loading and as error image, and the URL passes through
        // ImageUtils.fixUrl first.
        if (!url.isNullOrEmpty()) {
            val holderDrawable = resources.getDrawable(R.drawable.ic_avatar, null)
            Picasso
                .get()
                .load(ImageUtils.fixUrl(url))
                .error(holderDrawable)
                .placeholder(holderDrawable)
                .into(binding.userAvatar)
        }
    }

    private fun showError(errorMessage: String?) {
        isProgress(false)
        if (errorMessage != null) TSnackBarHelper.showNegative(binding.root, errorMessage)
    }

    private fun isProgress(progress: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.progress.visibility = if (progress) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the personal section from scratch on each profile load: full name, nick, sex and,
     * only when loginHelper.isCrm is true, date of birth.
     */
    private fun preparePersonalDataView(userProfile: User) {
        val list = arrayListOf<CategoryDataModel>()
        // Add personal data elements
        list.add(
            CategoryDataModel(
                null, "${userProfile.firstName} ${userProfile.lastName}", "Imię i nazwisko", null, false
            )
        )
        list.add(CategoryDataModel(null, userProfile.nick, "Nazwa użytkownika", null, false))
        list.add(
            CategoryDataModel(
                null,
                when (userProfile.sex.id) {
                    Sex.Male.id -> "Mężczyzna"
                    Sex.Female.id -> "Kobieta"
                    else -> "-"
                },
                "Płeć",
                null,
                false
            )
        )
        if (viewModel.loginHelper.isCrm) {
            // Pattern dd-MM-yyyy, so 5 March 1990 appears as "05-03-1990"; a missing or too-early
            // date gives an empty string in the row.
            val dateOfBirthFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            // Calendar.getInstance keeps the current time of day; only year, month and day are
            // replaced.
            val minDate = Calendar.getInstance().apply { set(1902, Calendar.FEBRUARY, 1) }
            val dateOfBirth = if (userProfile.dateOfBirth != null && userProfile.dateOfBirth!!.after(minDate.time)) {
                userProfile.dateOfBirth
            } else {
                null
            } // dates not after 1902-02-01 are shown as empty
            list.add(
                CategoryDataModel(
                    null, dateOfBirth?.let { dateOfBirthFormat.format(it) } ?: "", "Data urodzenia", null, false
                )
            )
        }

        // The action opens the editor in PERSONAL mode through userDataLauncher, so a successful
        // edit reloads the profile.
        binding.myDataCategoriesView.setView(
            "Dane osobowe",
            "Zaktualizuj",
            {
                userDataLauncher.launch(
                    SettingsEditDataActivityRedesign.prepareIntent(
                        requireContext(), EditType.PERSONAL
                    )
                )
            },
            list
        )
    }

    private fun formatPhone(phone: String): String {
        // Formats with PhoneVerificationDialogFragment.formatPhoneNumber, then removes every round
        // bracket from the result.
        return PhoneVerificationDialogFragment.formatPhoneNumber(phone, requireContext()).replace("(", "").replace(")", "")
    }

    /**
     * Rebuilds the address section on every call and reassigns the click listeners, replacing
     * earlier ones.
     */
    private fun prepareAddressView(addresses: List<Address>) {
        val list = arrayListOf<CategoryDataModel>()

        binding.addAddress.setUnderlineText()

        binding.emptyAddress.setOnClickListener {
            addressLauncher.launch(
                SettingsEditDataActivityRedesign.prepareIntent(requireContext(), EditType.ADDRESSES_EMPTY)
            )
        }

        // With no addresses the empty container is shown and the category view hidden, and the
        // reverse otherwise, so exactly one of them is visible after any call.
        if (addresses.isEmpty()) {
            binding.emptyAddressContainer.show()
            binding.addressCategoriesView.hide()
        } else {
            // For street "Long", number "5", local "2", postal code "00-001" and city "Town" the
            // title is "Long 5/2, 00-001 Town"; a null or empty local gives "Long 5, 00-001 Town".
            // Labels count from 1, and each row carries address.isDefault.
            addresses.forEachIndexed { index, address ->
                val title = if (address.local.isNullOrEmpty()) {
                    "${address.street} ${address.number}, ${address.postalCode} ${address.city}"
                } else {
                    "${address.street} ${address.number}/${address.local ?: ""}, ${address.postalCode} ${address.city}"
                }
                list.add(CategoryDataModel(null, title, "Adres ${index + 1}", null, false, address.isDefault))
            }

            binding.addressCategoriesView.setView(
                "Dane adresowe",
                "Zaktualizuj",
                {
                    addressLauncher.launch(
                        SettingsEditDataActivityRedesign.prepareIntent(requireContext(), EditType.ADDRESSES)
                    )
                },
                list
            )
            binding.emptyAddressContainer.hide()
            binding.addressCategoriesView.show()
        }
    }


    /**
     * E-mail is always listed and the phone only when isCrm is true. The final setView flag is
     * true only when isCrm is true and the phone is not confirmed.
     */
    private fun prepareContactView(userProfile: User) {
        val list = arrayListOf<CategoryDataModel>()
        list.add(CategoryDataModel(null, userProfile.email, "E-mail", null, false))
        if (viewModel.loginHelper.isCrm) {
            list.add(CategoryDataModel(null, formatPhone(userProfile.mobilePhone), "Telefon", null, false))
        }

        binding.contactCategoriesView.setView(
            "Dane kontaktowe",
            "Zaktualizuj",
            {
                userDataLauncher.launch(
                    SettingsEditDataActivityRedesign.prepareIntent(
                        requireContext(), EditType.CONTACT
                    )
                )
            },
            list,
            !viewModel.loginHelper.isPhoneConfirmed && viewModel.loginHelper.isCrm
        )
    }

    /**
     * Bottom sheet with three actions: gallery, camera and removal. Each starts its action and
     * then dismisses the dialog; a gallery image arrives in the callback registered in
     * prepareMediaPicker.
     */
    private fun openTakePictureSelectionDialog() {
        val dialog = OptionsMenuBottomDialog()

        val menuItems = mutableListOf<OptionsMenuBottomItem>().apply {
            add(
                OptionsMenuBottomItem("Wybierz z galerii", R.drawable.ic_avatar_from_gallery) {
                    pickMediaHelper.pickSingleMedia(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    dialog.dismiss()
                }
            )

            add(
                OptionsMenuBottomItem("Zrób zdjęcie", R.drawable.ic_avatar_from_camera) {
                    captureAvatarFromCamera()
                    dialog.dismiss()
                }
            )

            add(
                OptionsMenuBottomItem("Usuń zdjęcie", R.drawable.ic_avatar_delete, R.color.primary_400, R.color.primary_400 , {
                    viewModel.removeAvatar()
                    dialog.dismiss()
                })
            )
        }

        dialog.setMenuItems(menuItems)

        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // to the activity.
        dialog.show(childFragmentManager, "OptionsMenuBottomDialog")
    }

    private fun captureAvatarFromCamera() {
        // Capture needs camera permission; without it the request goes through
        // requestCameraPermissionLauncher, whose grant callback calls capturePhoto.
        if (cameraHelper.hasCameraPermission()) {
            capturePhoto()
        } else {
            cameraHelper.requestCameraPermission(requestCameraPermissionLauncher)
        }
    }

    /**
     * Creates the file first while lastSavedFile is still null. The file is normally created in
     * prepareMediaPicker, and the camera opens once a file is available. The same file is reused
     * for every capture.
     */
    private fun capturePhoto() {
        val file = this.lastSavedFile
        if (file != null) {
            cameraHelper.capturePhoto(this.launcher, file)
            return
        }
        // The file is created on the IO dispatcher, then the camera starts with it back on the
        // main thread. Being in lifecycleScope, this is cancelled if the fragment is destroyed
        // before the file exists.
        lifecycleScope.launch {
            lastSavedFile = withContext(Dispatchers.IO) { cameraHelper.createTempFile() }
            lastSavedFile?.let { cameraHelper.capturePhoto(launcher, it) }
        }
    }

    private fun prepareMediaPicker() {
        // The temp file is created off the main thread and stored on the main thread. The camera
        // option uses this field when it is already set.
        lifecycleScope.launch {
            val created = withContext(Dispatchers.IO) { cameraHelper.createTempFile() }
            // Stored only while the field is still null, so a file already set by capturePhoto is
            // not replaced.
            if (this@SettingsPersonalDataFragmentRedesign.lastSavedFile == null) {
                this@SettingsPersonalDataFragmentRedesign.lastSavedFile = created
            }
        }

        // A non-null picked file is uploaded directly through updateAvatar; a null file does
        // nothing.
        pickMediaHelper.registerSingleMediaPickerToFile(this, requireContext()) { file ->
            if (file != null) {
                viewModel.updateAvatar(file)
            }
        }
    }

    companion object {
        const val CHANGE_PASSWORD_CODE = 123
        const val ROSSNE_SETTINGS = 582
    }
}
