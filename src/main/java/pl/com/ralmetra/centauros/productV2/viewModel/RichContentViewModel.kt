/*
 * Loads the rich-content HTML for the product held in productLiveData and publishes it through
 * htmlLiveData. loadRichContent queries the V5 endpoint by product id. Only when that request
 * fails does it fall back to the older description endpoint, which is keyed by rossnetId.
 * productLiveData should be set before loading, because both requests read its current value and
 * send 0 when it is null.
 */
package pl.com.ralmetra.centauros.productV2.viewModel

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallbackV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.RichContent

import retrofit2.Call
import retrofit2.Response

class RichContentViewModel @Inject constructor(
    private val productDao: ProductDao,
    val productDaoV5: ProductDaoV5
) : RalmetraViewModel() {

    val productLiveData = MutableLiveData<Product?>()
    /**
     * Starts as an empty string, so observers see a non-null value before any load finishes.
     */
    val htmlLiveData = MutableLiveData("")

    private fun loadData() {
        val product = productLiveData.value

        val call = productDao.getProductDescription(product?.rossnetId ?: 0, false, true)
        call.enqueue(object : WebApiCallback<BaseServerResponse<String?>>(webApiViewProvider) {
            override fun onSuccess(
                body: BaseServerResponse<String?>?,
                response: Response<BaseServerResponse<String?>>,
                call: Call<BaseServerResponse<String?>>
            ) {
                // A null body or null value posts an empty string, which clears any HTML shown
                // earlier.
                htmlLiveData.postValue(body?.value ?: "")
            }
        })
    }


    fun loadRichContent() {

        val product = productLiveData.value
        val call = productDaoV5.getRichContentV5(product?.id ?: 0)
        call.enqueue(object : WebApiCallbackV5<RichContent?>(webApiViewProvider) {
            override fun success(
                body: RichContent?,
                response: Response<RichContent?>,
                call: Call<RichContent?>
            ) {
                // When the body or its data is null, nothing is posted and the previous HTML
                // stays.
                body?.data?.let { htmlLiveData.postValue(it.html) }
            }

            // This failure path is the only place the fallback to the description endpoint is
            // triggered.
            override fun onFailure(call: Call<RichContent?>, t: Throwable) {
                loadData()
            }
        })
    }


}
