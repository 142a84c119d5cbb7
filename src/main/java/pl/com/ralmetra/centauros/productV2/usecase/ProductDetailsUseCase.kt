/*
 * Gathers the data for a product details screen from several remote DAOs, and each method catches
 * every Exception and turns it into null or false so one failing request never stops the others.
 * invokeCoroutines awaits the loaders one at a time and packs their results into
 * ProductUseCaseData. The single loaders, the stock lookup and the two vote methods can also be
 * called on their own, for example to page through reviews. Shop numbers come from the caller,
 * except for availability, which asks DeliveryHelper.
 */
package pl.com.ralmetra.centauros.productV2.usecase

import com.ixlera.sdk.client.Client
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductAvailabilityDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductsRatingsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao
import pl.com.ralmetra.centauros.productAvailability.model.ProductSingleAvailability
import pl.com.ralmetra.centauros.productV2.model.Additional
import pl.com.ralmetra.centauros.productV2.model.OpinionSortType
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.ProductRatingsResponse
import pl.com.ralmetra.centauros.productV2.model.ProductReviewsResponse
import pl.com.ralmetra.centauros.productV2.model.ProductStockResponse
import pl.com.ralmetra.centauros.productV2.model.ProductsReviewsBody
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productV2.model.SliderRecommended
import pl.com.ralmetra.centauros.productV2.model.StatusReview
import pl.com.ralmetra.centauros.productV2.model.TagsGroup
import timber.log.Timber

class ProductDetailsUseCase @Inject constructor(
    var productDaoV5: ProductDaoV5,
    var favoriteHelper: FavoriteHelper,
    var deliveryHelper: DeliveryHelper,
    var productAvailabilityDao: ProductAvailabilityDao,
    val shoppingDao: ShoppingV5Dao,
    val productsRatingsDao: ProductsRatingsDao,
    val loginHelper: LoginHelper
) {

    // Loads all product details one after another
    suspend fun invokeCoroutines(product: Product, shopNumber: Int): ProductUseCaseData {
        // Arguments are evaluated left to right, so the eight requests run one after another and
        // the total wait is the sum of all of them. Reviews start at page 1 with the default sort
        // and no grade filter, and the online stock is not loaded here.
        return ProductUseCaseData(
            loadProductAvailability(product.id),
            loadOpinions(product.id),
            loadReviews(product.id, 1),
            loadTags(product.id),
            loadAdditional(product.id),
            loadLineProducts(product.id, shopNumber),
            loadOtherBrandsProducts(product.id, shopNumber),
            loadSliders(product.id)
        )
    }

    // Resolve product availability:
    suspend fun loadProductAvailability(productId: Int): ProductSingleAvailability? {
        return try {
            // This shop number comes from DeliveryHelper and not from the shopNumber given to
            // invokeCoroutines, so the two can differ.
            val shopNumber = deliveryHelper.getAvailabilityShopNumber()
            // body() may itself be null, so a caller gets null both for a thrown exception and for
            // a response without a body.
            productAvailabilityDao.getAsyncSingleProductAvailability(
                shopNumber,
                productId
            ).body()
        } catch (exception: Exception) {
            null
        }
    }

    // Get product online(remote) stock
    suspend fun loadProductOnlineStock(id: Int, shopNumber: Int): ProductStockResponse? {
        return try {
            // Unlike most loaders this reads `data` from a wrapped response instead of calling
            // body().
            val response = shoppingDao.getProductStock(shopNumber, id)
            response.data
        } catch (exc: Exception) {
            null
        }
    }

    // Load opinions summary
    suspend fun loadOpinions(id: Int): ProductRatingsResponse? {
        return try {
            productsRatingsDao.productRatings(id).body()
        } catch (exc: Exception) {
            // Only loadOpinions and the vote methods log a failure; the other loaders drop the
            // exception without a trace.
            Timber.w(exc)
            null
        }
    }

    // Load reviews by page number, sort type and grades
    suspend fun loadReviews(
        id: Int, pageNumber: Int,
        sort: String = OpinionSortType.ExternalUpdatedAtDesc.type,
        grades: List<Int>? = null
    ): ProductReviewsResponse? {
        return try {
            // With a grade filter, only published reviews are requested; with null or empty
            // grades, spam-disabled and complaint-disabled reviews are requested as well. Example:
            // grades = [5] gives [PUBLISHED_REVIEW], while grades = null gives all three statuses.
            val list =
                if (!grades.isNullOrEmpty())
                    listOf(StatusReview.PUBLISHED_REVIEW.idName)
                else
                    listOf(
                        StatusReview.PUBLISHED_REVIEW.idName,
                        StatusReview.DISABLED_DUE_TO_SPAM.idName,
                        StatusReview.DISABLED_BECAUSE_IT_IS_PRODUCT_FOR_COMPLAINT.idName
                    )
            // Page size is fixed at 6, and orEmpty() sends an empty list for null grades so the
            // call always gets a list.
            productsRatingsDao.productReviews(
                id,
                6,
                pageNumber,
                sort,
                grades.orEmpty(),
                list
            ).body()
        } catch (exc: Exception) {
            null
        }
    }

    /**
     * Sends an up-vote for the review in the name of the logged-in user's id and returns true only
     * when the response reports success; an exception is logged and gives false.
     */
    suspend fun reviewsUpVote(id: String): Boolean {
        return try {
            productsRatingsDao.productReviewsUpVote(
                id,
                ProductsReviewsBody(
                    loginHelper.userId.toString()
                )
            ).isSuccessful
        } catch (exc: Exception) {
            Timber.w(exc)
            false
        }
    }

    /**
     * Same body and error handling as reviewsUpVote, but calls the down-vote endpoint.
     */
    suspend fun reviewsDownVote(id: String): Boolean {
        return try {
            productsRatingsDao.productReviewsDownVote(
                id,
                ProductsReviewsBody(
                    loginHelper.userId.toString()
                )
            ).isSuccessful
        } catch (exc: Exception) {
            Timber.w(exc)
            false
        }
    }

    // Load product tags:
    suspend fun loadTags(productId: Int): List<TagsGroup>? {
        return try {
            productDaoV5.getAsyncProductTags(productId).data
        } catch (exception: Exception) {
            null
        }
    }

    // Load Additionals:
    suspend fun loadAdditional(productId: Int): List<Additional>? {
        return try {
            productDaoV5.getAsyncAdditionals(productId).data
        } catch (exception: Exception) {
            null
        }
    }

    // Load line products:
    suspend fun loadLineProducts(productId: Int, shopNumber: Int): List<SliderProduct>? {
        return try {
            // The request passes a fixed 10 together with the caller's shop number;
            // loadOtherBrandsProducts sends the same arguments to a different endpoint.
            productDaoV5.getAsyncLineProducts(productId, 10, shopNumber).data
        } catch (exception: Exception) {
            null
        }
    }

    // Load other brand products:
    suspend fun loadOtherBrandsProducts(productId: Int, shopNumber: Int): List<SliderProduct>? {
        return try {
            productDaoV5.getAsyncOtherBrands(productId, 10, shopNumber).data
        } catch (exception: Exception) {
            null
        }
    }

    //Load recommended products:
    suspend fun loadSliders(productId: Int): SliderRecommended? {
        return try {
            // The UUID from the SDK Client goes along with the slider request.
            val snUUID = Client.getUuid()
            // Only the first slider is kept; a null `data` gives null, and an empty list makes
            // first() throw, which the catch also turns into null.
            productDaoV5.getAsyncSliders(productId, snUUID).data?.first()
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Holds the combined results, where each field is null on its own when its loader failed or
     * got nothing back.
     */
    class ProductUseCaseData(
        val productAvailable: ProductSingleAvailability?,
        val productRatings: ProductRatingsResponse?,
        val productReviewsResponse: ProductReviewsResponse?,
        val tags: List<TagsGroup>?,
        val additionals: List<Additional>?,
        val lineProducts: List<SliderProduct>?,
        val otherBrandsProducts: List<SliderProduct>?,
        val recommendedProducts: SliderRecommended?
    )
}
