/*
 * Loads the basket's per-shop availability from the DAO, publishes it through LiveData and ranks a
 * shop within that result. Logged-in users are queried by shop number only, while guests also send
 * customerBasketAvailabilities, so that list must be filled before loading. findShopPosition reads
 * whatever availabilities currently holds, so it returns 0 until a load succeeds.
 */
package pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import iv.LoadState

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper

import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerBasketAvailabilityDao
import pl.com.ralmetra.centauros.checkoutV6.model.BodyCustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailabilities
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class CheckAvailabilityNearbyShopViewModel(
        val customerBasketAvailabilityDao: CustomerBasketAvailabilityDao,
        val loginHelper: LoginHelper,
        private val deliveryHelper: DeliveryHelper
) : BaseViewModel(){
    /**
     * Written only by loadAvailabilities; callers observe the read-only availabilities view.
     */
    private val mutableAvailabilities = MutableLiveData<ResponseCustomerBasketAvailabilities>()
    val availabilities = mutableAvailabilities as LiveData<ResponseCustomerBasketAvailabilities>
    /**
     * Guest basket contents sent in the request body; ignored for logged-in users.
     */
    var customerBasketAvailabilities: List<CustomerBasketAvailability> = listOf()
    var loadState: LoadState = LoadState.NONE

    // 1-based position of the shop: shops with available products first, then the rest; 0 if not found
    fun findShopPosition(shop: ShopInformationV5): Int {
        val positionWithAvailableProduct = availabilities.value?.shopsWithAvailableProducts
            .run {
                this?.find { availability ->
                    availability.shop?.shopNumber == shop.shopNumber
                }?.let { availability ->
                    val indexOf = availabilities.value?.shopsWithAvailableProducts?.indexOf(availability)?:0
                    indexOf + 1
                }
                ?: 0
            }

        val positionWithoutAvialableProduct = availabilities.value?.shopsWithNoAvailableProducts
                .run {
                    this?.find { availability ->
                        availability.shop?.shopNumber == shop.shopNumber
                    }?.let { availability ->
                        val indexOf = availabilities.value?.shopsWithNoAvailableProducts
                                ?.indexOf(availability) ?: 0
                        val availableProductsSize = availabilities.value?.shopsWithAvailableProducts?.size
                                ?: 0
                        // Example: with 3 shops having products, a shop at index 1 of the
                        // no-product list gets 1 + 3 + 1 = 5.
                        indexOf + availableProductsSize + 1
                    } ?: 0
                }
        // A positive position from the first list wins; a shop in neither list yields 0.
        return positionWithAvailableProduct.takeIf {
            it > 0
        } ?: positionWithoutAvialableProduct
    }
    fun loadAvailabilities(shopNumber: Int) {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                // The session decides the request: shop number alone when logged in, otherwise the
                // local basket body too.
                val response = if (loginHelper.isLoged) customerBasketAvailabilityDao.getCustomerBasketAvailabilities(shopNumber)
                else customerBasketAvailabilityDao.getCustomerBasketAvailabilities(BodyCustomerBasketAvailability(customerBasketAvailabilities),shopNumber)
                // A failed response or empty body keeps the previous value, but the progress flag
                // is still cleared.
                if (response.isSuccessful) {
                    response.body()?.let {
                        mutableAvailabilities.postValue(it)
                    }
                }
                progressLiveData.postValue(false)
            } catch (exception: Exception){
                progressLiveData.postValue(false)
                exception.printStackTrace()
            }
        }
    }
}
