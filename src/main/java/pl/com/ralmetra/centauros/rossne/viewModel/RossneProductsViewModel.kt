/*
 * Requests the promotions for a Rossne program through a Retrofit call and turns the reply into a
 * RossneProductsViewState on rossneProductsViewState. Every outcome other than a non-empty list
 * collapses to EmptyData: an empty list, a missing body or data, or a failed call. Observers
 * therefore see either products or nothing. The callback is a WebApiCallbackV5 built with the
 * inherited webApiViewProvider.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallbackV5
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneServiceDaoV5
import pl.com.ralmetra.centauros.crm.model.ResultOfListOfPromotion
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.profile.model.RossneProgram
import retrofit2.Call
import retrofit2.Response

class RossneProductsViewModel @Inject constructor(
        val rossneServiceDaoV5: RossneServiceDaoV5,
        val productAddingActionManager: ProductAddingActionManager
) : RalmetraViewModel() {

    private val mutableRossneProductsViewState = MutableLiveData<RossneProductsViewState>()
    val rossneProductsViewState: LiveData<RossneProductsViewState> = mutableRossneProductsViewState

    fun loadProducts(rossneProgram: RossneProgram) {
        // Only the program's type is sent. Each call of loadProducts enqueues a new request, so a
        // reply to an earlier call can still arrive and overwrite the state.
        val call = rossneServiceDaoV5.getPromotions(rossneProgram.type)

        call.enqueue(object : WebApiCallbackV5<ResultOfListOfPromotion.ListServerResponse>(webApiViewProvider) {
            override fun onResponse(call: Call<ResultOfListOfPromotion.ListServerResponse>, response: Response<ResultOfListOfPromotion.ListServerResponse>) {
                // A null body or null data skips the let block and reaches the elvis branch, which
                // posts EmptyData. Example: data of size 0 gives EmptyData, while data of size 3
                // gives ProductsLoad with those 3 promotions.
                response.body()?.data?.let { products ->
                    if (products.isEmpty()) {
                        mutableRossneProductsViewState.value = RossneProductsViewState.EmptyData
                    } else {
                        mutableRossneProductsViewState.value = RossneProductsViewState.ProductsLoad(products)
                    }
                }                ?: mutableRossneProductsViewState.postValue(RossneProductsViewState.EmptyData)
            }

            override fun onFailure(call: Call<ResultOfListOfPromotion.ListServerResponse>, t: Throwable) {
                // The base callback's failure handling runs first, and then EmptyData replaces any
                // earlier state.
                super.onFailure(call, t)
                mutableRossneProductsViewState.value = RossneProductsViewState.EmptyData
            }
        })
    }

    sealed class RossneProductsViewState {
        data class ProductsLoad(val products: ResultOfListOfPromotion.List) : RossneProductsViewState()
        object EmptyData : RossneProductsViewState()
    }
}
