/*
 * Loads a product's reviews page by page, plus its survey results, and publishes them through
 * LiveData. loadProductReview uses the adapter's current item count to request the next ten
 * reviews for evoId. It merges the new reviews into productReviewListLiveData, skipping any
 * opinionId already held, and stores the server's total in opinionCount. showProgressLiveData is
 * raised before each request and lowered on success and again in onFinally. loadSurveyResult reads
 * product, so product must be set before it is called.
 */
package pl.com.ralmetra.centauros.opinions.viewModel

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallbackV5
import pl.com.ralmetra.centauros.basic.webApi.dao.News18Dao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.premiereProgram.model.ProductReview
import pl.com.ralmetra.centauros.premiereProgram.model.ProductReviewResult
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.SurveyResults
import retrofit2.Call
import retrofit2.Response

class OpinionViewModel @Inject constructor(val productDaoV5: ProductDaoV5, val deliveryHelper: DeliveryHelper, val news18Dao: News18Dao) : RalmetraViewModel() {
    var evoId: Int = 0
    var product: Product? = null

    val productReviewLiveData = MutableLiveData<ProductReviewResult>()
    val surveyResultLiveData = MutableLiveData<SurveyResults>()
    val productReviewListLiveData = MutableLiveData<List<ProductReview>>(emptyList())
    val showProgressLiveData = MutableLiveData(false)
    val totalCountReviewsLiveData = MutableLiveData(0)

    var scrollTo = -1
    private var opinionFrom: Int = 0
    private var opinionTo: Int = 10
    /**
     * Starts at 1 and is replaced by the server's total after each successful page; paging stops
     * once the adapter holds this many items.
     */
    var opinionCount = 1

    fun loadProductReview(adapterItemCount: Int) {
        // Example: the total is 25 and the adapter holds 10, so reviews 11 to 20 are requested; at
        // 25 items no request is sent.
        if (opinionCount != adapterItemCount) {
            showProgressLiveData.postValue(true)
            // The range is one-based and inclusive of ten items, so with an empty adapter it asks
            // for reviews 1 to 10.
            news18Dao.productReviews(evoId, adapterItemCount + 1, adapterItemCount + 10).enqueue(object : WebApiCallback<ProductReviewResult.ServerResponse>(webApiViewProvider, false, false) {
                override fun onSuccess(body: ProductReviewResult.ServerResponse?, response: Response<ProductReviewResult.ServerResponse>, call: Call<ProductReviewResult.ServerResponse>) {
                    if (body != null && body.value != null) {
                        opinionCount = body.value?.totalReviewCount ?: 0
                        opinionFrom += 10
                        opinionTo += 10
                        productReviewLiveData.postValue(body.value)
                        val mutableList = productReviewListLiveData.value?.toMutableList()
                        body.value?.reviews?.forEach { productReview ->
                            if (productReviewListLiveData.value?.find { it.opinionId == productReview.opinionId } == null) {
                                mutableList?.add(productReview)
                            }
                        }
                        productReviewListLiveData.postValue(mutableList ?: emptyList())
                        // The total is posted only while the stored value is still 0, so later
                        // pages leave it unchanged.
                        totalCountReviewsLiveData.value.let {
                            if (it == 0) {
                                totalCountReviewsLiveData.postValue(body.value?.totalReviewCount)
                            }
                        }
                    }
                    showProgressLiveData.postValue(false)
                }

                override fun onFinally() {
                    super.onFinally()
                    showProgressLiveData.postValue(false)
                }
            })
        }
    }

    fun loadSurveyResult() {
        // The !! throws if product is null; a null body or missing data posts nothing.
        productDaoV5.getSurveyResults(product!!.id).enqueue(object : WebApiCallbackV5<BaseServerResponseV5<SurveyResults>>(webApiViewProvider) {
            override fun success(body: BaseServerResponseV5<SurveyResults>?, response: Response<BaseServerResponseV5<SurveyResults>>, call: Call<BaseServerResponseV5<SurveyResults>>) {
                body?.data?.let {
                    surveyResultLiveData.postValue(it)
                }
            }
        })
    }
}
