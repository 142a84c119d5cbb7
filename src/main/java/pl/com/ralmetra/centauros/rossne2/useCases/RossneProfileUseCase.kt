/*
 * Builds the data for the Rossne profile screen and wraps the related linking and newsletter
 * calls. `invoke` loads the loyalty profile and card info from `UserUseCase`. Only when the card
 * lists active programs does it fetch promoted products through `loadProducts`, using a filter
 * parsed from a fixed promotions link. It then caches the profile in `LoginHelper`. The remaining
 * methods forward results from the Rossne settings use cases to a callback. On any exception they
 * log a warning and pass null or false.
 */
package pl.com.ralmetra.centauros.rossne2.useCases

import android.net.Uri
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import pl.com.ralmetra.centauros.accountLink.model.LinkStatusInfo
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.utils.prepareFilterContainerFromLink
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.profile.model.LoyaltyCardV2
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase
import pl.com.ralmetra.centauros.rossne2.model.RossneProfileUseCaseData
import pl.com.ralmetra.centauros.search.model.GridProducts
import timber.log.Timber

class RossneProfileUseCase @Inject constructor(
    private val rossneLinkedUserUseCase: RossneSettingsUseCase.RossneLinkedUserUseCase,
    private val rossneNewsletterUserUseCase: RossneSettingsUseCase.RossneNewsletterUserUseCase,
    private val userUseCase: UserUseCase,
    private val productDaoV5: ProductDaoV5,
    private val deliveryHelper: DeliveryHelper,
    private val loginHelper: LoginHelper,
    private val urlManager: UrlManager,

    ) {

    private val ROSSNE_NEWSLETTER_CATEGORY_ID = 8471
    /**
     * Embeds the category id above; `invoke` parses this link into the `FilterContainer` used for
     * the product query.
     */
    private val ROSSNE_PROMOTIONS_ONLY_PROMOTION_STATUS_LINK = "https://www.shop.example/promocje?CategoryId=${ROSSNE_NEWSLETTER_CATEGORY_ID}&Statuses=promotion"
    private val ROSSNE_PRODUCTS_LIMIT = 10

    /**
     * Any exception from loading the profile or card is logged and makes the whole result null.
     * Product failures do not, because `loadProducts` already returns null on its own errors.
     */
    suspend operator fun invoke(): RossneProfileUseCaseData? = coroutineScope {
        try {
            val cardInfo: LoyaltyCardV2?
            val profile = userUseCase.getUserLoyaltyProfile()
            cardInfo = userUseCase.getCardInfoV2()

            // Every active program entry is added, even one whose `rossneProgram` is null. So a
            // card with a single entry holding a null program still triggers product loading.
            val hasActivePrograms = mutableListOf<Any?>()

            cardInfo?.rossneActiveProgramsInfos?.forEach {
                hasActivePrograms.add(it.rossneProgram)
            }

            var rossneProducts: List<ListProduct>? = null

            // With no card or an empty program list, `products` stays null in the result.
            if (hasActivePrograms.isNotEmpty()) {
                rossneProducts = loadProducts(
                    prepareFilterContainerFromLink(
                        Uri.parse(ROSSNE_PROMOTIONS_ONLY_PROMOTION_STATUS_LINK)
                    )
                )
            }

            // Only a non-null profile replaces the one cached in `loginHelper`. A null profile
            // leaves the earlier value in place.
            profile?.let {
                loginHelper.userLoyaltyProfile = it
            }

            RossneProfileUseCaseData(
                userLoyaltyProfile = profile,
                loyaltyCard = cardInfo,
                products = rossneProducts,
            )
        } catch (throwable: Exception) {
            Timber.w(throwable)
            null
        }
    }

    /**
     * Strips every "<" from the search text by writing back into the caller's container, so "a<b"
     * becomes "ab". It then always asks for page 1 with at most 10 items for the virtual shop. A
     * null container sends no search, category or price values and empty id lists. Any exception,
     * including a response whose data is not `GridProducts`, yields null.
     */
    suspend fun loadProducts(filterContainer: FilterContainer?): List<ListProduct>? = try {
        filterContainer?.search?.let {
            if (it.contains("<")) filterContainer.search = it.replace("<", "")
        }

        val response = productDaoV5.productsAsync(
            pageSize = ROSSNE_PRODUCTS_LIMIT,
            page = 1,
            shopNumber = deliveryHelper.getVirtualShopNumber(),
            searchQuery = filterContainer?.search,
            categoryId = getCategoryId(filterContainer),
            priceTo = filterContainer?.priceTo,
            priceFrom = filterContainer?.priceFrom,
            rating = filterContainer?.rating,
            sortOrder = filterContainer?.sortOrder,
            brands = filterContainer?.brands?.map { it.id }.orEmpty(),
            seasonalCampaignIds = filterContainer?.seasonalCampaignIds?.map { it.id }.orEmpty(),
            tags = filterContainer?.tags?.map { it.id }.orEmpty(),
            statuses = filterContainer?.statuses?.map { it.id }.orEmpty(),
        )
        (response.data as GridProducts?)?.products
    } catch (throwable: Exception) {
        null
    }

    // Category ids -1 and 0 mean no category filter
    private fun getCategoryId(filterContainer: FilterContainer?): Int? =
        if (filterContainer?.category?.id != null) {
            // For example, id 5 is passed through as 5. A null container or category also gives
            // null.
            if (filterContainer.category?.id == -1 ||
                filterContainer.category?.id == 0) {
                null
            } else {
                filterContainer.category?.id
            }
        } else {
            null
        }

    /**
     * If the callback itself throws an `Exception`, the catch block calls it again with null. So
     * it may run twice.
     */
    suspend fun getUserLinkStatusInfo(response: (LinkStatusInfo?) -> Unit) {
        try {
            val result = rossneLinkedUserUseCase.invoke()
            response(result)
        } catch (throwable: Exception) {
            response(null)
            Timber.w(throwable)
        }
    }

    suspend fun getNewsletterAgreementList(response: (UserAgreement.List?) -> Unit) {
        try {
            val result = rossneNewsletterUserUseCase.getNewsletterInvoke()
            response(result)
        } catch (throwable: Exception) {
            response(null)
            Timber.w(throwable)
        }
    }

    /**
     * On failure the callback receives false rather than null, although its type allows null.
     */
    suspend fun putNewsletterAgreementList(tagId: Int, userId: Int, response: (Boolean?) -> Unit) {
        try {
            val result = rossneNewsletterUserUseCase.putNewsletterInvoke(tagId = tagId, userId = userId)
            response(result)
        } catch (throwable: Exception) {
            response(false)
            Timber.w(throwable)
        }
    }

    /**
     * Follows the same pattern as the put call: on an exception the callback gets false and the
     * warning is logged after it returns.
     */
    suspend fun deleteNewsletterAgreementList(tagId: Int, userId: Int, response: (Boolean?) -> Unit) {
        try {
            val result = rossneNewsletterUserUseCase.deleteNewsletterInvoke(tagId = tagId, userId = userId)
            response(result)
        } catch (throwable: Exception) {
            response(false)
            Timber.w(throwable)
        }

    }


}
