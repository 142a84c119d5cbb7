/*
 * Builds the profile screen as one list of holder objects and reacts to results from the screens
 * it opens. initUi registers observers and asks the view model for profile data. Each loaded
 * ProfileData goes through prepareView, which clears the shared holderListToShow, refills it from
 * the login helper, preferences and profile fields, and submits a copy to the adapter. Click
 * lambdas stored in the holders start other activities or phone verification dialogs, and several
 * of these paths call viewModel.loadProfileData again to refresh the data. Avatar updates arrive
 * separately and patch the existing user-info row in place.
 */
package pl.com.ralmetra.centauros.profile

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.coupon.CouponsActivityRedesign
import pl.com.ralmetra.centauros.coupon.model.CouponType
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.databinding.FragmentProfileRedesignBinding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.notifications.NotificationsActivity
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity
import pl.com.ralmetra.centauros.phoneVerification.PhoneVerificationDialogFragment
import pl.com.ralmetra.centauros.phoneVerification.PhoneVerificationDialogFragment.Companion.PhoneVerificationViewType
import pl.com.ralmetra.centauros.profile.accordion.ViewHolderType
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign.ProfileAccordionHolder
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign.ProfileCouponsHolder
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign.ProfileGridModuleHolder
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign.ProfileOthersHolder
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign.ProfilePhoneVerificationEmptyHolder
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign.ProfilePhoneVerificationHolder
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign.ProfilePhoneVerificationWrongHolder
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign.ProfileUserInfoHolder
import pl.com.ralmetra.centauros.profile.adapter.ProfileGridModuleAdapter
import pl.com.ralmetra.centauros.profile.enums.ProfileViewTypeRedesign
import pl.com.ralmetra.centauros.profile.model.AccordionDataModel
import pl.com.ralmetra.centauros.profile.model.CategoryDataModel
import pl.com.ralmetra.centauros.profile.model.LoyaltyCard
import pl.com.ralmetra.centauros.profile.model.ProfileData
import pl.com.ralmetra.centauros.profile.viewModels.ProfileViewModel
import pl.com.ralmetra.centauros.ralmetraClub.RalmetraClubActivityV6
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.RalmetraGoDataProfileActivity
import pl.com.ralmetra.centauros.rossne2.RossneAdvertisingActivity
import pl.com.ralmetra.centauros.rossne2.RossneProfileActivity
import pl.com.ralmetra.centauros.settings.SettingsActivity
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator
import pl.com.ralmetra.centauros.settings.employee.EmployeeActivity
import pl.com.ralmetra.centauros.voucher.VoucherInitActivity
import pl.com.ralmetra.centauros.voucher.voucherBenefit.VoucherBenefitDetailsActivity
import timber.log.Timber

/**
 * Hilt-injected fragment; viewModel is inherited rather than declared here, and its type comes
 * from viewModelClass.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<ProfileViewModel>() {

    override val layoutId: Int get() = 0

    override val viewModelClass: Class<ProfileViewModel> get() = ProfileViewModel::class.java

    /**
     * Rows in display order, shared by prepareView, its helpers and setAvatar. It is cleared and
     * refilled on every load, so anything stored in it lasts only until the next ProfileDataLoaded
     * state.
     */
    private val holderListToShow: MutableList<BaseHolder> = mutableListOf()

    var shouldShowRationale = true

    /**
     * Inflated once per fragment instance, on first access, and onCreateView returns this same
     * root.
     */
    private val binding: FragmentProfileRedesignBinding by lazy {
        FragmentProfileRedesignBinding.inflate(layoutInflater)
    }

    private val adapter: ProfileAdapterRedesign by lazy {
        ProfileAdapterRedesign()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. The branch is chosen from the REQUEST_CODE extra of the
     * returned intent, not from how the activity was launched. A result without an intent gives
     * null, which matches no branch, so nothing happens.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.data?.getIntExtra("REQUEST_CODE", 0)) {
            // user left the programme
            1234 -> {
                // Only a successful result shows the confirmation and reloads; any other result
                // code is ignored.
                if (it.resultCode == Activity.RESULT_OK) {
                    TSnackBarHelper.showPositive(binding.root, "Pomyślnie wypisano z Rossnę")
                    viewModel.loadProfileData()
                }
            }

            // Reloads for any result code, passing true only for RESULT_OK.
            4321 -> {
                viewModel.loadProfileData(it.resultCode == Activity.RESULT_OK)
            }
        }
    }

    /**
     * Handles the result of the sign-up screen opened from the join card in
     * prepareAccordionRossne. When the returned intent carries ROSSNE_REGISTER = true, the
     * programme profile opens at once through activityResultLauncher, so its result goes through
     * the REQUEST_CODE dispatch above. A missing intent or a false flag does nothing.
     */
    private val rossneRegisterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            activityResult.data?.let { result ->
                if (result.getBooleanExtra(ROSSNE_REGISTER, false)) {
                    activityResultLauncher.launch(
                        RossneProfileActivity.prepareIntent(
                            requireContext(),
                            null,
                            "Profile"
                        )
                    )
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Observers are registered before the first load request, so the loading, loaded and error
     * states all reach the screen.
     */
    override fun initUi() {
        setObservers()
        viewModel.loadProfileData()
    }

    /**
     * Rebuilds the whole list on every call in this order: user info, an optional phone row,
     * accordion cards, the grid, optional coupons and the others section. Each helper appends to
     * holderListToShow, so the order of the calls here is the display order.
     */
    private fun prepareView(profile: ProfileData) {
        binding.profileRv.adapter = adapter
        holderListToShow.clear()

        // Name and email come from the login helper, not from ProfileData, and a null user gives
        // empty strings. Tapping the row opens the notifications screen.
        holderListToShow.add(
            ProfileUserInfoHolder(
                viewModel.loginHelper.user?.firstName.orEmpty(),
                email = viewModel.loginHelper.userBaseInfo?.email.orEmpty(),
                avatarUrl = profile.avatar.avatarUrl,
                profile.notificationCount
            ) {
                startActivity(NotificationsActivity.newIntent(requireContext()))
            }
        )

        // Adds a row only when the host activity asks for one, so the accordion row sits at index
        // 1 or at index 2.
        preparePhoneVerification()

        // This row is always added, because prepareAccordionData always produces at least three
        // cards.
        val accordionData = prepareAccordionData(profile)
        holderListToShow.add(ProfileAccordionHolder(accordionData))

        val myPurchasesHolder = ProfileGridModuleAdapter.ProfileGridModuleItemHolder(
            R.drawable.ic_your_purchase, R.color.base_50, "Historia zakupów"
        ) {
            startActivity(
                OrderHistoryListActivity.prepareIntent(
                    requireContext()
                )
            )
        }
        val settingsHolder = ProfileGridModuleAdapter.ProfileGridModuleItemHolder(
            R.drawable.ic_settings, R.color.base_50, "Ustawienia"
        ) {
            startActivity(SettingsActivity.newIntent(requireContext()))
        }
        // The purchase history and settings tiles share one grid row.
        holderListToShow.add(ProfileGridModuleHolder(mutableListOf(myPurchasesHolder, settingsHolder)))

        // Appends nothing when there are no coupons, so the others section then follows the grid
        // directly.
        prepareCoupons(profile)

        val othersHolder = mutableListOf(
            CategoryDataModel(
                R.drawable.ic_profile_others_find_shop,
                "Znajdź drogerie",
                onClick = {
                    startActivity(
                        ShopsActivity.prepareIntent(
                            requireContext(),
                            DeliveryStatus.DEFAULT,
                            "",
                            false,
                            true
                        )
                    )
                }
            ),
            CategoryDataModel(
                R.drawable.ic_profile_others_newsletter,
                "Newsletter Kwiatex",
                onClick = {
                    startActivity(Intent(requireContext(), NewsletterActivity::class.java))
                }
            ),
            CategoryDataModel(
                R.drawable.ic_profile_others_app_recent,
                "Jak oceniasz aplikację",
                onClick = {
                    onRateOnGooglePlayClick()
                }
            )
        )
        holderListToShow.add(ProfileOthersHolder(othersHolder))

        // A copy is submitted, so the clear() at the start of the next prepareView does not change
        // the list the adapter already holds.
        adapter.submitList(holderListToShow.toList())
    }

    private fun prepareCoupons(profile: ProfileData) {
        // A null coupon list is treated like an empty one.
        val coupons = profile.coupons.orEmpty()
        if (coupons.isEmpty()) {
            return
        }
        holderListToShow.add(
            ProfileCouponsHolder(
                coupons,
                onCouponClick = { id: String, typeId: Int ->
                    when (CouponType.getTypeById(typeId)) {
                        // REGULAR and VOUCHER ids must be numeric, because toInt() throws
                        // NumberFormatException otherwise; for example, "42" opens item 42. Every
                        // other type passes the id string unchanged to the benefit details screen.
                        CouponType.REGULAR -> {
                            startActivity(
                                CouponDetailsActivityRedesign.newIntent(
                                    requireContext(),
                                    id.toInt()
                                )
                            )
                        }

                        CouponType.VOUCHER -> {
                            startActivity(
                                VoucherInitActivity.newIntent(
                                    requireContext(),
                                    id.toInt()
                                )
                            )
                        }

                        else -> {
                            startActivity(
                                VoucherBenefitDetailsActivity.createIntent(
                                    requireContext(),
                                    id
                                )
                            )
                        }
                    }
                },
                onMoreCLick = {
                    startActivity(CouponsActivityRedesign.newIntent(requireContext()))
                }
            )
        )
    }

    /**
     * Appends at most one phone row, chosen in this order: an empty stored number gets the empty
     * holder, a number the validator marks Invalid gets the wrong-number holder prefilled with
     * that number, and any other number gets the verify holder. Emptiness is checked first, so an
     * empty number never reaches the Invalid branch. The cast requires the fragment to be attached
     * to a ProfileActivity and throws otherwise.
     */
    private fun preparePhoneVerification() {
        if ((activity as ProfileActivity).shouldPhoneNumberConfirmedShow()) {
            val validationResult = viewModel.validator.validatePhoneNumber(viewModel.loginHelper.user?.mobilePhone.orEmpty())
            val holder: BaseHolder = if (viewModel.loginHelper.user?.mobilePhone.orEmpty().isEmpty()) {
                ProfilePhoneVerificationEmptyHolder {
                    // Opens phone entry with no prefilled number. Every dialog here hides its
                    // go-to-profile option and, on finish, reloads the profile with the dialog's
                    // success flag.
                    PhoneVerificationDialogFragment.newInstance(
                        null,
                        PhoneVerificationViewType.ENTER_PHONE.ordinal
                    ).apply {
                        goToProfileVisible = false
                        onFinish = { isSuccess: Boolean, _: String ->
                            this@ProfileFragment.viewModel.loadProfileData(isSuccess)
                        }
                        // this@ProfileFragment is needed because inside apply, this is the dialog.
                        // Using childFragmentManager ties the dialog to this fragment.
                        show(this@ProfileFragment.childFragmentManager, "PhoneVerificationDialogFragment")
                    }
                }
            } else if (validationResult is EditProfileValidator.ValidationState.Invalid) {
                ProfilePhoneVerificationWrongHolder(viewModel.loginHelper.user?.mobilePhone.orEmpty()) {
                    PhoneVerificationDialogFragment.newInstance(
                        viewModel.loginHelper.user?.mobilePhone.orEmpty(),
                        PhoneVerificationViewType.ENTER_PHONE.ordinal
                    ).apply {
                        goToProfileVisible = false
                        onFinish = { isSuccess: Boolean, _: String ->
                            this@ProfileFragment.viewModel.loadProfileData(isSuccess)
                        }
                        show(this@ProfileFragment.childFragmentManager, "PhoneVerificationDialogFragment")
                    }
                }
            } else {
                // onVerifyClick goes straight to code entry for the number the holder passes back.
                // onChangePhoneAndVerifyClick restarts at phone entry with nothing prefilled.
                ProfilePhoneVerificationHolder(
                    viewModel.loginHelper.user?.mobilePhone.orEmpty(),
                    onVerifyClick = { phoneNumber ->
                        PhoneVerificationDialogFragment.newInstance(
                            phoneNumber,
                            PhoneVerificationViewType.ENTER_CODE.ordinal
                        ).apply {
                            goToProfileVisible = false
                            onFinish = { isSuccess: Boolean, _: String ->
                                this@ProfileFragment.viewModel.loadProfileData(isSuccess)
                            }
                            show(this@ProfileFragment.childFragmentManager, "PhoneVerificationDialogFragment")
                        }
                    },
                    onChangePhoneAndVerifyClick = {
                        PhoneVerificationDialogFragment.newInstance(
                            null,
                            PhoneVerificationViewType.ENTER_PHONE.ordinal
                        ).apply {
                            goToProfileVisible = false
                            onFinish = { isSuccess, _ ->
                                this@ProfileFragment.viewModel.loadProfileData(isSuccess)
                            }
                            show(this@ProfileFragment.childFragmentManager, "PhoneVerificationDialogFragment")
                        }
                    }
                )
            }
            holderListToShow.add(holder)
        }
    }

    /**
     * Builds the accordion cards in a fixed order: club card, help card for club members only,
     * self-service shopping card, programme card, and employee card for employees only. A club
     * member who is not an employee gets four cards; a user who is neither gets three.
     */
    private fun prepareAccordionData(profileData: ProfileData): List<AccordionDataModel> {
        val content = mutableListOf<AccordionDataModel>()
        // Resolves dark mode from the stored preference. Only FOLLOW_SYSTEM reads the current
        // configuration, and any other unmatched stored value counts as light.
        val isDark = when (viewModel.preferencesHelper.darkMode) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_NO -> false
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                // The night bits are masked out of uiMode; UI_MODE_NIGHT_UNDEFINED falls through
                // to else and counts as light.
                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> false
                    Configuration.UI_MODE_NIGHT_YES -> true
                    else -> false
                }
            }
            else -> false
        }
        prepareAccordionCrm(content, isDark)
        if (viewModel.loginHelper.isCrm) {
            // Points are shown as, for example, "120 pkt" with the unit scaled down. A missing
            // card shows "0 pkt", and its button then does nothing, because onClick needs the
            // card.
            content.add(
                AccordionDataModel(
                    title = "Pomagamy jak umiemy",
                    desc = "Dziękujemy, że skanujesz aplikację i wspierasz z nami rozbudowę Kliniki Neurologii i" +
                            " Neurochirurgii dla małych pacjentów z całej Polski.",
                    buttonText = "Zobacz, komu pomagasz",
                    value = prepareSpannableValue(
                        (profileData.card?.loyaltyPointsAmount ?: 0).toString(),
                        " pkt"
                    ),
                    valueDescription = "punkty pomocy",
                    iconResId = R.drawable.ic_profil_accordian_help,
                    backgroundColorResId = R.color.profile_accordion_help_background,
                    onClick = {
                        profileData.card?.let { openCsrUrl(it) }
                    },
                    isDarkMode = isDark
                )
            )
        }

        content.add(
            AccordionDataModel(
                title = "Kwiatex GO",
                desc = "Szybkie i w pełni samoobsługowe zakupy w naszych drogeriach stacjonarnych.",
                buttonText = "Szczegóły",
                value = null,
                valueDescription = null,
                iconResId = R.drawable.ic_profil_accordian_rgo,
                backgroundColorResId = R.color.primary_400,
                textColorResId = R.color.base_00_elevation_always,
                onClick = {
                    startActivity(RalmetraGoDataProfileActivity.prepareIntent(requireContext()))
                },
                isDarkMode = isDark
            )
        )

        prepareAccordionRossne(content, isDark)

        // The savings value is null when there is no piggy bank or no formatted amount;
        // prepareSpannableValueSplitted shows how the amount is split.
        if (profileData.isEmployee) {
            val number = profileData.piggyBank?.formattedAmount?.let {
                prepareSpannableValueSplitted(it)
            }
            content.add(
                AccordionDataModel(
                    title = "Pracuję w Kwiatex",
                    desc = "Jesteś częścią Kwiatex, więc oszczędzasz jeszcze więcej. Dziękujemy, że jesteś z nami!",
                    buttonText = "Szczegóły",
                    value = number,
                    valueDescription = "oszczędności",
                    iconResId = R.drawable.ic_profil_accordian_employee,
                    backgroundColorResId = R.color.base_50_always,
                    onClick = {
                        startActivity(EmployeeActivity.prepareIntent(requireContext()))
                    },
                    isDarkMode = isDark
                )
            )
        }

        return content
    }

    /**
     * Programme members get a details card that opens the profile through activityResultLauncher.
     * Non-members get a join card that opens the sign-up screen through rossneRegisterLauncher.
     */
    private fun prepareAccordionRossne(content: MutableList<AccordionDataModel>, isDark: Boolean) {
        if (viewModel.loginHelper.isRossne) {
            // A discount appears only when the user's programme includes discounts; a missing card
            // or discount leaves discountText empty. For example, 15 gives "15%" with a discount
            // caption, while empty text gives an empty value and a null caption.
            val discountText = if (viewModel.loginHelper.userLoyaltyProfile?.rossne?.isRossneProgramWithDiscounts ==
                true
            ) {
                viewModel.loginHelper.loyaltyCard?.currentDiscount?.toString().orEmpty()
            } else {
                ""
            }
            content.add(
                AccordionDataModel(
                    title = "Rossnę!",
                    desc = "Program dla osób, które spodziewają się dziecka oraz rodziców dzieci do 10 lat.",
                    buttonText = "Szczegóły",
                    value = prepareSpannableValue(
                        discountText,
                        if (discountText.isNotEmpty()) "%" else ""
                    ),
                    valueDescription = if (discountText.isNotEmpty()) {
                        "rabat"
                    } else {
                        null
                    },
                    iconResId = R.drawable.ic_profil_accordian_rossne,
                    backgroundColorResId = R.color.profile_accordion_rossne_background,
                    onClick = {
                        activityResultLauncher.launch(
                            RossneProfileActivity.prepareIntent(
                                requireContext(),
                                null,
                                "Profile"
                            )
                        )
                    },
                    isDarkMode = isDark
                )
            )
        } else {
            content.add(
                AccordionDataModel(
                    title = "Rossnę!",
                    desc = "Program dla osób, które spodziewają się dziecka oraz rodziców dzieci do 10 lat.",
                    buttonText = "Dołączam",
                    value = null,
                    valueDescription = null,
                    iconResId = R.drawable.ic_profil_accordian_rossne,
                    backgroundColorResId = R.color.profile_accordion_rossne_background,
                    onClick = {
                        rossneRegisterLauncher.launch(
                            RossneAdvertisingActivity.prepareIntent(requireContext())
                        )
                    },
                    isDarkMode = isDark
                )
            )
        }
    }

    /**
     * Club members get a card showing their card number as a barcode; it opens the club screen for
     * a result and logs an analytics event. Other users get a join card that starts the CRM flow.
     */
    private fun prepareAccordionCrm(content: MutableList<AccordionDataModel>, isDark: Boolean) {
        if (viewModel.loginHelper.isCrm) {
            content.add(
                AccordionDataModel(
                    title = "Klub Kwiatex",
                    desc = "Skanuj kartę i oszczędzaj jeszcze więcej!",
                    buttonText = "Szczegóły",
                    value = null,
                    valueDescription = null,
                    iconResId = R.drawable.ic_profil_accordian_crm,
                    backgroundColorResId = R.color.base_00_elevation_always,
                    onClick = {
                        activityResultLauncher.launch(RalmetraClubActivityV6.newIntent(requireContext()))
                        viewModel.analyticsHelper.logEvent(AnalyticsEvents.ViewCardProfile())
                    },
                    isDarkMode = isDark,
                    cardNumber = viewModel.loginHelper.cardNumber,
                    viewType = ViewHolderType.BARCODE
                )
            )
        } else {
            content.add(
                AccordionDataModel(
                    title = "Klub Kwiatex",
                    desc = "Dołącz do Klubu Kwiatex, aby otrzymywać dedykowane rabaty i pomagać innym!",
                    buttonText = "Dołączam",
                    value = null,
                    valueDescription = null,
                    iconResId = R.drawable.ic_profil_accordian_crm,
                    backgroundColorResId = R.color.base_00_elevation_always,
                    onClick = {
                        CrmActivityV6.startActivity(requireActivity())
                    },
                    isDarkMode = isDark
                )
            )
        }
    }

    /**
     * A null URL is passed as an empty string. Any exception while starting the activity is caught
     * and its stack trace printed, so the tap does not crash the screen.
     */
    private fun openCsrUrl(loyaltyCard: LoyaltyCard) {
        try {
            startActivity(ActionView(loyaltyCard.csrUrl.orEmpty()))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Joins value and unit and shrinks the unit to 80% size. For example, ("120", " pkt") gives
     * "120 pkt" with the span over indices 3 to 7. Empty inputs give an empty string with a
     * zero-length span.
     */
    private fun prepareSpannableValue(value: String, unit: String): SpannableString {
        val text = value + unit
        return SpannableString(text).apply {
            setSpan(
                RelativeSizeSpan(0.8f),
                value.length,
                text.length,
                0
            )
        }
    }

    /**
     * Splits a formatted amount at commas: "123,45" becomes the value "123" plus a small ",45". A
     * text without a comma, such as "50", is kept whole with a small "zł" appended, giving "50zł".
     */
    private fun prepareSpannableValueSplitted(text: String): SpannableString {
        val split = text.split(",")
        val value = if (split.size > 1) split.firstOrNull() ?: "" else text
        val valueDecimals = if (split.size > 1) ",${split[1]}" else "zł"
        return prepareSpannableValue(value, valueDecimals)
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     * States other than loading, loaded and error are ignored, and a null avatar URL is skipped.
     */
    private fun setObservers() {
        viewModel.profileUseCase.profileDataStateLiveData.observe(viewLifecycleOwner) { profileState ->
            when (profileState) {
                is ProfileLoading -> {
                    showProgress()
                }

                is ProfileDataLoaded -> {
                    profileLoaded(profileState.profileData)
                }

                is ProfileDataError -> {
                    showError()
                    Timber.e(profileState.error, "Cannot load profile data")
                }

                else -> Unit
            }
        }
        viewModel.avatarUrl.observe(viewLifecycleOwner) {
            it?.let { setAvatar(it) }
        }
    }

    private fun profileLoaded(profile: ProfileData) {
        // The spinner is hidden before the list is rebuilt, so an error snackbar from an earlier
        // failure is not the only feedback left on screen.
        binding.loading.visibility = View.GONE
        prepareView(profile)
    }

    private fun showError() {
        binding.loading.hide()
        TSnackBarHelper.showNegative(binding.root, "TODO")
    }

    private fun showProgress() {
        binding.loading.show()
    }

    /**
     * Updates the avatar in place on the user-info holder found by view type, then resubmits a
     * copy of the list and refreshes that row. Before the profile has loaded, the list is empty and the avatar is not stored
     * anywhere.
     */
    private fun setAvatar(avatarUrl: String) {
        // indexOfFirst gives -1 when no user-info row exists yet. getOrNull(-1) is null, so the
        // nullable cast and the assignment are skipped, and no item is refreshed.
        val index = holderListToShow.indexOfFirst { it.viewType == ProfileViewTypeRedesign.USER_BASE_INFO.ordinal }
        (holderListToShow.getOrNull(index)
                as ProfileUserInfoHolder?)?.avatarUrl = avatarUrl
        adapter.submitList(holderListToShow.toList())
        if (index >= 0) adapter.notifyItemChanged(index)
    }

    /**
     * Tries the store app's market scheme first. Only ActivityNotFoundException, raised when no
     * app handles that scheme, falls back to the web store URL.
     */
    private fun onRateOnGooglePlayClick() {
        try {
            // Try Google play
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=pl.com.ralmetra.centauros")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Market (Google play) app seems not installed, let's try to open a webbrowser
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=pl.com.ralmetra.centauros")
                )
            )
        }
    }

    companion object {
        /**
         * Boolean extra key read from the sign-up screen's result in rossneRegisterLauncher; it is
         * public, so code outside this class can use the same key.
         */
        const val ROSSNE_REGISTER = "ROSSNE_REGISTER"
        private const val DETAILS_NAME = "Szczegóły"
    }
}
