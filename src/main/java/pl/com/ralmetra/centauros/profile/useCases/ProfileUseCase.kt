/*
 * Builds the profile screen's state by collecting data from several use cases into one ProfileData
 * and publishing each stage through LiveData. loadProfile sets a loading state, calls each source
 * in turn, then publishes either a loaded state or an error holding the exception.
 */
package pl.com.ralmetra.centauros.profile.useCases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.LoyaltyProfileManager
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper
import pl.com.ralmetra.centauros.profile.ProfileDataError
import pl.com.ralmetra.centauros.profile.ProfileDataLoaded
import pl.com.ralmetra.centauros.profile.ProfileDefaultState
import pl.com.ralmetra.centauros.profile.ProfileLoading
import pl.com.ralmetra.centauros.profile.ProfileRepositoryInterface
import pl.com.ralmetra.centauros.profile.ProfileState
import pl.com.ralmetra.centauros.profile.model.ProfileData
import pl.com.ralmetra.centauros.voucher.voucherBenefit.VoucherBenefitUseCase

class ProfileUseCase @Inject constructor(
    private val voucherBenefitUseCase: VoucherBenefitUseCase,
    private val userUseCase: UserUseCase,
    val notificationCountHelper: NotificationCountHelper,
    private val loyaltyProfileManager: LoyaltyProfileManager,
    private val rgoUseCase: RalmetraGoProfileUseCase,
    private val piggyBankUseCase: PiggyBankUseCase
) : ProfileRepositoryInterface {

    /**
     * Starts at ProfileDefaultState so observers get a value before any load. Only this class
     * writes it, and others see it through the read-only LiveData below.
     */
    private val _profileStateMutableLiveData: MutableLiveData<ProfileState> =
        MutableLiveData(ProfileDefaultState)
    override val profileDataStateLiveData: LiveData<ProfileState> = _profileStateMutableLiveData

    override suspend fun loadProfile() {
        try {
            _profileStateMutableLiveData.value = ProfileLoading
            // Arguments are evaluated in order. The first one that throws skips the rest and goes
            // to the catch, so a partial ProfileData is never published. The notification count is
            // 0 when its LiveData holds no value yet.
            val profileData = ProfileData(
                notificationCountHelper.getNotificationLiveData().value ?: 0,
                userUseCase.getAvatar(),
                userUseCase.getUserLoyaltyProfileAndCardType().also { userLoyaltyProfileData ->
                    userLoyaltyProfileData.userLoyaltyProfile?.user?.let {
                        // Refreshes the loyalty manager only when the profile has a user. The also
                        // block passes the loyalty data on unchanged.
                        loyaltyProfileManager.refreshUsingUser(it)
                    }
                },
                voucherBenefitUseCase.getCarouselData(),
                userUseCase.getIsEmployee(),
                rgoUseCase.getRgoAgreementStatus(),
                piggyBankUseCase.getPiggyBank(),
                userUseCase.loadCard()
            )
            _profileStateMutableLiveData.value =
                ProfileDataLoaded(profileData)
        } catch (exception: Exception) {
            // Because Exception is caught, a failure in any one source turns the whole load into
            // this error state.
            _profileStateMutableLiveData.value = ProfileDataError(exception)
        }
    }

}
