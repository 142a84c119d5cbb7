/*
 * Contract for basket storage and basket changes. LiveData methods report their outcome to
 * observers later, while suspend methods return a ProductOperation directly. The add and quantity
 * methods carry the screen, list, campaign and search context of the action along with the
 * product. The one overload implemented here only fills in arguments for the abstract variant, so
 * implementers must provide every other method.
 */
package pl.com.ralmetra.centauros.basic.helpers

import androidx.lifecycle.LiveData
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.analytics.StatusCause
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.searchV6.viewModels.AdditionalSearchInfo

interface BasketRepository {

    /**
     * The result is nullable, so callers must handle a product that has no basket item.
     */
    fun getItem(productId: Int): BasketItem?

    fun isProductOnList(productId: Int): Boolean

    fun clearBasket(): LiveData<Boolean>

    fun balanceDbAfterLogin(): LiveData<Boolean>

    fun synchronizeBasket()

    fun addProductsToBasket(productIds: List<BasketItem>): LiveData<ProductOperation>

    fun addProduct(productId: Int, listPlusProduct: SliderProduct?, addRequired: Boolean, screenType: IScreenType, dashboardCardInfo: DashboardCardInfo?, campaignId: String, screenName: String, additionalSearchInfo: AdditionalSearchInfo?, quantity: Int, couponHeadline: String?, productIndex: Int?, itemListName: String, itemListId: String): LiveData<ProductOperation>

    fun addOrRemoveProduct(productId: Int, listPlusProduct: SliderProduct?, addRequired: Boolean, screenType: IScreenType, dashboardCardInfo: DashboardCardInfo?, campaignId: String, screenName: String, additionalSearchInfo: AdditionalSearchInfo?, couponHeadline: String?, productIndex: Int?, itemListName: String, itemListId: String): LiveData<ProductOperation>

    /**
     * loadAbandoned defaults to false, so callers need not pass it; checkStock has no default in
     * either the add or the remove variant.
     */
    suspend fun addProductToBasketSuspended(basketItems: List<BasketItem>, checkStock: Boolean, loadAbandoned: Boolean = false): ProductOperation

    suspend fun removeProductToBasketSuspended(basketItems: List<BasketItem>, checkStock: Boolean): ProductOperation

    /**
     * In this abstract variant nearly every context argument is nullable, and campaignId defaults
     * to an empty string rather than null.
     */
    suspend fun setBasketItemQuantity(basketItem: BasketItem, sliderProduct: SliderProduct?, screenType: IScreenType?, isFromProductDetails: Boolean = false, isFromBasketSummary: Boolean = false, dashboardCardInfo: DashboardCardInfo?, campaignId: String? = "", screenName: String?, statusCause: StatusCause? = null, additionalSearchInfo: AdditionalSearchInfo? = null, couponHeadline: String? = null, productIndex: Int? = null, itemListName: String?, itemListId: String?): ProductOperation

    /**
     * Every BasketRepository gets this method without overriding it. Its slider product, screen
     * type, dashboard info and screen name are non-null, and its list name and id default to empty
     * strings, so it suits callers that always have these values.
     */
    suspend fun setBasketItemQuantity(
        basketItem: BasketItem,
        sliderProduct: SliderProduct,
        screenType: IScreenType,
        isFromProductDetails: Boolean = false,
        isFromBasketSummary: Boolean = false,
        dashboardCardInfo: DashboardCardInfo,
        campaignId: String = "",
        screenName: String,
        statusCause: StatusCause? = null,
        productIndex: Int? = null,
        itemListName: String = "",
        itemListId: String = ""
    ): ProductOperation {
        // Overload for callers without search info or a coupon headline. It forwards to the full
        // variant, passing null for the search info and the coupon headline.
        return setBasketItemQuantity(basketItem, sliderProduct, screenType, isFromProductDetails, isFromBasketSummary, dashboardCardInfo, campaignId, screenName, statusCause, null, null, productIndex, itemListName, itemListId)
    }

    /**
     * Observable form of the basket, for UI that must follow changes; allBasketItems returns a
     * one-off list instead.
     */
    fun basketItemsLiveData(): LiveData<List<BasketItem>>

    fun allBasketItems(): List<BasketItem>

}
