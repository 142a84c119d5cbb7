/*
 * Drives a gift-calendar screen as a state machine published through viewState.
 * loadCalendarDetails runs the login, club and agreement checks in order, then loads gifts into
 * the shared gifts cache. openWindow reads that cache to discover a window and then show its
 * coupon or prize. gifts and agreementUrl are filled by loading and reused by every later ShowTree
 * post, so a load must run before openWindow or resetTreeStateIfNecessary can show a non-empty
 * tree. acceptAgreement stores acceptance and then reloads everything.
 */
package pl.com.ralmetra.centauros.calendar.xmass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.calendar.adapter.ActionType
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.calendar.adapter.StateGift
import pl.com.ralmetra.centauros.calendar.usecase.DiscoverCalendarUseCase
import pl.com.ralmetra.centauros.calendar.usecase.LoadCalendarUseCase
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

class XmassViewModel @Inject constructor(
    private val loadCalendarUseCase: LoadCalendarUseCase,
    private val discoverCalendarUseCase: DiscoverCalendarUseCase,
    private val couponUseCase: CouponUseCase,
    internal val xmassAgreementManager: XmassAgreementManager,
    private val calendarDao: CalendarDao,
    private val loginHelper: LoginHelper
) : RalmetraViewModel() {

    /**
     * All screen states; ShowTree.progress set to true marks a window opening in flight, which
     * openWindow uses to reject further taps.
     */
    sealed class XmassState {
        object Loading : XmassState()

        data class Error(val message: String) : XmassState()

        class LoginRequired : XmassState()

        class ClubRequired : XmassState()

        data class AgreementRequired(val regulationsUrl: String) : XmassState()

        data class ShowTree(val gifts: List<DashboardCalendarGift>, val progress: Boolean, val agreementUrl: String) : XmassState()

        data class ShowCoupon(val gift: DashboardCalendarGift, val coupon: CouponDetails) : XmassState()

        data class ShowCongratulation(val gift: DashboardCalendarGift) : XmassState()
    }

    private val _viewState = MutableLiveData<XmassState>()
    val viewState: LiveData<XmassState>
        get() = _viewState
    /**
     * Cache of the last loaded gifts, replaced on each full load and patched per window in
     * openWindow; ShowTree states posted from it hold this same list instance, so later patches
     * also change lists already posted.
     */
    private val gifts = mutableListOf<DashboardCalendarGift>()
    /**
     * Stays empty until agreement data has been read, and is blank when the manager returns no
     * URL.
     */
    private var agreementUrl: String = ""

    /**
     * With loadGifts set to false it stops after the checks and posts an empty tree, which
     * loadAgreementState relies on to check only the agreement.
     */
    fun loadCalendarDetails(loadGifts: Boolean = true) {
        viewModelScope.launch {
            // The checks run login first, then club, then agreement; each failure posts its own
            // state and ends the coroutine.
            _viewState.postValue(XmassState.Loading)
            if (!loginHelper.isLoged) {
                _viewState.postValue(XmassState.LoginRequired())
                return@launch
            }

            if (!loginHelper.isCrm) {
                _viewState.postValue(XmassState.ClubRequired())
                return@launch
            }

            val agreementData = xmassAgreementManager.getAgreementData()
            // Stored even when the agreement is not accepted, so later ShowTree posts still carry
            // the URL.
            agreementUrl = agreementData.agreementUrl ?: ""
            if (!agreementData.accepted) {
                _viewState.postValue(XmassState.AgreementRequired(agreementData.agreementUrl ?: ""))
                return@launch
            }

            if (!loadGifts) {
                _viewState.postValue(XmassState.ShowTree(emptyList(), false, agreementUrl))
                return@launch
            }

            val loadedGifts = loadCalendarUseCase.invoke()
            gifts.clear()
            gifts.addAll(loadedGifts)

            // An empty list from the use case is treated as a failure rather than shown as an
            // empty tree.
            if (loadedGifts.isNotEmpty()) {
                _viewState.postValue(XmassState.ShowTree(loadedGifts, false, agreementUrl))
            } else {
                _viewState.postValue(XmassState.Error("błąd przy pobieraniu bąbek"))
            }
        }
    }

    fun openWindow(calendarGift: DashboardCalendarGift) {
        viewModelScope.launch {
            // Drops taps while a previous opening is in progress or while an error is displayed.
            if ((viewState.value is XmassState.ShowTree && (viewState.value as XmassState.ShowTree).progress) ||
                viewState.value is XmassState.Error
            ) {
                return@launch
            }
            _viewState.postValue(XmassState.ShowTree(gifts, true, agreementUrl))

            // Only PossibleToOpen windows are discovered on the server; any other gift goes on as
            // passed in, so an already opened coupon window fetches its coupon again.
            val openedGift = if (calendarGift.state == StateGift.PossibleToOpen) {
                val newGift = discoverCalendarUseCase.discoverWithAssignment(calendarGift.windowsId, true)
                // Swaps the discovered gift into the cache where windowsId matches.
                gifts.replaceAll { calendarGift -> if (calendarGift.windowsId == newGift?.windowsId) newGift else calendarGift }
                checkIfAllWindowsAreOpened()
                newGift
            } else {
                _viewState.postValue(XmassState.ShowTree(gifts, false, agreementUrl))
                calendarGift
            }

            // Null comes only from a failed discovery; the error shows for one second, then the
            // tree returns with progress cleared.
            if (openedGift == null) {
                _viewState.postValue(XmassState.Error("błąd przy otwieraniu okienka"))
                delay(1_000)
                _viewState.postValue(XmassState.ShowTree(gifts, false, agreementUrl))
                return@launch
            }

            // Reported with the tapped gift's ids, not openedGift's.
            IxleraHelper.calendarGiftWindowOpen(calendarGift.couponId, calendarGift.windowsId)

            // Branches on the tapped gift's action type, while the posted states carry openedGift.
            when (calendarGift.actionType) {
                ActionType.COUPON -> {
                    val coupon = couponUseCase.getCouponDetails(calendarGift.couponId)
                    if (coupon != null) {
                        _viewState.postValue(XmassState.ShowCoupon(openedGift, coupon))
                    } else {
                        _viewState.postValue(XmassState.Error("błąd przy pobieraniu kuponu"))
                        delay(1_000)
                        _viewState.postValue(XmassState.ShowTree(gifts, false, agreementUrl))
                    }
                }

                ActionType.CSR_PRIZE -> {
                    _viewState.postValue(XmassState.ShowCongratulation(openedGift))
                }

                else -> {
                    _viewState.postValue(XmassState.ShowTree(gifts, false, agreementUrl))
                }
            }
        }
    }

    /**
     * Only the action type decides this; CSR_PRIZE marks the last day and no date is checked.
     */
    fun isLastDay(calendarGift: DashboardCalendarGift): Boolean {
        return calendarGift.actionType == ActionType.CSR_PRIZE
    }

    private fun checkIfAllWindowsAreOpened() {
        // Runs on IO in a new scope not tied to viewModelScope, so openWindow continues without
        // waiting for it.
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.IO) {
            try {
                val allAppearanceResponse = calendarDao.loadCalendar()
                val responseBody = allAppearanceResponse.body()
                // Reports only when the response says all windows are opened; any exception, such
                // as a network failure, is swallowed.
                if (responseBody != null && responseBody.openedAllWindows) {
                    IxleraHelper.allCalendarWindowsOpened()
                }
            } catch (e: Exception) {
                // errors are ignored
            }
        }
    }

    fun loadAgreementState() {
        loadCalendarDetails(loadGifts = false)
    }

    fun acceptAgreement() {
        CoroutineScope(Dispatchers.Main).launch {
            _viewState.postValue(XmassState.Loading)
            // Awaits acceptance before reloading so the reload reads the accepted agreement.
            async { xmassAgreementManager.acceptAgreement() }.await()
            loadCalendarDetails()
        }
    }

    /**
     * Returns to the tree after a coupon, congratulation or error state using cached gifts,
     * without fetching again.
     */
    fun resetTreeStateIfNecessary() {
        if (viewState.value !is XmassState.ShowTree) {
            _viewState.postValue(XmassState.ShowTree(gifts, false, agreementUrl))
        }
    }
}
