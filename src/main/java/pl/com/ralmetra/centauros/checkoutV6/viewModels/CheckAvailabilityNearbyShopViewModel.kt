/*
 * Holds customer basket availability state for a nearby-shop check, built from a basket
 * availability DAO, a login helper and a delivery helper. The response sits in a writable holder
 * and is also exposed as read-only LiveData. The loaded availability entries are kept in a
 * separate list.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerBasketAvailabilityDao
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailabilities

class CheckAvailabilityNearbyShopViewModel(private val customerBasketAvailabilityDao: CustomerBasketAvailabilityDao,
    private val loginHelper: LoginHelper,
    private val deliveryHelper: DeliveryHelper) : BaseViewModel() {

    private val availabilityData: c0_2<ResponseCustomerBasketAvailabilities?> = c0_2()
    /**
     * Same object as availabilityData, typed as LiveData so holders of this reference can observe
     * but not set values through it.
     */
    private val availability: LiveData<ResponseCustomerBasketAvailabilities?> = availabilityData
    /**
     * Starts empty, so reads before any load see no entries rather than null.
     */
    private var customerBasketAvailabilities: List<CustomerBasketAvailability> = emptyList()

}
