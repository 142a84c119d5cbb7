/*
 * Declares the operations for putting products on a list or basket and for reading list state.
 * Results come back in three styles: Flowable streams of ProductAddingActionState, LiveData of
 * ProductOperation or counts, and a plain callback. Most operations take a WebApiViewProvider plus
 * screen and analytics details. Only the first addProductToList overload has a body, and it
 * delegates to the second, so implementers supply the full form.
 */
package pl.com.ralmetra.centauros.productsAddingAction

import android.content.Context

import androidx.lifecycle.LiveData

import io.reactivex.Flowable

import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.searchV6.viewModels.AdditionalSearchInfo

interface ProductAddingActionManager {
    /**
     * Forwards to the overload below, passing null as additionalSearchInfo and the shared
     * arguments in their order. With no defaults overridden, quantity is 1 and screenType is
     * ScreenType.CATALOG.
     */
    fun addProductToList(
            webApiViewProvider: WebApiViewProvider,
            product: AddingProduct,
            listPlusProduct: SliderProduct?,
            screenType: IScreenType = ScreenType.CATALOG,
            dashboardCardInfo: DashboardCardInfo?,
            campaignId: String = "",
            screenName: String,
            quantity: Int = 1,
            couponHeadline: String? = null,
            productIndex: Int? = null,
            itemListName: String = "",
            itemListId: String = ""
    ) = addProductToList(webApiViewProvider, product, listPlusProduct, screenType, dashboardCardInfo, campaignId, screenName, null, quantity, productIndex, itemListName, itemListId)

    /**
     * Unlike the overload above, productIndex has no default here, so callers must pass it
     * explicitly, even when it is null. The result is a Flowable that callers subscribe to for
     * ProductAddingActionState values.
     */
    fun addProductToList(webApiViewProvider: WebApiViewProvider,
                         product: AddingProduct,
                         listPlusProduct: SliderProduct?,
                         screenType: IScreenType = ScreenType.CATALOG,
                         dashboardCardInfo: DashboardCardInfo?,
                         campaignId: String = "",
                         screenName: String,
                         additionalSearchInfo: AdditionalSearchInfo?,
                         quantity: Int = 1,
                         productIndex: Int?,
                         itemListName: String = "",
                         itemListId: String = ""
    ): Flowable<ProductAddingActionState>

    /**
     * Requires an index and an addRequired flag, and returns its outcome as a Flowable of
     * ProductAddingActionState, like addProductToList.
     */
    fun addOrRemoveProductFromList(
            webApiViewProvider: WebApiViewProvider,
            product: AddingProduct,
            listPlusProduct: SliderProduct?,
            screenType: IScreenType = ScreenType.CATALOG,
            dashboardCardInfo: DashboardCardInfo?,
            addRequired: Boolean,
            isScannedProduct: Boolean = false,
            campaignId: String = "",
            screenName: String,
            index: Int,
            itemListName: String = "",
            itemListId: String = ""
    ): Flowable<ProductAddingActionState>

    /**
     * Takes product ids rather than AddingProduct objects, and returns LiveData, so the result is
     * observed with a lifecycle owner.
     */
    fun addProductList(webApiViewProvider: WebApiViewProvider,
                       products: List<Int>,
                       screenType: IScreenType,
                       screenName: String
    ): LiveData<ProductOperation>

    /**
     * Same parameter shape and return type as addProductList.
     */
    fun removeProductList(
            webApiViewProvider: WebApiViewProvider,
            products: List<Int>,
            screenType: IScreenType,
            screenName: String
    ): LiveData<ProductOperation>

    /**
     * Returns the same LiveData<ProductOperation> type that the bulk add and remove calls use.
     */
    fun resumeAction(): LiveData<ProductOperation>

    fun showBasketList(webApiViewProvider: WebApiViewProvider, dashboardCardId: String?)

    fun showBasketListFromScanner(context: Context)

    /**
     * Callback form of addOrRemoveProductFromList. Here screenName defaults to an empty string,
     * while itemListName and itemListId have no defaults and must be supplied.
     */
    fun addOrRemoveProductFromBasketAsync(
            webApiViewProvider: WebApiViewProvider,
            product: AddingProduct,
            listPlusProduct: SliderProduct?,
            screenType: IScreenType = ScreenType.CATALOG,
            dashboardCardInfo: DashboardCardInfo?,
            addRequired: Boolean,
            isScannedProduct: Boolean = false,
            campaignId: String = "",
            screenName: String = "",
            index: Int,
            itemListName: String,
            itemListId: String,
            result: (ProductAddingActionState) -> Unit
    )

    /**
     * LiveData of an integer count that observers can follow over time.
     */
    fun productCountLiveData(): LiveData<Int>

    /**
     * Synchronous check by product id, with no stream or LiveData involved.
     */
    fun isProductOnList(productId: Int): Boolean
}
