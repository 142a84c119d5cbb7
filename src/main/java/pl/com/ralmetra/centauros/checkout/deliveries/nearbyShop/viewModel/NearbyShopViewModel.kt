/*
 * Loads which shops can fulfil the current basket for a given default shop number and publishes
 * the response through a LiveData that the view observes. Logged-in users are queried by shop
 * number alone, while guests also send the items held in customerBasketAvailability, so that list
 * should be filled before loading. getPosition reads the last published response to give a shop's
 * 1-based place across the available list followed by the unavailable list. A separate method
 * sends an analytics event with the user id.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerBasketAvailabilityDao
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.checkoutV6.model.BodyCustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailabilities
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber
import javax.inject.Inject

/**
 * Obsługa wyboru sklepów orz widoku wyboru sklepów
 *
 */
class NearbyShopViewModel @Inject constructor(
    val customerBasketAvailabilityDao: CustomerBasketAvailabilityDao,
    val loginHelper: LoginHelper,
    val deliveryHelper: DeliveryHelper,
) : RalmetraViewModel() {

    /**
     * Written only by loadAvailabilities; getPosition reads its current value.
     */
    private val shopAvailabilitySelectedLiveData: MutableLiveData<ResponseCustomerBasketAvailabilities> = MutableLiveData()
    val observeShopAvailabilitySelected: LiveData<ResponseCustomerBasketAvailabilities> = shopAvailabilitySelectedLiveData
    /**
     * Basket items sent in the guest request body; an empty list sends no items.
     */
    var customerBasketAvailability: List<CustomerBasketAvailability> = emptyList()
    var fromOpenActivity: StoreSelectionMethod =StoreSelectionMethod.NONE

    /**
     * Ściągnie informację o sklepach gdzie koszyk może zostać zrealizowany w danej chwili
     *
     * @param shopNumber Numer sklepu, który jest ustawiony jako domyślny
     */
    fun loadAvailabilities(shopNumber: Int) {
        // The progress flag goes true at the start and false on both the success and exception
        // paths.
        viewModelScope.launch {
            try{
            progressLiveData.postValue(true)
            val response = if (loginHelper.isLoged) {
                customerBasketAvailabilityDao.getCustomerBasketAvailabilities(shopNumber)
            } else {
                customerBasketAvailabilityDao.getCustomerBasketAvailabilities(
                    BodyCustomerBasketAvailability(customerBasketAvailability),
                    shopNumber
                )
            }
            // A failed response or a null body posts nothing, so observers keep the previous
            // result.
            if (response.isSuccessful) {
                response.body()?.let {
                    shopAvailabilitySelectedLiveData.postValue(it)
                }
            }
            progressLiveData.postValue(false)
            } catch (e: Exception) {
                // On an exception the spinner is hidden and the error logged as a warning, with no
                // value posted.
                progressLiveData.postValue(false)
                Timber.w(e)
            }
        }
    }

    /**
     * Pobierz pozycje sklepu na liście
     *
     * @param shop Pozycja jaką informację pobrać
     * @return pozycja na liście
     */
    fun getPosition(shop: ShopInformation): Int {
        // Available shops come first, starting at 1: a shop at index 2 here gives position 3.
        shopAvailabilitySelectedLiveData.value?.shopsWithAvailableProducts?.firstOrNull { it.shop?.shopNumber == shop.shopNumber }
            ?.let {
                return 1 + (shopAvailabilitySelectedLiveData.value?.shopsWithAvailableProducts?.indexOf(
                    it
                ) ?: 0)
            }

        // Unavailable shops follow the available ones: with 4 available, index 1 here gives 1 + 4
        // + 1 = 6.
        shopAvailabilitySelectedLiveData.value?.shopsWithNoAvailableProducts?.firstOrNull { it.shop?.shopNumber == shop.shopNumber }
            ?.let {
                val indexOfShop = shopAvailabilitySelectedLiveData.value?.shopsWithNoAvailableProducts?.indexOf(it) ?: 0
                val shopAvailable = shopAvailabilitySelectedLiveData.value?.shopsWithAvailableProducts?.size ?: 0
                return 1 + shopAvailable+indexOfShop
            }

        // 0 means the shop was not found or nothing has loaded yet; postValue applies later on the
        // main thread, so a just-finished load may not be visible.
        return 0
    }

    fun sendEventCheckoutShowNotAvailable() {
        val analyticsInfoCheckout = AnalyticsInfoCheckout()
        analyticsInfoCheckout.userId = loginHelper.userId
        IxleraHelper.checkoutShowNotAvailable(analyticsInfoCheckout)
    }
}
