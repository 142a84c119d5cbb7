/*
 * Counts and packages the filters selected for the welcome capsule. Both loadProductFilters and
 * getFilterContainer split selectedFilters the same way. An id that StatusType.byStatusName maps
 * to anything other than NONE is a status, and any other id is a seasonal campaign.
 * loadProductFilters sends that split to the product endpoint and publishes the returned total in
 * productCount. getFilterContainer wraps the same split into a FilterContainer.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.FilterItem
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.search.enums.StatusType
import pl.com.ralmetra.centauros.search.model.GridProducts
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WelcomeCapsuleViewModel @Inject constructor(val productDaoV5: ProductDaoV5, val deliveryHelper: DeliveryHelper) :
    RalmetraViewModel() {

    /**
     * This starts as an empty list. Both methods read it at call time, so each reflects the
     * current selection.
     */
    var selectedFilters = MutableLiveData<MutableList<FilterItem>>(ArrayList())

    /**
     * This holds the latest total from loadProductFilters and starts at 0.
     */
    var productCount = MutableLiveData<Int>(0)

    fun loadProductFilters() {
        val seasonal = mutableListOf<String>()
        val status = mutableListOf<String>()

        // If the list value is null, both id lists stay empty and the request is still sent with
        // them.
        selectedFilters.value?.forEach {
            val statusType = StatusType.byStatusName(it.id)
            if (statusType != StatusType.NONE) {
                status.add(it.id)
            } else {
                seasonal.add(it.id)
            }
        }

        // Only totalCount is read from the response.
        productDaoV5.products(1,
            1,
            deliveryHelper.getVirtualShopNumber(),
            null, null, null, null, null, null, null,
            seasonal,
            null,
            status,
            null).enqueue(object : Callback<BaseServerResponseV5<GridProducts>> {
                override fun onResponse(
                    call: Call<BaseServerResponseV5<GridProducts>>,
                    response: Response<BaseServerResponseV5<GridProducts>>
                ) {
                    // A response without a body or data, such as an HTTP error, leaves
                    // productCount at its previous value.
                    response.body()?.data?.let {
                        productCount.value = it.totalCount
                    }
                }

                override fun onFailure(
                    call: Call<BaseServerResponseV5<GridProducts>>,
                    t: Throwable
                ) {
                    // A transport failure resets the count to 0, while an empty response does not.
                    productCount.value = 0
                }
            })
    }

    fun getFilterContainer(): FilterContainer {
        var seasonal = mutableListOf<ProductFilterItem>()
        var status = mutableListOf<ProductFilterItem>()
        selectedFilters.value?.forEach {
            val statusType = StatusType.byStatusName(it.id)
            if (statusType != StatusType.NONE) {
                // Status items use their own id as type, while every seasonal item gets the fixed
                // type "seasonal".
                status.add(ProductFilterItem(it.id, it.name, emptyList(), type = it.id))
            } else {
                seasonal.add(
                    ProductFilterItem(
                        it.id,
                        it.name,
                        emptyList(),
                        type = "seasonal"
                    )
                )
            }
        }

        // The first FilterContainer argument is left null, and only statuses and
        // seasonalCampaignIds are filled.
        return FilterContainer(null, statuses = status, seasonalCampaignIds = seasonal)
    }

}
