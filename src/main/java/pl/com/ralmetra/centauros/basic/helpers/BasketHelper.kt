/*
 * Keeps the shopping basket in a local database in step with a remote basket service, and adds,
 * removes, bulk-adds and clears products. When the user is logged in it calls the remote API;
 * otherwise it uses only the local database. The DAO's LiveData feeds an in-memory snapshot,
 * basketItemsNoLiveData, which synchronous readers and the stock checks use, and most writes
 * re-read it after changing the database. Quantity changes go through setBasketItemQuantity, which
 * compares the requested quantity with the stored one and hands off to addBasketItem or
 * removeBasketItem. Public entry points start work on new coroutine scopes and report WORKING,
 * then a final ProductOperation or Boolean, through the LiveData they return.
 */
package pl.com.ralmetra.centauros.basic.helpers

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AddToCartEvents
import pl.com.ralmetra.centauros.basic.analytics.AddToCartFB
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.analytics.StatusCause
import pl.com.ralmetra.centauros.basic.databaseDao.BasketDaoDatabase
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.productV2.model.AvailableProductStocks
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.listplus.model.ProductAction
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.productV2.model.ProductStockResponse
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.searchV6.viewModels.AdditionalSearchInfo
import pl.com.ralmetra.centauros.settings.soundAndVibrate.SoundVibrationManager
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

import timber.log.Timber

/**
 * Building an instance at once starts a background sync and attaches a permanent database
 * observer. LiveData's observeForever must be called on the main thread, so the constructor must
 * run there too.
 */
class BasketHelper(
        internal var basketDao: BasketDao,
        internal var loginHelper: LoginHelper,
        internal var basketDaoDatabaseDb: BasketDaoDatabase,
        private var shoppingDao : ShoppingV5Dao,
        internal var deliveryHelper : DeliveryHelper,
        private var analyticsHelper : AnalyticsHelper,
        internal var context: Context,
        private val vibrationManager: SoundVibrationManager
) : BasketRepository {
    /**
     * Last known copy of the basket rows. It is empty until the init observer or a sync fills it.
     * It is written both from the main-thread observer and from IO coroutines, and readers get
     * whatever list was assigned last, which may briefly trail the database.
     */
    var basketItemsNoLiveData = listOf<BasketItem>()

    init {
        // Launched before the observer is attached. It runs asynchronously, so the constructor
        // returns before any server data arrives.
        synchronizeBasket()

        // Has no lifecycle owner, so it stays attached as long as the DAO's LiveData exists. Each
        // emission replaces the snapshot with a copy of the emitted list.
        basketDaoDatabaseDb.getAll().observeForever {
            basketItemsNoLiveData = it.toList()
        }
    }

    /**
     * Exposes the database query directly. Observers see local rows, which match the server only
     * after synchronizeBasket has run.
     */
    override fun basketItemsLiveData(): LiveData<List<BasketItem>> {
        return basketDaoDatabaseDb.getAll()
    }

    /**
     * Fire-and-forget: it returns at once, and callers get no signal of completion or failure.
     */
    override fun synchronizeBasket() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Guests skip the server fetch entirely, and their local rows are kept as they
                // are.
                if (loginHelper.isLoged) {
                    // Blocking call on the IO dispatcher. If the response has no body or no data,
                    // the local table is left untouched rather than cleared.
                    basketDao.getBasket().execute().body()?.data?.let { basket ->
                        basketDaoDatabaseDb.removeAll()
                        basketDaoDatabaseDb.insertOrUpdateItems(basket.items)
                    }
                }

                // Runs for guests and logged-in users alike, so the snapshot is refreshed even
                // when no server data came back.
                basketItemsNoLiveData = basketDaoDatabaseDb.getAllWithoutLiveData()
            } catch (e: Exception) {
                // Errors are only logged, so a failed sync leaves both the database and the
                // snapshot as they were.
                Timber.d(e, "Error occurs in synchronize basket")
            }
        }
    }

    /**
     * Merges the basket built before login into the user's server basket. It returns a LiveData
     * that receives true after the merge request has been sent, or false on any exception.
     */
    override fun balanceDbAfterLogin(): LiveData<Boolean> {
        val completeLiveData = MutableLiveData<Boolean>()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Read before the server call, so this is the pre-login local basket.
                val oldProducts = basketDaoDatabaseDb.getAllWithoutLiveData()
                val basketResponse = basketDao.getBasketDeferred().await()

                // Throws if the response has no data. The exception lands in the catch below,
                // which posts false.
                val userBasket = basketResponse.data!!.items
                val listToUpdate = mutableListOf<BasketItem>()
                Timber.e("balanceDbAfterLogin START")
                Timber.i("balanceDbAfterLogin oldProducts ${oldProducts}")
                Timber.i("balanceDbAfterLogin userBasket ${userBasket}")
                Timber.i("balanceDbAfterLogin listToUpdate 1 ${listToUpdate}")
                // For a product in both baskets, only a surplus on the local side is sent.
                // Example: local quantity 3 and server quantity 1 send 2. Local quantity 1 and
                // server quantity 3 send nothing.
                userBasket.forEach { apiItem ->
                    basketDaoDatabaseDb.getAllWithoutLiveData().firstOrNull { it.id == apiItem.id }?.let {
                        if(it.quantity > apiItem.quantity) {
                            // Mutates the server item in place. The later id check on userBasket
                            // compares ids only, so this change does not affect it.
                            apiItem.quantity = it.quantity-apiItem.quantity
                            listToUpdate.add(apiItem)
                        }
                    }
                }
                Timber.i("balanceDbAfterLogin listToUpdate 2 ${listToUpdate}")

                // Local products missing from the server basket are sent with their full local
                // quantity.
                oldProducts.forEach { oldItem ->
                    if (!userBasket.any { it.id == oldItem.id }) {
                        listToUpdate.add(oldItem)
                    }
                }
                Timber.i("balanceDbAfterLogin listToUpdate 3 ${listToUpdate}")

                // The response status is not inspected. Only a thrown exception leads to posting
                // false.
                basketDao.addProducts(listToUpdate).execute()
                // Launches its own coroutine, so true may be posted before the local table
                // reflects the merged server basket.
                synchronizeBasket()


                Timber.i("oldProducts ${oldProducts}")
                Timber.i("userBasket ${userBasket}")
                Timber.i("listToUpdate ${listToUpdate}")
                Timber.e("balanceDbAfterLogin END")

                // postValue is used because this runs off the main thread.
                completeLiveData.postValue(true)
            } catch (e: Exception) {
                Timber.w(e)
                completeLiveData.postValue(false)
            }
        }
        return completeLiveData
    }

    /**
     * Queries stock for the target product plus every product in the snapshot, using the virtual
     * shop and delivery type. A product already in the basket therefore appears twice in the id
     * list. Returns null when the body or data is missing, or on any exception, which is
     * swallowed.
     */
    fun checkStockV2(basketItem: BasketItem): AvailableProductStocks? {
        var basketIds = mutableListOf<Int>()
        basketIds.add((basketItem.id))
        basketItemsNoLiveData.forEach{
            basketIds.add(it.id)
        }
        try {
            shoppingDao.productStock(deliveryHelper.getVirtualShopNumber(), deliveryHelper.getDeliveryType().id, basketIds).execute().body()?.data?.let {
                // Fills the returned products' stock and basket quantities before the caller
                // inspects them.
                setProductQuantity(it)
                return it
            }
        }catch (e : Exception){

        }
        return null
    }
    /**
     * For each stock entry whose productId matches a snapshot item, copies availableQuantity into
     * product.stockQuantity and the basket quantity into product.quantity. Entries with a null
     * product, or not in the basket, are left unchanged.
     */
    private fun setProductQuantity(data :AvailableProductStocks){
        data.productsStocks.forEach {
            basketItemsNoLiveData.forEach{ d->
                if(d.id == it.productId){
                    it.product?.stockQuantity = it.availableQuantity
                    it.product?.quantity = d.quantity
                }
            }
        }
    }
    /**
     * basketItem.quantity is the desired absolute quantity, not a delta. A product with no local
     * row counts as quantity 0.
     */
    override suspend fun setBasketItemQuantity(basketItem: BasketItem, sliderProduct: SliderProduct?, screenType: IScreenType?, isFromProductDetails: Boolean, isFromBasketSummary: Boolean, dashboardCardInfo: DashboardCardInfo?, campaignId: String?, screenName: String?, statusCause: StatusCause?, additionalSearchInfo: AdditionalSearchInfo?, couponHeadline: String?, productIndex: Int?, itemListName: String?, itemListId: String?) : ProductOperation {
        val basketItemFromDb = basketDaoDatabaseDb.getItemById(basketItem.id) ?: BasketItem(
            rossnetId = basketItem.rossnetId,
            id = basketItem.id,
            quantity = 0
        )

        // Example with a stored quantity of 2: a request for 5 goes to addBasketItem, a request
        // for 1 goes to removeBasketItem, and a request for 2 returns FAILED with no message.
        return when {
            basketItem.quantity > basketItemFromDb.quantity -> {
                addBasketItem(basketItem, basketItemFromDb, sliderProduct, screenType, dashboardCardInfo, campaignId, screenName, statusCause, additionalSearchInfo, couponHeadline, productIndex, itemListName, itemListId)
            }
            basketItem.quantity < basketItemFromDb.quantity -> {
                removeBasketItem(basketItem, basketItemFromDb, sliderProduct, screenType, isFromProductDetails, isFromBasketSummary, statusCause, screenName)
            }
            else -> ProductOperation(OperationState.FAILED)
        }
    }

    /**
     * Runs on Main only to post the states. addProductToBasketSuspended moves its own work to IO.
     * It always checks stock and skips products already stored locally.
     */
    override fun addProductsToBasket(basketItems : List<BasketItem>): LiveData<ProductOperation> {
        val completeLiveData = MutableLiveData<ProductOperation>()
        CoroutineScope(Dispatchers.Main).launch {
            completeLiveData.postValue(ProductOperation(OperationState.WORKING))
            val operation  = addProductToBasketSuspended(basketItems,true,true)
            completeLiveData.postValue(operation)
        }
        return completeLiveData
    }

    //Verify that product is not the same
    override suspend fun addProductToBasketSuspended(basketItems: List<BasketItem>, checkStock : Boolean,loadAbandoned : Boolean): ProductOperation {
        // Bulk add. It builds candidate ids, gets their stock (real or a fixed 1000 per product),
        // drops unavailable ones, and skips the add if the server basket already holds every
        // candidate. It then writes to the server or the local table and triggers a sync. Any
        // exception yields FAILED with a generic message.
        return withContext(Dispatchers.IO) {
            try {
                val list = mutableListOf<BasketItem>()
                var status: OperationState = OperationState.SUCCESS
                var message: String = ""
                basketItems.forEach{
                    val basketItemFromDb = basketDaoDatabaseDb.getItemById(it.id)
                    // && binds tighter than ||. With loadAbandoned, only products without a local
                    // row are kept; without it, every product is kept. The quantity 0 placeholders
                    // only carry ids to the stock lookup.
                    if(loadAbandoned && basketItemFromDb == null || !loadAbandoned){
                        list.add(BasketItem(id = it.id, quantity = 0))
                    }
                }
                // getStocksList turns any failure into an empty list. An empty result then counts
                // as "all unavailable" below.
                val itemsStock: List<ProductStockResponse>? = if(checkStock) {
                    getStocksList(list)
                }else{
                    // Skipping the stock check treats every candidate as available, with 1000
                    // units in the virtual shop.
                    list.map{ProductStockResponse(productId = it.id, shopNumber = deliveryHelper.getVirtualShopNumber(), availableQuantity = 1000)}
                }
                if (itemsStock != null){

                    //set plural/singular in message
                    if(itemsStock.size > 1){
                        message = context.getString(R.string.basket_add_multiple_on_basket)
                    }else{
                        message = context.getString(R.string.basket_add_single_on_basket)
                    }

                    // Products with zero availability are dropped. Only those left are checked
                    // against the server basket and added.
                    val itemToEvent = itemsStock.filter{it.availableQuantity != 0}.toMutableList()

                    if(itemToEvent.isEmpty()){
                        status = OperationState.FAILED
                        message = context.getString(R.string.products_temporary_unavailable)
                    }else if(itemToEvent.size != itemsStock.size){
                        status = OperationState.FAILED
                        message = "Z powodu braku dostępności, do koszyka dodano tylko ${getProductsLabelText(itemToEvent.size)}"
                    }

                    // This request is made whether or not the user is logged in. If it throws, the
                    // outer catch ends the whole operation. An unsuccessful response simply skips
                    // the duplicate check.
                    basketDao.getBasket().execute().let { it ->
                        if(it.isSuccessful) {
                            it.body()?.data?.let {
                                if(itemToEvent.isNotEmpty()){
                                    val userBasketItems = it.items
                                    val userId = userBasketItems.map {
                                        return@map it.id
                                    }
                                    val newItemsToAdd = itemToEvent.map { it.productId }

                                    // Only if every candidate is already on the server is the add
                                    // skipped. Example: server [1,2] and candidates [2,3] give
                                    // false, so both 2 and 3 are sent.
                                    if (userId.containsAll(newItemsToAdd)) {
                                        status = OperationState.FAILED
                                        message = if (itemToEvent.size > 1) {
                                            context.getString(R.string.basket_add_multiple_on_basket_alredy)
                                        } else {
                                            context.getString(R.string.basket_add_single_on_basket_alredy)
                                        }
                                        itemToEvent.clear()
                                    }
                                }
                            }
                        }
                    }
                    if(itemToEvent.isNotEmpty()){
                        val items: List<BasketItem> = itemToEvent.map {
                            // Takes the quantity from the caller's original list, matched by id.
                            // It falls back to 0 only if the stock service returned an id that was
                            // not requested.
                            val quantity = basketItems.firstOrNull { c -> c.id == it.productId }?.quantity ?: 0

                            BasketItem(
                                rossnetId = it.productId,
                                id = it.productId,
                                quantity = quantity
                            )
                        }

                        if(loginHelper.isLoged){
                            // A failed server add returns at once, without the sync below.
                            if(!basketDao.addProducts(items).execute().isSuccessful){
                                return@withContext ProductOperation(OperationState.FAILED, "Wystąpił błąd przy dodawaniu produktów")
                            }
                        }else{
                            // Guests only get local rows. balanceDbAfterLogin later pushes them to
                            // the server.
                            basketDaoDatabaseDb.insertOrUpdateItems(items)
                        }
                    }
                    // Asynchronous, so the result is returned before the local table reflects the
                    // server.
                    synchronizeBasket()

                    return@withContext ProductOperation(status, message)
                }else{
                    return@withContext ProductOperation(OperationState.FAILED, "Wystąpił błąd przy pobieraniu ilości")
                }
            } catch (e: Exception) {
                return@withContext ProductOperation(OperationState.FAILED, "Wystąpił nieoczekiwany błąd")
            }
        }
    }

    /**
     * Removes each product entirely. Logged in, it deletes on the server and drops the local row
     * only for successful responses. Unsuccessful responses are ignored and still yield SUCCESS.
     * An exception yields FAILED, although products handled before it stay removed. Guests only
     * lose local rows.
     */
    override suspend fun removeProductToBasketSuspended(basketItems: List<BasketItem>, checkStock : Boolean): ProductOperation {
        return withContext(Dispatchers.IO) {
            loginHelper.isLoged.let { isLoged ->
                if (isLoged) {
                    try {
                        basketItems.forEach { item ->
                            val basketItemFromDb = basketDaoDatabaseDb.getItemById(item.id)?.quantity ?: 0
                            val position = item.copy()
                            position.quantity = item.quantity
                            basketDao.deleteProduct(position).execute().let {
                                if (it.isSuccessful) {
                                    basketDaoDatabaseDb.deleteItem(item)
                                    // Refreshed after each deletion, so the snapshot stays current
                                    // even if a later item throws.
                                    basketItemsNoLiveData = basketDaoDatabaseDb.getAllWithoutLiveData()

                                }
                            }
                        }
                        return@withContext ProductOperation(OperationState.SUCCESS, context.getString(R.string.remove_product_to_basket_success))
                    } catch (e: Exception) {
                        return@withContext ProductOperation(OperationState.FAILED)
                    }
                } else {
                    basketItems.forEach {
                        basketDaoDatabaseDb.deleteItem(it)
                        basketItemsNoLiveData = basketDaoDatabaseDb.getAllWithoutLiveData()
                    }
                    return@withContext ProductOperation(OperationState.SUCCESS, context.getString(R.string.remove_product_to_basket_success))
                }
            }
        }
    }

    /**
     * Chooses the noun form by count. 1 gives "1 produkt", 2 to 4 give "N produkty", and anything
     * else, including 0 and 22, gives "N produktów".
     */
    internal fun getProductsLabelText(size : Int) : String{
        var text = ""
        text = when(size){
            1 -> "1 produkt"
            2 -> "$size produkty"
            3 -> "$size produkty"
            4 -> "$size produkty"
            else -> "$size produktów"
        }
        return text
    }

    /**
     * Queries stock for the virtual shop only, without the delivery type used by checkStockV2. An
     * unsuccessful response, a missing body or data, and any exception all return an empty list,
     * so callers cannot tell failure from no stock.
     */
    internal fun getStocksList(listToAdd: List<BasketItem>) : List<ProductStockResponse>{
        try {
            shoppingDao.getProductsStocks(deliveryHelper.getVirtualShopNumber(), listToAdd.map { it.id }).execute().let {
                    if(it.isSuccessful){
                        it.body()?.let {
                            return it.data ?: emptyList()
                        }
                    }
                }
        }catch (e : Exception){}

        return emptyList()
    }

    /**
     * Returns the snapshot, which can trail the database until the observer or a refresh runs.
     */
    override fun allBasketItems(): List<BasketItem> = basketItemsNoLiveData

    /**
     * Lowers a product to the requested absolute quantity. Example: stored 5 and requested 2 log
     * and send a removal of 3, then store 2. A request for 0 deletes the row instead. It makes
     * blocking network calls, so it must run off the main thread.
     */
    private fun removeBasketItem(basketItem: BasketItem, basketItemFromDb: BasketItem, sliderProduct: SliderProduct?, screenType: IScreenType?, isFromProductDetails: Boolean = false, isFromBasketSummary: Boolean = false, statusCause: StatusCause? = null,  screenName: String? ): ProductOperation {
        val productQuantity = basketDaoDatabaseDb.getItemById(basketItem.id)?.quantity ?: 0
        val quantity = productQuantity - basketItem.quantity
        // Analytics are sent before the server call, so they are logged even if the removal then
        // fails.
        analyticsHelper.logEvent(AnalyticsEvents.RemoveFromCart(sliderProduct, basketItem, loginHelper.userId, quantity, screenName ?: ""))
        IxleraHelper.productRemoveFromCart(loginHelper.userId, sliderProduct, quantity, basketItem)

        if (loginHelper.isLoged) {
            try {
                val quantityFromDb = basketDaoDatabaseDb.getItemById(basketItem.id)?.quantity ?: 0

                val position = basketItem.copy()
                // The server receives the number of units to take off, not the new total.
                position.quantity = quantityFromDb - basketItem.quantity
                basketDao.deleteProduct(position).execute().let {
                    if (it.isSuccessful) {
                        if(basketItem.quantity == 0){
                            basketDaoDatabaseDb.deleteItem(basketItem)
                        }else {
                            basketDaoDatabaseDb.insertOrUpdateItem(basketItem)
                        }
                        basketItemsNoLiveData = basketDaoDatabaseDb.getAllWithoutLiveData()
                        // Sent after the snapshot refresh, so the cart-status event reflects the
                        // new contents.
                        sendEventStatusCart(StatusCause.REMOVE, statusCause)
                        return ProductOperation(OperationState.SUCCESS, context.getString(R.string.remove_product_to_basket_success), ProductAction.REMOVED)
                    }
                }
            } catch (e: Exception) {
                return ProductOperation(OperationState.FAILED)
            }
            // Reached when the server answers with an unsuccessful status. The local row is left
            // unchanged.
            return ProductOperation(OperationState.FAILED)
        } else {
            // The guest path has no failure case and always reports SUCCESS.
            if(basketItem.quantity == 0){
                basketDaoDatabaseDb.deleteItem(basketItem)
            }else {
                basketDaoDatabaseDb.insertOrUpdateItem(basketItem)
            }
            basketItemsNoLiveData = basketDaoDatabaseDb.getAllWithoutLiveData()
            sendEventStatusCart(StatusCause.REMOVE, statusCause)
            return ProductOperation(OperationState.SUCCESS, context.getString(R.string.remove_product_to_basket_success), ProductAction.REMOVED)
        }
    }

    /**
     * An explicit cause overrides the default. A CHANGE_STORE cause suppresses the cart-status
     * event. Only items with a positive quantity are reported.
     */
    private fun sendEventStatusCart(defaultStatusCause: StatusCause, statusCause: StatusCause?){
        val basketList = basketItemsNoLiveData.filter { it.quantity > 0 }
        val finalStatusCause = statusCause ?: defaultStatusCause
        if(finalStatusCause != StatusCause.CHANGE_STORE) {
            IxleraHelper.cartStatus(basketList, loginHelper.userId, finalStatusCause)
        }
    }

    /**
     * Raises a product to the requested absolute quantity after a stock check. Example: stored 2
     * and requested 5 send an add of 3 to the server, store 5 locally, and log 3. If there is no
     * stock data, or no entry for this product, it falls through to a fail event with an empty
     * reason.
     */
    private fun addBasketItem(basketItem: BasketItem, basketItemFromDb: BasketItem, sliderProduct: SliderProduct?, screenType: IScreenType?, dashboardCardInfo: DashboardCardInfo?, campaignId: String?, screenName: String? ,  statusCause: StatusCause? = null, additionalSearchInfo: AdditionalSearchInfo?, couponHeadline: String?, productIndex: Int?, itemListName: String?, itemListId: String?): ProductOperation {
        // Vibrates before any check, so the feedback happens even when the add then fails.
        vibrationManager.vibrate()
        // The stock response also covers every basket item. Only the entry for this product
        // decides the outcome.
        checkStockV2(basketItem)?.productsStocks?.forEach {
            if(basketItem.id == it.productId) {
                val quantity = basketItem.quantity - basketItemFromDb.quantity

                if (loginHelper.isLoged) {
                    // A non-empty stock message is treated as a refusal and returned to the caller
                    // as the failure text.
                    if (!it.message.isNullOrEmpty()) {
                        //COULD BE ERROR FROM USER - MULTIPLE ADD AND FEW ISNT ALLOWED, PRODUCT NOT AVAILABLE
                        val msg = it.message ?: context.getString(R.string.product_temporary_unavailable)
                        analyticEventAddToCartFail(sliderProduct, screenType, dashboardCardInfo, basketItem.quantity, campaignId, msg)
                        return ProductOperation(OperationState.FAILED, msg)
                    }
                    val quantityToCompare = basketItem.quantity
                    // Compares the absolute target, not the delta. Example: with 4 available,
                    // stored 2 and requested 5 fails, even though only 3 more would be added.
                    if (quantityToCompare > it.availableQuantity) {
                        //QUANTITY BIGGER THAN AVAILABLE QUANTITY
                        val msg =
                            it.message ?: context.getString(R.string.product_no_more_items_available)
                        analyticEventAddToCartFail(
                            sliderProduct,
                            screenType,
                            dashboardCardInfo,
                            basketItem.quantity,
                            campaignId,
                            msg
                        )
                        return ProductOperation(OperationState.FAILED, msg)
                    }
                    try {
                        basketDao.addProduct(
                            BasketItem(
                                rossnetId = basketItem.rossnetId,
                                id = basketItem.id,
                                quantity = quantity
                            )
                        ).execute().let {
                            if (it.isSuccessful) {
                                // The local row gets the absolute quantity, while the server got
                                // the delta.
                                basketDaoDatabaseDb.insertOrUpdateItem(basketItem)
                                basketItemsNoLiveData = basketDaoDatabaseDb.getAllWithoutLiveData()
                                analyticEventAddToCart(
                                    sliderProduct, screenType, dashboardCardInfo,
                                    quantity, campaignId, screenName, statusCause,
                                    additionalSearchInfo, couponHeadline, productIndex,itemListName, itemListId
                                )
                                return ProductOperation(
                                    OperationState.SUCCESS,
                                    context.getString(R.string.add_product_to_basket_success),
                                    ProductAction.ADDED
                                )
                            } else {
                                // Gson returns null for a null body, and the safe call then gives
                                // an empty reason. Malformed JSON throws and is handled by the
                                // catch below.
                                val errorMessage = Gson().fromJson(
                                    it.errorBody()?.string(),
                                    ServerError::class.java
                                )
                                analyticEventAddToCartFail(
                                    sliderProduct,
                                    screenType,
                                    dashboardCardInfo,
                                    basketItem.quantity,
                                    campaignId,
                                    errorMessage?.message.orEmpty()
                                )
                                return ProductOperation(OperationState.FAILED)
                            }
                        }
                    } catch (e: Exception) {
                        analyticEventAddToCartFail(
                            sliderProduct,
                            screenType,
                            dashboardCardInfo,
                            basketItem.quantity,
                            campaignId,
                            e.message.toString()
                        )
                        return ProductOperation(OperationState.FAILED)
                    }
                } else {
                    // The guest branch applies the same stock checks as the logged-in one, then
                    // writes only to the local table.
                    if (!it.message.isNullOrEmpty()) {
                        //COULD BE ERROR FROM USER - MULTIPLE ADD AND FEW ISNT ALLOWED, PRODUCT NOT AVAILABLE
                        val msg = it.message ?: context.getString(R.string.product_temporary_unavailable)
                        analyticEventAddToCartFail(sliderProduct, screenType, dashboardCardInfo, basketItem.quantity, campaignId, msg)
                        return ProductOperation(OperationState.FAILED, msg)
                    }
                    val quantityToCompare = basketItem.quantity

                    if (quantityToCompare > it.availableQuantity) {
                        //QUANTITY BIGGER THAN AVAILABLE QUANTITY
                        val msg =
                            it.message ?: context.getString(R.string.product_no_more_items_available)
                        analyticEventAddToCartFail(
                            sliderProduct,
                            screenType,
                            dashboardCardInfo,
                            basketItem.quantity,
                            campaignId,
                            msg
                        )
                        return ProductOperation(OperationState.FAILED, msg)
                    }

                    basketDaoDatabaseDb.insertOrUpdateItem(basketItem)
                    basketItemsNoLiveData = basketDaoDatabaseDb.getAllWithoutLiveData()
                    analyticEventAddToCart(
                        sliderProduct, screenType, dashboardCardInfo,
                        quantity, campaignId, screenName, statusCause,
                        additionalSearchInfo, couponHeadline, productIndex, itemListName, itemListId
                    )
                    return ProductOperation(
                        OperationState.SUCCESS,
                        context.getString(R.string.add_product_to_basket_success),
                        ProductAction.ADDED
                    )
                }
            }
        }
        analyticEventAddToCartFail(sliderProduct, screenType, dashboardCardInfo, basketItem.quantity, campaignId, "")
        return ProductOperation(OperationState.FAILED)

    }

    /**
     * Logs nothing when sliderProduct is null. The first logger defaults the screen type to OTHER,
     * while IxleraHelper receives it as passed, possibly null.
     */
    private fun analyticEventAddToCartFail(sliderProduct: SliderProduct?, screenType: IScreenType?, dashboardCardInfo: DashboardCardInfo?, quantity: Int, campaignId: String?, failReason: String) {
        sliderProduct?.let {
            analyticsHelper.logEvent(AddToCartEvents.AddToCartFail(sliderProduct, screenType ?: ScreenType.OTHER, dashboardCardInfo, quantity, loginHelper.userId,failReason))
            IxleraHelper.productAddToCartFail(loginHelper.userId, campaignId, sliderProduct, screenType, quantity, failReason)
        }
    }

    /**
     * Like the fail logger, this does nothing without a sliderProduct. In that case no cart-status
     * event is sent after an add either, unlike after a removal.
     */
    private fun analyticEventAddToCart(sliderProduct: SliderProduct?, screenType: IScreenType?, dashboardCardInfo: DashboardCardInfo?, quantity: Int, campaignId: String?, screenName: String?, statusCause: StatusCause?, additionalSearchInfo: AdditionalSearchInfo?, couponHeadline: String?, productIndex: Int?, itemListName: String?, itemListId: String?) {
        sliderProduct?.let {

            analyticsHelper.logEvent(AddToCartEvents.AddToCart(
                sliderProduct,
                screenType ?: ScreenType.OTHER,
                dashboardCardInfo,
                quantity,
                loginHelper.userId,
                campaignId ?: "", couponHeadline, productIndex, itemListName ?: "", itemListId ?: ""
            ))

            analyticsHelper.logFacebookEvent(AddToCartFB())

            IxleraHelper.productAddToCart(loginHelper.userId, campaignId, sliderProduct, screenType, quantity, screenName, dashboardCardInfo, additionalSearchInfo)
            sendEventStatusCart(StatusCause.ADD, statusCause)
        }
    }

    /**
     * Lists products other than the target that cannot be supplied: those whose stock entry has a
     * message, or whose stock is zero or below the basket quantity. It relies on
     * setProductQuantity having filled stockQuantity and quantity. Example: stock 3 with quantity
     * 5 is listed, 5 with 5 is skipped, 0 with 0 is listed.
     */
    private fun getNonAvailableProducts(itemsStock : AvailableProductStocks?, basketItem : BasketItem) : List<BasketItemDetails>{
        val nonAvailableProductsList = ArrayList<BasketItemDetails>()

        itemsStock?.productsStocks?.forEach { stock ->
            stock.product?.let {
                if (basketItem.id != stock.productId) {
                    if (!stock.message.isNullOrEmpty()) {
                        nonAvailableProductsList.add(it)
                        return@forEach
                    }

                    if (it.stockQuantity >= it.quantity && it.stockQuantity != 0) {
                        return@forEach
                    }

                    nonAvailableProductsList.add(it)
                }
            }
        }

        return nonAvailableProductsList
    }

    /**
     * Adds quantity on top of what is stored. Example: stored 2 plus 3 targets 5. A quantity of 0
     * for a stored product equals the current value, so setBasketItemQuantity returns FAILED.
     */
    override fun addProduct(productId: Int, sliderProduct: SliderProduct?, addRequired: Boolean, screenType: IScreenType, dashboardCardInfo: DashboardCardInfo?, campaignId: String, screenName: String, additionalSearchInfo: AdditionalSearchInfo?, quantity: Int, couponHeadline: String?, productIndex: Int?, itemListName: String, itemListId: String): LiveData<ProductOperation> {
        val completeLiveData = MutableLiveData<ProductOperation>()

        CoroutineScope(Dispatchers.IO).launch {
            completeLiveData.postValue(ProductOperation(OperationState.WORKING))

            // The local val shadows the parameter: it holds the stored quantity plus the requested
            // amount, or the requested amount alone when there is no row.
            val quantity = basketDaoDatabaseDb.getItemById(productId)?.let { quantity.plus(it.quantity) } ?: quantity
            setBasketItemQuantity(
                basketItem = BasketItem(rossnetId = productId, id = productId, quantity = quantity),
                sliderProduct = sliderProduct,
                screenType = screenType,
                dashboardCardInfo = dashboardCardInfo,
                campaignId = campaignId ,
                screenName = screenName,
                additionalSearchInfo = additionalSearchInfo,
                couponHeadline = couponHeadline,
                productIndex = productIndex,
                itemListName = itemListName,
                itemListId = itemListId
            ).let {
                completeLiveData.postValue(it)
            }
        }

        return completeLiveData
    }

    /**
     * Toggles presence. Without addRequired, a missing product is added with quantity 1, and a
     * present one is removed down to 0.
     */
    override fun addOrRemoveProduct(productId: Int, sliderProduct: SliderProduct?, addRequired: Boolean, screenType: IScreenType, dashboardCardInfo: DashboardCardInfo?, campaignId: String, screenName: String, additionalSearchInfo: AdditionalSearchInfo?, couponHeadline: String?, productIndex: Int?, itemListName: String,itemListId: String): LiveData<ProductOperation> {
        val completeLiveData = MutableLiveData<ProductOperation>()

        CoroutineScope(Dispatchers.IO).launch {
            completeLiveData.postValue(ProductOperation(OperationState.WORKING))

            // First lowers the product to 0. For a missing product this compares 0 with 0 and
            // returns FAILED, and the result is ignored either way.
            if (addRequired) {
                setBasketItemQuantity(
                    basketItem = BasketItem(rossnetId = productId, id = productId, quantity = 0),
                    sliderProduct = sliderProduct,
                    screenType =  screenType,
                    dashboardCardInfo = dashboardCardInfo,
                    campaignId = campaignId ,
                    screenName = screenName,
                    additionalSearchInfo = additionalSearchInfo,
                    couponHeadline = couponHeadline,
                    productIndex = productIndex,
                    itemListName = itemListName,
                    itemListId = itemListId
                )
            }

            // Decided after the optional first step. Once removeBasketItem has called deleteItem
            // for a target of 0, no row is expected, so 1 is requested and the product is added
            // back with one unit.
            val quantity = 1.takeIf { basketDaoDatabaseDb.getItemById(productId) == null } ?: 0
            setBasketItemQuantity(
                basketItem = BasketItem(rossnetId = productId, id = productId, quantity = quantity),
                sliderProduct = sliderProduct,
                screenType =  screenType,
                dashboardCardInfo = dashboardCardInfo,
                campaignId = campaignId ,
                screenName = screenName,
                additionalSearchInfo = additionalSearchInfo,
                couponHeadline = couponHeadline,
                productIndex = productIndex,
                itemListName = itemListName,
                itemListId = itemListId
            ).let {
                completeLiveData.postValue(it)
            }
        }

        return completeLiveData
    }

    /**
     * Scans a copy of the snapshot, so it can lag behind a write still in progress on another
     * thread.
     */
    override fun isProductOnList(productId: Int): Boolean = basketItemsNoLiveData.toList().any { it.id == productId }

    /**
     * Always posts true. That includes the case where the server call throws and the local table
     * is left unchanged.
     */
    override fun clearBasket(): LiveData<Boolean> {
        val completeLiveData = MutableLiveData<Boolean>()

        CoroutineScope(Dispatchers.IO).launch {
            if (loginHelper.isLoged) {
                try {
                    // The response status is not inspected, so the local table is wiped as long as
                    // no exception occurs.
                    basketDao.deleteAllProducts().execute()
                    basketDaoDatabaseDb.removeAll()
                } catch (e: Exception) {
                    Timber.w(e)
                }
            } else {
                basketDaoDatabaseDb.removeAll()
            }

            // Re-pulls the server basket asynchronously after true has been queued for posting.
            synchronizeBasket()
            completeLiveData.postValue(true)
        }

        return completeLiveData
    }

    /**
     * For a product not in the snapshot, returns a new item carrying only the id, with the
     * constructor's defaults for everything else.
     */
    override fun getItem(productId: Int): BasketItem = basketItemsNoLiveData.firstOrNull { it.id == productId } ?: BasketItem(id = productId)


}
