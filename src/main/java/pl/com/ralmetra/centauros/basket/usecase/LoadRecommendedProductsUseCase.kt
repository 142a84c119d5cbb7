/*
 * Builds the basket's list of recommended products that are in stock. It first reads the screen
 * view data to get two slugs, then asks for recommendations under the empty-cart slug with no ids,
 * or under the full-cart slug with the basket's ids. It loads the recommended products and their
 * stock and keeps those with a positive quantity. Each SDK call takes callbacks, so it is wrapped
 * in suspendCoroutine and resumed from either the success or the error listener.
 */
package pl.com.ralmetra.centauros.basket.usecase

import com.google.gson.Gson
import com.ixlera.sdk.content.Content
import com.ixlera.sdk.content.model.ScreenViewResponse as IxleraScreenViewResponse
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse as IxleraRecommendationResponse
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.error.ApiError
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pl.com.ralmetra.centauros.basket.model.RecommendationResponse
import pl.com.ralmetra.centauros.basket.model.RecommendedContainer
import pl.com.ralmetra.centauros.basket.model.ScreenViewResponse
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase
import timber.log.Timber

class LoadRecommendedProductsUseCase @Inject constructor(
    val loadProductsUseCase: LoadProductsUseCase
) {
    /**
     * Runs on the main dispatcher and returns null if no recommended product is in stock or if any
     * step throws.
     */
    suspend operator fun invoke(productsId: List<Int>): RecommendedContainer? = withContext(Dispatchers.Main.immediate) {
        try {
            val screenView = getScreenView()
            // An empty list such as [] selects emptyCartSlug. A list such as [5, 7] selects
            // fullCartSlug and sends those ids.
            val recommendationResponse =
                if (productsId.isEmpty()) getProductsForRecommendationSuspend(screenView.emptyCartSlug, emptyList()) else
                    getProductsForRecommendationSuspend(screenView.fullCartSlug, productsId)
            val products = loadProductsUseCase.invokeReturnProducts(recommendationResponse.productids)
            // Keep only the products that are in stock
            val stocksList = loadProductsUseCase.invokeStock(recommendationResponse.productids).let {stocks ->
                products.filter { product ->
                    val stock = stocks.firstOrNull { product.id == it.productId }
                    // A product with no matching stock entry, or with quantity 0, is dropped. For
                    // example, with stocks {1: 3, 2: 0}, products 1, 2 and 3 reduce to product 1
                    // alone.
                    stock != null && stock.availableQuantity > 0
                }
            }

            // An empty filtered list gives null rather than a container with no products.
            if(stocksList.isEmpty())
                return@withContext null
            else
                return@withContext RecommendedContainer(
                    label = recommendationResponse.label,
                    products = stocksList,
                    campaignID = recommendationResponse.campaignId
                )
        } catch (e: Exception) {
            // Failures from either SDK callback resume the coroutine with an exception and end up
            // here, along with any failure while loading products or stock.
            Timber.w(e)
            return@withContext null
        }

    }

    /**
     * The IO launch only starts the request. The caller stays suspended until one of the two
     * listeners resumes the continuation.
     */
    private suspend fun getProductsForRecommendationSuspend(
        slugName: String,
        productsId: List<Int>
    ): RecommendationResponse =
        suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                val recommendationRequestBody = RecommendationRequestBody()
                // For an empty list itemsIds is not set, so the request carries no item ids.
                if (productsId.isNotEmpty())
                    recommendationRequestBody.itemsIds =
                        productsId.map { productId -> productId.toString() }.toCollection(ArrayList())

                Content.getRecommendations(
                    slugName,
                    recommendationRequestBody
                ).execute(
                    object : DataActionListener<IxleraRecommendationResponse> {
                        override fun onDataAction(response: IxleraRecommendationResponse) {
                            // runCatching turns a parsing failure into a failed resume, so the
                            // caller's catch handles it instead of the callback thread.
                            continuation.resumeWith(runCatching {
                                // Each itemId string is parsed as an Int, for example "42" becomes
                                // 42. A non-numeric id makes the whole result fail.
                                val products: List<Int> = response.recommendations.map { it.itemId.toInt() }
                                RecommendationResponse(products, response.name, response.campaignId)
                            })
                        }
                    },
                    object : DataActionListener<ApiError> {
                        override fun onDataAction(e: ApiError) {
                            Timber.e(e.throwable?.message)
                            continuation.resumeWithException(e.throwable)
                        }
                    }
                )

            }
        }

    private suspend fun getScreenView(): ScreenViewResponse =
        suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                Content.getScreenView().execute(
                    object : DataActionListener<IxleraScreenViewResponse> {
                        override fun onDataAction(response: IxleraScreenViewResponse) {
                            val gson = Gson()
                            continuation.resumeWith(runCatching {
                                // The untyped data map is written out as JSON text and parsed
                                // again by Gson into ScreenViewResponse.
                                val data =
                                    gson.fromJson(
                                        JSONObject(response.data as? Map<*, *>).toString(),
                                        ScreenViewResponse::class.java
                                    )
                                // Only the two slugs are copied into the result that invoke uses
                                // to choose the request.
                                ScreenViewResponse(data.emptyCartSlug, data.fullCartSlug)
                            })
                        }
                    }, object : DataActionListener<ApiError> {
                        override fun onDataAction(e: ApiError) {
                            Timber.e(e.throwable?.message)
                            continuation.resumeWithException(e.throwable)
                        }
                    }
                )
            }
        }
}
