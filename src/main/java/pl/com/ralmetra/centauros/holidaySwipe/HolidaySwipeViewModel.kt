/*
 * Drives a product swipe screen. loadList checks login, CRM status, agreement 218 and a tutorial
 * flag in that order, then loads the card's products and publishes one HolidaySwipeViewState at a
 * time through LiveData. Each swipeLeft or swipeRight counts the swipe, reports the product to
 * IxleraHelper and removes it. productsAtStart and numberOfSwipes feed the start, last-item and
 * leave events. tutorialCompleted and acceptAgreement rerun loadList with the stored ids.
 */
package pl.com.ralmetra.centauros.holidaySwipe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

import timber.log.Timber

private const val HOLIDAY_SWIPE_AGREEMENT_ID = 218
private const val SYNARISE_VERSION_NAME = "christmas"

class HolidaySwipeViewModel @Inject constructor(
    val productListRepository: ProductListRepository,
    val favoriteHelper: FavoriteHelper,
    val loginHelper: LoginHelper,
    val preferencesHelper: PreferencesHelper,
    val agreementUseCase: AgreementUseCase,
    val regulationsLinkDownloadUseCase: RegulationsLinkDownloadUseCase
) : RalmetraViewModel() {

    sealed class HolidaySwipeViewState {
        object Loading : HolidaySwipeViewState()
        object LoadingError : HolidaySwipeViewState()
        object LoginRequired : HolidaySwipeViewState()
        object CRMRequired : HolidaySwipeViewState()
        class AgreementRequired(val agreementUrl: String) : HolidaySwipeViewState()
        object ShowTutorial : HolidaySwipeViewState()
        class ProductsLoaded(val products: List<DashboardProduct>) : HolidaySwipeViewState()
        object NoProducts : HolidaySwipeViewState()
    }

    /**
     * Set only by loadList when both ids are non-null. tutorialCompleted and acceptAgreement read
     * these back, so they must come after such a call or the lateinit access throws.
     */
    lateinit var cardId: String
    lateinit var nextCardID: String
    /**
     * Sent with numberOfSwipes in the last-item and leave events; for example, 10 products loaded
     * and 4 swipes before leaving sends 10 and 4.
     */
    var productsAtStart = 0
    var numberOfSwipes = 0
    /**
     * Remaining products: each swipe removes one, and ProductsLoaded is emitted with this same
     * list.
     */
    val products = mutableListOf<DashboardProduct>()
    private val _viewStateLiveData = MutableLiveData<HolidaySwipeViewState>(HolidaySwipeViewState.Loading)
    val viewStateLiveData: LiveData<HolidaySwipeViewState> = _viewStateLiveData

    fun swipeLeft(dashboardProduct: DashboardProduct) {
        Timber.i("swipeLeft $dashboardProduct")
        numberOfSwipes++
        IxleraHelper.skipSliderToFavorite(dashboardProduct.parseToSliderProduct(), SYNARISE_VERSION_NAME)
        // When this removes the last product, the state becomes NoProducts and the last-item event
        // reports productsAtStart and numberOfSwipes.
        products.remove(dashboardProduct)
        if (products.isNotEmpty()) {
            _viewStateLiveData.value = HolidaySwipeViewState.ProductsLoaded(products)
        } else {
            _viewStateLiveData.value = HolidaySwipeViewState.NoProducts
            sendLastItemEvent()
        }
    }

    private fun sendLastItemEvent() {
        IxleraHelper.sendLastFavoriteSwipeEvent(productsAtStart, numberOfSwipes, SYNARISE_VERSION_NAME)
    }

    /**
     * Same flow as swipeLeft, but the product is reported through addToTinder instead of the skip
     * call.
     */
    fun swipeRight(dashboardProduct: DashboardProduct) {
        Timber.i("swipeRight $dashboardProduct")
        numberOfSwipes++
        IxleraHelper.addToTinder(
            dashboardProduct.parseToSliderProduct(), 1, true, SYNARISE_VERSION_NAME)
        products.remove(dashboardProduct)
        if (products.isNotEmpty()) {
            _viewStateLiveData.value = HolidaySwipeViewState.ProductsLoaded(products)
        } else {
            _viewStateLiveData.value = HolidaySwipeViewState.NoProducts
            sendLastItemEvent()
        }
    }

    fun loadList(cardId: String?, nextCardID: String?) {
        // Both ids are required; if either is null the screen gets LoadingError and nothing is
        // stored or requested.
        if (cardId != null && nextCardID != null) {
            this.cardId = cardId
            this.nextCardID = nextCardID
            viewModelScope.launch {
                // The first failing check decides the state, so the agreement request and the
                // product load are reached only by a logged-in CRM user.
                if (!loginHelper.isLoged) {
                    _viewStateLiveData.value = HolidaySwipeViewState.LoginRequired
                } else if (!loginHelper.isCrm) {
                    _viewStateLiveData.value = HolidaySwipeViewState.CRMRequired
                } else if (checkAgreementAccepted()) {
                    if (tutorialShowed()) {
                        loadProducts(cardId)
                    } else {
                        _viewStateLiveData.value = HolidaySwipeViewState.ShowTutorial
                    }
                } else {
                    // A null link still yields AgreementRequired, with an empty URL.
                    val regulationsLink =
                        regulationsLinkDownloadUseCase.getRegulationsLink("aba84b12-2624-4fa8-bbd7-78b36ee3a0c2")
                    _viewStateLiveData.value = HolidaySwipeViewState.AgreementRequired(regulationsLink ?: "")
                }
            }
        } else {
            _viewStateLiveData.value = HolidaySwipeViewState.LoadingError
        }
    }

    private fun tutorialShowed() = preferencesHelper.sharedPreferences
        .getBoolean("holidaySwipeTutorialShowed", false)

    private suspend fun checkAgreementAccepted(): Boolean {
        val agreementResponse = agreementUseCase.getAgreement(HOLIDAY_SWIPE_AGREEMENT_ID)
        // Only a non-null response whose consentId is 0 counts as not accepted; a null response or
        // any other consentId, such as 5, lets loading go on.
        return !(agreementResponse != null && agreementResponse.consentId == 0)
    }

    private suspend fun loadProducts(cardId: String?) {
        if (cardId != null) {
            val elements = productListRepository.getElements(cardId)

            Timber.i("productListRepository $elements")

            // Cleared first so a reload replaces rather than appends; if either nested field is
            // null the list stays empty and NoProducts is shown.
            products.clear()
            elements.setOfProducts?.setOfProductsItems?.let {
                products.addAll(it)
            }

            if (products.isNotEmpty()) {
                // Only a non-empty load updates productsAtStart and sends the start event.
                productsAtStart = products.size
                IxleraHelper.startSliderToFavorite(productsAtStart, SYNARISE_VERSION_NAME)
                _viewStateLiveData.value = HolidaySwipeViewState.ProductsLoaded(products)
            } else {
                _viewStateLiveData.value = HolidaySwipeViewState.NoProducts
            }

        } else {
            _viewStateLiveData.value = HolidaySwipeViewState.LoadingError
        }
    }

    override fun onCleared() {
        super.onCleared()
        // NoProducts means the last swipe already sent the last-item event or nothing was loaded,
        // so no leave event is sent then.
        if (viewStateLiveData.value !is HolidaySwipeViewState.NoProducts) {
            IxleraHelper.leaveSliderToFavorite(productsAtStart, numberOfSwipes, SYNARISE_VERSION_NAME)
        }
    }

    /**
     * Stores the flag that tutorialShowed reads, then reruns loadList so the checks pass through
     * to the product load.
     */
    fun tutorialCompleted()  {
        preferencesHelper.sharedPreferences
            .edit()
            .putBoolean("holidaySwipeTutorialShowed", true)
            .apply()
        loadList(cardId, nextCardID)
    }

    fun acceptAgreement() {
        viewModelScope.launch {
            agreementUseCase.sendAgreement(HOLIDAY_SWIPE_AGREEMENT_ID)
            // Runs after sendAgreement within the same coroutine, so the agreement is checked
            // again only once it has been sent.
            loadList(cardId, nextCardID)
        }
    }

}
