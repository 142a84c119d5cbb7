/*
 * Runs basket add and remove requests for products, keeps a running total of basket quantities,
 * and remembers the last requested action so resumeAction can replay it. Public entry points first
 * store that action in selectAction and log analytics. They then call basketHelper and observe the
 * returned LiveData. Each non-ORION result becomes a ProductAddingActionState and is pushed into
 * statePublisher, keyed by product id, and callers read it from there. An ORION result opens a
 * stock-availability dialog whose OK button retries the same call. selectAction goes back to a
 * plain SelectAction once an operation ends in SUCCESS or FAILED.
 */
package pl.com.ralmetra.centauros.productsAddingAction

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.helpers.BasketRepository
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.productAvailability.dialog.ProductStockAvailabilityDialog
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.listplus.model.ProductAction
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.searchV6.viewModels.AdditionalSearchInfo
import timber.log.Timber

/**
 * A single instance serves every screen, so statePublisher, productCountLiveData and selectAction
 * are shared by all callers. Any call made from one screen replaces the pending action recorded by
 * another.
 */
@Singleton
class DataProductAddingActionManager(
    private val analyticsHelper: AnalyticsHelper,
    internal val basketHelper: BasketRepository
) : ProductAddingActionManager {

    /**
     * Carries (productId, state) pairs for every product through one stream. A PublishSubject does
     * not replay, so a subscriber only sees states emitted after it subscribes. The Flowables from
     * addProductToList and addOrRemoveProductFromList do not filter by id, so they also receive
     * other products' states.
     */
    private val statePublisher = PublishSubject.create<Pair<Int, ProductAddingActionState>>()
    /**
     * Holds the sum of quantities across all basket items, not the number of distinct items.
     */
    val productCountLiveData = MediatorLiveData<Int>()

    /**
     * The pending action that resumeAction replays. A plain SelectAction matches no branch there,
     * so it means nothing is pending.
     */
    var selectAction = SelectAction()

    init {
        // Recomputes the total on every basket list change. For example, items with quantities 2
        // and 3 give 5, and an empty list gives 0.
        productCountLiveData.addSource(basketHelper.basketItemsLiveData()) {
            Timber.i("basketHelper productCountLiveData ${it.size}")
            var count = 0
            it.forEach {
                count += it.quantity
            }
            // MediatorLiveData source callbacks run on the main thread, so setting value directly
            // is allowed here.
            productCountLiveData.value = count
        }
    }

    override fun isProductOnList(productId: Int): Boolean {
        return basketHelper.isProductOnList(productId)
    }

    override fun showBasketList(webApiViewProvider: WebApiViewProvider, dashboardCardId: String?) {
        // Clears the pending action before opening the basket screen, so a later resumeAction does
        // not reopen it.
        selectAction = SelectAction()
        webApiViewProvider.context.startActivity(BasketActivity.prepareIntent(webApiViewProvider.context, false, dashboardCardId))
    }

    override fun productCountLiveData(): LiveData<Int> = productCountLiveData

    override fun addProductToList(
        webApiViewProvider: WebApiViewProvider,
        product: AddingProduct,
        listPlusProduct: SliderProduct?,
        screenType: IScreenType,
        dashboardCardInfo: DashboardCardInfo?,
        campaignId: String,
        screenName: String,
        additionalSearchInfo: AdditionalSearchInfo?,
        quantity: Int,
        productIndex: Int?,
        itemListName: String,
        itemListId: String
    ): Flowable<ProductAddingActionState> {
        // The recorded action stores ScreenType.DASHBOARD_HOME rather than the screenType
        // argument, so a replay through resumeAction reports that screen type.
        selectAction = SelectedActionAddOrRemoveProduct(webApiViewProvider, product, listPlusProduct, ScreenType.DASHBOARD_HOME, screenName)
        Timber.e("addProductToList $product $listPlusProduct $screenType")
        // Runs before the basket call, so isProductOnList still reflects the state before the
        // change. A product not yet on the list logs an add event.
        logEvent(product)
        addToProperList(webApiViewProvider, product.id, listPlusProduct, screenType, dashboardCardInfo, campaignId, screenName, additionalSearchInfo, quantity,productIndex, itemListName, itemListId)
        // DROP discards states the downstream has not requested yet. The returned Flowable starts
        // receiving only once the caller subscribes, which happens after the basket call has
        // started.
        return statePublisher.map { it.second }.toFlowable(BackpressureStrategy.DROP)
    }

    override fun addOrRemoveProductFromList(
        webApiViewProvider: WebApiViewProvider,
        product: AddingProduct,
        listPlusProduct: SliderProduct?,
        screenType: IScreenType,
        dashboardCardInfo: DashboardCardInfo?,
        addRequired: Boolean,
        isScannedProduct: Boolean,
        campaignId: String,
        screenName: String,
        index: Int,
        itemListName: String,
        itemListId: String
    ): Flowable<ProductAddingActionState> {
        selectAction = SelectedActionAddOrRemoveProduct(webApiViewProvider, product, listPlusProduct, ScreenType.DASHBOARD_HOME, screenName)
        Timber.e("addOrRemoveProductFromList $product $listPlusProduct $screenType")
        logEvent(product)
        // The coupon headline is always passed as null from this entry point.
        addOrRemoveFromProperList(webApiViewProvider, product.id, listPlusProduct, screenType, dashboardCardInfo, campaignId, screenName, null, index, itemListName,itemListId)
        return statePublisher.map { it.second }.toFlowable(BackpressureStrategy.DROP)
    }

    override fun addOrRemoveProductFromBasketAsync(
        webApiViewProvider: WebApiViewProvider,
        product: AddingProduct,
        listPlusProduct: SliderProduct?,
        screenType: IScreenType,
        dashboardCardInfo: DashboardCardInfo?,
        addRequired: Boolean,
        isScannedProduct: Boolean,
        campaignId: String,
        screenName: String,
        index: Int,
        itemListName: String,
        itemListId: String,
        result: (ProductAddingActionState) -> Unit
    ) {
        selectAction = SelectedActionAddOrRemoveProduct(webApiViewProvider, product, listPlusProduct, ScreenType.DASHBOARD_HOME, screenName)
        Timber.e("addOrRemoveProductFromList $product $listPlusProduct $screenType")
        logEvent(product)
        // Declared before it is assigned so the subscriber lambda can dispose its own
        // subscription.
        var disposable: Disposable? = null
        // Subscribes before the basket call starts, so no state for this product is missed. The
        // filter keeps only states whose id matches product.id.
        disposable = statePublisher
            .filter { it.first == product.id }
            .map { it.second }
            .toFlowable(BackpressureStrategy.DROP)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Delivered on the main thread because of observeOn. The callback therefore
                // receives each Working state and then one final state.
                result.invoke(it)
                // Any state other than Working ends the subscription: Success, Failed or
                // NotDefined. An ORION result emits nothing, so the subscription stays open until
                // the dialog retry emits.
                if (it !is Working) {
                    disposable?.dispose()
                }
            }
        addOrRemoveFromProperList(webApiViewProvider, product.id, listPlusProduct, screenType, dashboardCardInfo, campaignId, screenName, null, index, itemListName,itemListId)
    }

    override fun addProductList(
        webApiViewProvider: WebApiViewProvider,
        products: List<Int>,
        screenType: IScreenType,
        screenName: String
    ): LiveData<ProductOperation> {
        // Returned empty at once and filled later by the coroutine in the private overload.
        val returnLiveData = MutableLiveData<ProductOperation>()
        selectAction = SelectedActionAddProductsList(webApiViewProvider, products, screenType, screenName)
        addProductList(webApiViewProvider, products, returnLiveData)
        return returnLiveData
    }

    override fun removeProductList(
        webApiViewProvider: WebApiViewProvider,
        products: List<Int>,
        screenType: IScreenType,
        screenName: String
    ): LiveData<ProductOperation> {
        val returnLiveData = MutableLiveData<ProductOperation>()
        // Removal records the same SelectedActionAddProductsList type as adding, so resumeAction
        // replays it through addProductList.
        selectAction = SelectedActionAddProductsList(webApiViewProvider, products, screenType, screenName)
        removeProductList(webApiViewProvider, products, returnLiveData)
        return returnLiveData
    }

    override fun resumeAction(): LiveData<ProductOperation> {
        val returnLiveData = MutableLiveData<ProductOperation>()

        // The replay runs on the main dispatcher, so the calls below may touch views and start
        // activities.
        CoroutineScope(Dispatchers.Main).launch {
            Timber.e("resumeAction $selectAction")
            // Copied into a local val because a mutable property cannot be smart-cast in the when
            // branches.
            val selectedAction = selectAction
            when (selectedAction) {
                is SelectedActionAddOrRemoveProduct -> {
                    // The replay passes no dashboard card info, index 0 and empty list name and
                    // id. The Flowable it returns is ignored.
                    addOrRemoveProductFromList(selectedAction.webApiViewProvider, selectedAction.product, selectedAction.listPlusProduct, selectedAction.screenType, null, false, screenName = selectedAction.screenName, index = 0, itemListName = "", itemListId = "")
                }
                is SelectedActionAddProductsList -> {
                    addProductList(selectedAction.webApiViewProvider, selectedAction.products, selectedAction.screenType, selectedAction.screenName)
                }
                is SelectedActionShowList -> {
                    showBasketList(selectedAction.webApiViewProvider, null)
                }
            }
            // Posted right after the replay is started, without waiting for its result. A plain
            // SelectAction also gets SUCCESS.
            returnLiveData.postValue(ProductOperation(OperationState.SUCCESS))
        }
        return returnLiveData
    }

    override fun showBasketListFromScanner(context: Context) {
        TODO("Not yet implemented")
    }

    private fun addProductList(context: WebApiViewProvider, products: List<Int>, returnLiveData: MutableLiveData<ProductOperation>) {
        CoroutineScope(Dispatchers.Main).launch {
            // Builds one BasketItem per product id with the constant arguments 0 and 1. An empty
            // id list yields an empty batch.
            val productBasketItems = products.map { BasketItem(0, it,1) }
            val operation = basketHelper.addProductToBasketSuspended(productBasketItems, true)
            Timber.e("addProductList 2 ${operation.state}")
            // Only final states clear the pending action. WORKING, ORION or other states leave it
            // in place for resumeAction.
            if (operation.state == OperationState.SUCCESS || operation.state == OperationState.FAILED) {
                selectAction = SelectAction()
            }
            // Shows the outcome with no product attached, then hands the same operation to the
            // caller through postValue.
            ProductOperation.handleProductOperation(operation, null, context)
            returnLiveData.postValue(operation)
        }
    }

    private fun removeProductList(context: WebApiViewProvider, products: List<Int>, returnLiveData: MutableLiveData<ProductOperation>) {
        CoroutineScope(Dispatchers.Main).launch {
            // Mirrors addProductList but calls the removal method with the same per-id BasketItem
            // construction.
            val productBasketItems = products.map { BasketItem(0, it,1) }
            val operation = basketHelper.removeProductToBasketSuspended(productBasketItems, true)
            Timber.e("removeProductList 2 ${operation.state}")
            // Same rule as adding: only SUCCESS or FAILED clears the pending action.
            if (operation.state == OperationState.SUCCESS || operation.state == OperationState.FAILED) {
                selectAction = SelectAction()
            }
            ProductOperation.handleProductOperation(operation, null, context)
            returnLiveData.postValue(operation)
        }
    }

    private fun logEvent(product: AddingProduct) {
        val isProductOnList = isProductOnList(product.id)
        // Only DashboardProduct instances produce an analytics event. Any other AddingProduct is
        // logged to Timber only.
        when (product) {
            is DashboardProduct -> logAddOrRemoveDashboardProduct(product, isProductOnList)
        }
    }

    private fun logAddOrRemoveDashboardProduct(product: DashboardProduct, isProductOnList: Boolean) {
        // A product already on the list logs a removal event. This also holds when reached from
        // addProductToList.
        if (!isProductOnList) {
            analyticsHelper.logEvent(AnalyticsEvents.AddToListDashboardProduct(product))
        } else {
            analyticsHelper.logEvent(AnalyticsEvents.RemoveFromListDashboardProduct(product))
        }
    }

    private fun addToProperList(webApiViewProvider: WebApiViewProvider, productId: Int, listPlusProduct: SliderProduct?, screenType: IScreenType, dashboardCardInfo: DashboardCardInfo?, campaignId: String?, screenName: String, additionalSearchInfo: AdditionalSearchInfo? = null,quantity: Int = 1,productIndex: Int?, itemListName: String, itemListId: String) {
        // Always asks for user feedback (showSuccessSnackbar true), and the coupon headline keeps
        // its null default.
        addToBasket(webApiViewProvider, productId, listPlusProduct, screenType, dashboardCardInfo, true, campaignId, screenName, additionalSearchInfo,quantity,productIndex = productIndex, itemListName = itemListName, itemListId = itemListId)
    }

    private fun addOrRemoveFromProperList(webApiViewProvider: WebApiViewProvider, productId: Int, listPlusProduct: SliderProduct?, screenType: IScreenType, dashboardCardInfo: DashboardCardInfo?, campaignId: String?, screenName: String, couponHeadline: String?, index: Int, itemListName: String, itemListId: String) {
        // Always asks for user feedback, so the snackbar with its undo or open-list action is
        // shown.
        addOrRemoveFromBasket(webApiViewProvider, productId, listPlusProduct, screenType, dashboardCardInfo, true, campaignId, screenName, couponHeadline,index = index, itemListName = itemListName, itemListId = itemListId)

    }

    private fun mapToProductAddingActionState(operation: ProductOperation, productId: Int): ProductAddingActionState {
        // For example, SUCCESS for a product found on the list afterwards gives Success(ADDED,
        // message). Any state not listed, such as ORION, maps to NotDefined.
        return when (operation.state) {
            OperationState.SUCCESS -> Success(getSuccessResult(productId), operation.message)
            OperationState.FAILED -> Failed(operation.message)
            OperationState.WORKING -> Working
            else -> NotDefined
        }
    }

    /**
     * Reads the basket after the operation, so the result depends on basketHelper having updated
     * its list before the observer fires.
     */
    private fun getSuccessResult(productId: Int): SuccessResult = if (isProductOnList(productId)) SuccessResult.ADDED else SuccessResult.REMOVED

    private fun addToBasket(context: WebApiViewProvider, productId: Int, product: SliderProduct?, screenType: IScreenType, dashboardCardInfo: DashboardCardInfo?, showSuccessSnackbar: Boolean, campaignId: String?, screenName: String, additionalSearchInfo: AdditionalSearchInfo? = null, quantity: Int = 1, couponHeadline: String? = null, productIndex: Int?, itemListName: String, itemListId: String) {
        // The campaign id is turned from null into the empty string via orEmpty before being
        // passed on.
        val operationLiveData = basketHelper.addProduct(productId, product, false, screenType, dashboardCardInfo, campaignId.orEmpty(), screenName, additionalSearchInfo,quantity, couponHeadline = couponHeadline, productIndex = productIndex, itemListName = itemListName, itemListId = itemListId)
        // An observeForever observer is never removed here. The callback runs for every value this
        // LiveData emits, including WORKING.
        operationLiveData.observeForever { operation ->
            if (operation.state == OperationState.ORION) {
                // First reports the ORION operation with an empty action label, then lists
                // operation.productList in the dialog. A null list shows an empty dialog.
                ProductOperation.handleProductOperation(operation, product, context, "")
                runBlocking {
                    val productStockAvailabilityDialog = ProductStockAvailabilityDialog()
                    productStockAvailabilityDialog.basketItems.addAll(operation.productList ?: ArrayList())
                    productStockAvailabilityDialog.productAvailabilityChangeDialogListener = object : ProductStockAvailabilityDialog.ProductAvailabilityChangeDialogListener {
                        override fun onClickOk() {
                            // The retry passes showSuccessSnackbar false and omits quantity, so it
                            // uses the default 1 rather than the original quantity. It opens a new
                            // observer on the new LiveData.
                            addToBasket(
                                context,
                                productId,
                                product,
                                screenType,
                                dashboardCardInfo,
                                false,
                                campaignId,
                                screenName,
                                productIndex = productIndex,
                                itemListName = itemListName,
                                itemListId = itemListId
                            )
                            // After the retry is started, shows the stock message string from the
                            // dialog's resources.
                            ProductOperation.handleProductOperation(operation, product, context, productStockAvailabilityDialog.getString(R.string.txtToastStockMessage))

                        }

                    }
                    // Requires the provider to be an AppCompatActivity; otherwise the cast throws
                    // ClassCastException.
                    productStockAvailabilityDialog.show((context as AppCompatActivity).supportFragmentManager, "DIALOG")
                }
            } else {
                // Retries pass false, so their results update state silently without a snackbar.
                if (showSuccessSnackbar) {
                    if (operation.isProductChanged()) {
                        when (operation.productAction) {
                            // Only an added product gets an action label, and tapping it opens the
                            // basket list. Other changed actions show nothing.
                            ProductAction.ADDED -> {
                                ProductOperation.handleProductOperation(
                                    operation,
                                    product, context, "Wy\u015bwietl"
                                ) {
                                    showBasketList(context, null)
                                }
                            }
                            else -> {}
                        }
                    } else {
                        // An operation where no product changed is still reported, without an
                        // action label.
                        ProductOperation.handleProductOperation(operation, product, context)
                    }
                }

                // Emitted whether or not a snackbar was shown, so subscribers see every non-ORION
                // state, including WORKING.
                statePublisher.onNext(productId to mapToProductAddingActionState(operation, productId))

                when (operation.state) {
                    // A final state clears the pending action, so resumeAction will not repeat an
                    // operation that already finished.
                    OperationState.SUCCESS -> selectAction = SelectAction()
                    OperationState.FAILED -> selectAction = SelectAction()
                    else -> {}
                }
            }
        }
    }

    /**
     * This is the toggle counterpart of addToBasket. basketHelper decides whether to add or
     * remove, and a REMOVED result offers an undo action.
     */
    internal fun addOrRemoveFromBasket(
        webApiViewProvider: WebApiViewProvider,
        productId: Int,
        product: SliderProduct?,
        screenType: IScreenType,
        dashboardCardInfo: DashboardCardInfo?,
        showSuccessSnackbar: Boolean,
        campaignId: String?,
        screenName: String,
        couponHeadline: String?,
        index: Int,
        itemListName: String,
        itemListId: String
    ) {
        // Passes null as the additional search info.
        val operationLiveData = basketHelper.addOrRemoveProduct(
            productId,
            product,
            false,
            screenType,
            dashboardCardInfo,
            campaignId.orEmpty(),
            screenName,
            null,
            couponHeadline,
            index,
            itemListName,
            itemListId
        )

        operationLiveData.observeForever { operation ->

            if (operation.state == OperationState.ORION) {
                ProductOperation.handleProductOperation(operation, product, webApiViewProvider, "")
                runBlocking {
                    // This launches on a separate main-thread scope, so runBlocking does not wait
                    // for it. The removal of operation.productList runs after this block returns
                    // and the dialog is shown.
                    removeProductList(operation, webApiViewProvider)

                    val productStockAvailabilityDialog = ProductStockAvailabilityDialog()
                    productStockAvailabilityDialog.basketItems.addAll(operation.productList ?: ArrayList())
                    productStockAvailabilityDialog.productAvailabilityChangeDialogListener = object : ProductStockAvailabilityDialog.ProductAvailabilityChangeDialogListener {
                        override fun onClickOk() {
                            // The retry repeats the same toggle with showSuccessSnackbar false and
                            // reuses the original index and list name and id.
                            addOrRemoveFromBasket(
                                webApiViewProvider,
                                productId,
                                product,
                                screenType,
                                dashboardCardInfo,
                                false,
                                campaignId,
                                screenName,
                                couponHeadline,
                                index,
                                itemListName = itemListName,
                                itemListId = itemListId
                            )
                            ProductOperation.handleProductOperation(operation, product, webApiViewProvider, productStockAvailabilityDialog.getString(R.string.txtToastStockMessage))
                        }

                    }
                    // Casts the provider itself to AppCompatActivity, so a provider that is not an
                    // activity throws ClassCastException.
                    productStockAvailabilityDialog.show((webApiViewProvider as AppCompatActivity).supportFragmentManager, "DIALOG")
                }
            } else {
                if (showSuccessSnackbar) {
                    if (operation.isProductChanged()) {
                        when (operation.productAction) {
                            ProductAction.ADDED -> {
                                ProductOperation.handleProductOperation(
                                    operation,
                                    product, webApiViewProvider, "Wy\u015bwietl"
                                ) {
                                    showBasketList(webApiViewProvider, null)
                                }
                            }
                            // The action on a removal calls addOrRemoveFromBasket again silently,
                            // which toggles the product back into the basket.
                            ProductAction.REMOVED -> {
                                ProductOperation.handleProductOperation(
                                    operation,
                                    product, webApiViewProvider, "Cofnij"
                                ) {
                                    addOrRemoveFromBasket(
                                        webApiViewProvider,
                                        productId,
                                        product,
                                        screenType,
                                        dashboardCardInfo,
                                        false,
                                        campaignId,
                                        screenName,
                                        couponHeadline,
                                        index,
                                        itemListName = itemListName,
                                        itemListId = itemListId
                                    )
                                }
                            }
                            else -> {}
                        }
                    } else {
                        ProductOperation.handleProductOperation(operation, product, webApiViewProvider)
                    }
                }
                // Emitted for every non-ORION value, and the async caller's filter matches it by
                // productId.
                statePublisher.onNext(productId to mapToProductAddingActionState(operation, productId))

                when (operation.state) {
                    // Clears the pending action only when the operation finished.
                    OperationState.SUCCESS -> selectAction = SelectAction()
                    OperationState.FAILED -> selectAction = SelectAction()
                    else -> {}
                }
            }
        }
    }

    /**
     * Removes every product listed in the ORION operation, one BasketItem per id.
     */
    internal fun removeProductList(operation: ProductOperation, webApiViewProvider: WebApiViewProvider) {
        CoroutineScope(Dispatchers.Main).launch {
            // A null productList makes operationLive null, so nothing is removed or shown and
            // selectAction stays unchanged.
            val operationLive =
                operation.productList?.map { it.id }?.map { BasketItem(0, it, 1) }?.let { basketHelper.removeProductToBasketSuspended(it, true) }

            // The safe-call comparisons are false when operationLive is null, so the reset only
            // follows a real SUCCESS or FAILED.
            if (operationLive?.state == OperationState.SUCCESS || operationLive?.state == OperationState.FAILED) {
                selectAction = SelectAction()
            }

            // Reports the removal result without a product and without an action label.
            operationLive?.let { ProductOperation.handleProductOperation(it, null, webApiViewProvider) }
        }
    }

}
