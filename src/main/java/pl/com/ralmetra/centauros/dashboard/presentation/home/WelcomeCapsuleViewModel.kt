/*
 * Holds the user's selected filter items and turns them into either a FilterContainer for a
 * product search or a product-count request. Each item is grouped by whether
 * StatusType.byStatusName recognises its id: recognised ids form the status group, and all others
 * form a second group. fetchProductCount sends both groups with the current delivery option and
 * writes the server's total into productCount. Both methods read selectedFilters when called, so
 * it must be updated before calling them.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.FilterItem
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.search.enums.StatusType
import pl.com.ralmetra.centauros.search.model.GridProducts
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@HiltViewModel
class WelcomeCapsuleViewModel @Inject constructor(
    private val productDaoV5: ProductDaoV5,
    private val deliveryHelper: DeliveryHelper
) : BaseViewModel() {

    val selectedFilters = MutableLiveData(mutableListOf<FilterItem>())
    val productCount = MutableLiveData(0)

    /**
     * Fills only the status slot and the non-status slot of the container and leaves every other
     * slot null.
     */
    fun buildFilterContainer(): FilterContainer {
        val pfiList = mutableListOf<ProductFilterItem>()
        val statusTypes = mutableListOf<ProductFilterItem>()

        // If the list is null, both groups stay empty and the container carries two empty lists.
        selectedFilters.value?.forEach { filterItem ->
            if (StatusType.byStatusName(filterItem.id) != StatusType.NONE) {
                // Status items pass their own id as the last argument, while non-status items get
                // the fixed value "seasonal".
                statusTypes.add(ProductFilterItem(filterItem.id, filterItem.name, emptyList(), filterItem.id))
            } else {
                pfiList.add(ProductFilterItem(filterItem.id, filterItem.name, emptyList(), "seasonal"))
            }
        }


        return FilterContainer(
            null, null, null, null, null, null,
            statusTypes,
            pfiList, null, null, null
        )
    }

    fun fetchProductCount() {
        val withoutStatusCodes = mutableListOf<String>()
        val withStatusCodes: MutableList<String> = mutableListOf()

        // Uses the same grouping rule as buildFilterContainer, so the count matches the container
        // built from the same selection.
        selectedFilters.value?.forEach { filterItem ->
            if (StatusType.byStatusName(filterItem.id) != StatusType.NONE) {
                withStatusCodes.add(filterItem.id)
            } else {
                withoutStatusCodes.add(filterItem.id)
            }
        }

        productDaoV5.products(
            1,
            1,
            deliveryHelper.getDeliveryOption(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            withoutStatusCodes,
            null,
            withStatusCodes,
            null
        ).enqueue(object : Callback<BaseServerResponseV5<GridProducts>> {
            override fun onResponse(
                call: Call<BaseServerResponseV5<GridProducts>>,
                response: Response<BaseServerResponseV5<GridProducts>>
            ) {
                // A missing body or missing data leaves the previous count in place, whereas
                // onFailure resets it to 0.
                response.body()?.let { responseBody ->
                    responseBody.data?.let { data ->
                        productCount.value = data.totalCount
                    }
                }
            }

            override fun onFailure(call: Call<BaseServerResponseV5<GridProducts>>, t: Throwable) {
                productCount.value = 0
            }
        })
    }

}
