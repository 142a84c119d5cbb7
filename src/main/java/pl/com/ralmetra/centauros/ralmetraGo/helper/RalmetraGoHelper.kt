/*
 * Keeps a product list of ids and quantities in a local database and manages the in-store session
 * around it, holding the shop, session UUID, location type and last activity time in preferences.
 * List changes run on IO coroutines, and each call reports a ProductOperation through its own new
 * LiveData. Adds and quantity changes first pass checkIsUserReady and stamp lastOperationTime.
 * Session timing compares that stamp with minute limits to end the session or to ask again about
 * location. setShopInformation starts a session with a fresh UUID and sends localization events,
 * while checkRGoLocationOk and checkCurrentShopsOpenOk compare device location and opening hours
 * with the stored shop and show dialogs that either continue or end the session.
 */
package pl.com.ralmetra.centauros.ralmetraGo.helper

import android.Manifest
import android.content.Context
import android.content.Context.LOCATION_SERVICE
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.LocationManager
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.MovableFloatingActionButton
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.databaseDao.RalmetraGoDaoDatabase
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao
import pl.com.ralmetra.centauros.dashboard.domain.shop.LoadUserLocationUseCase
import pl.com.ralmetra.centauros.dashboard.domain.shop.ObserveNearestShopUseCase
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.listplus.model.ProductAction
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.RalmetraGoShopConfirmationDialog
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity.ResetLocalizationActivity
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.helpers.ShopClosedHelper
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.model.LocationType
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoButtonState
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoEntity
import pl.com.ralmetra.centauros.ralmetraGo.views.RalmetraGoShopClosedDialog
import pl.com.ralmetra.centauros.settings.soundAndVibrate.SoundVibrationManager
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import timber.log.Timber
import java.util.Date
import java.util.UUID

class RalmetraGoHelper(
    val context: Context,
    private val ralmetraGoDaoDatabase: RalmetraGoDaoDatabase,
    val listPlusDao: ListPlusDao,
    val loginHelper: LoginHelper,
    val analyticsHelper: AnalyticsHelper,
    val preferencesHelper: PreferencesHelper,
    val locationService: LoadUserLocationUseCase,
    val takeAndGoMessagesHelper: TakeAndGoMessagesHelper,
    val observeNearestShopUseCase: ObserveNearestShopUseCase,
    val vibrationManager: SoundVibrationManager
): RalmetraGoHelperInterface {

    /**
     * Lets showResetLocalizationDialog show only one confirmation dialog at a time. It is set when
     * the dialog appears and cleared in either dialog callback, and it lives in memory only.
     */
    private var isResetLocationDialogOpen = false
    /**
     * Pending congratulation data, set by showCongratsScreenOnDashboard and reset by
     * clearCongratsScreenOnDashboard. Unlike the session values it is not written to preferences.
     */
    private var congratOrderId: Int? = null
    private var congratOnlinePaymentDiscount: Boolean? = null

    /**
     * Starts EXPANDED. changeButtonStateLiveData writes it with setValue, so writes must come from
     * the main thread.
     */
    val ralmetraGoButtonStateLiveData = MutableLiveData<MovableFloatingActionButton.RGOButtonState>(MovableFloatingActionButton.RGOButtonState.EXPANDED)
    var buttonViewState: RalmetraGoButtonState? = null
    
    // for operations with ralmetra product list
    override fun addOrRemoveProduct(productId: Int, isScannedProduct: Boolean): LiveData<ProductOperation> {
        // Each call gets its own LiveData, so a caller sees only its own result, which is posted
        // later from the IO thread with postValue.
        val resultData = MutableLiveData<ProductOperation>()
        
        // The work runs on the IO dispatcher, so this method returns before the database is
        // touched.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val operation = performAddOrRemoveProduct(productId, isScannedProduct)
                resultData.postValue(operation)
            } catch (e: Exception) {
                Timber.w(e)
                resultData.postValue(ProductOperation(OperationState.FAILED))
            }

        }

        // Stamped at once on the calling thread, whether or not the background operation later
        // succeeds.
        lastOperationTime = Date()
        return resultData
    }
    
    /**
     * Serializes calls coming from separate IO coroutines, so the membership check and the insert
     * or remove that follows act as one step per helper instance.
     */
    @Synchronized
    private fun performAddOrRemoveProduct(productId: Int, isScannedProduct: Boolean): ProductOperation? {
        // Check basic conditions
        val layerError = checkIsUserReady()
        // Login and club errors stop every action. LIST_FULL does not stop it yet, because a
        // product already on the list may still be incremented or removed.
        if (layerError != null && layerError.state != OperationState.LIST_FULL) return layerError

        val isAlreadyOnList = isProductOnList(productId)
        
        // Example: with 100 rows, a new id returns LIST_FULL, while scanning an id already on the
        // list still raises its quantity.
        if (layerError?.state == OperationState.LIST_FULL && !isAlreadyOnList) return layerError
        
        // A new id is inserted with quantity 1. An id already on the list is incremented when
        // scanned and removed otherwise, so a non-scan call toggles membership.
        return when {
            !isAlreadyOnList -> addNewProduct(productId)
            isScannedProduct -> incrementExistingProduct(productId)
            else -> removeProduct(productId)
        }
    }
    
    private fun addNewProduct(productId: Int): ProductOperation {
        ralmetraGoDaoDatabase.insertOrUpdateItem(RalmetraGoEntity(productId, 1))
        vibrationManager.vibrate()
        return ProductOperation(
            OperationState.SUCCESS, 
            context.getString(R.string.rgo_add_product_success), 
            ProductAction.ADDED
        )
    }
    
    private fun incrementExistingProduct(productId: Int): ProductOperation {
        val product = ralmetraGoDaoDatabase.getProductById(productId)
        // Reads the stored quantity and writes it back plus one, so 2 becomes 3. The row was just
        // found by isProductOnList under the same lock.
        ralmetraGoDaoDatabase.insertOrUpdateItem(RalmetraGoEntity(productId, product!!.quantity + 1))
        vibrationManager.vibrate()
        return ProductOperation(
            OperationState.SUCCESS, 
            context.getString(R.string.rgo_add_product_success), 
            ProductAction.ADDED
        )
    }
    
    private fun removeProduct(productId: Int): ProductOperation {
        // Unlike the two add paths, removal does not vibrate.
        ralmetraGoDaoDatabase.remove(productId)
        return ProductOperation(
            OperationState.SUCCESS,
            context.getString(R.string.rgo_remove_product), 
            ProductAction.REMOVED
        )
    }

    override fun changeProductQuantity(productId: Int, quantity: Int): LiveData<ProductOperation> {
        val resultData = MutableLiveData<ProductOperation>()

        CoroutineScope(Dispatchers.IO).launch {

            try {
                val layerError = checkIsUserReady()

                // LIST_FULL is ignored here, so quantities can still be written when the list
                // holds 100 rows.
                if (layerError != null && layerError.state != OperationState.LIST_FULL) {
                    resultData.postValue(layerError)
                } else {
                    // The SUCCESS result is posted after the database write.
                    ralmetraGoDaoDatabase.insertOrUpdateItem(RalmetraGoEntity(productId, quantity))
                    resultData.postValue(ProductOperation(OperationState.SUCCESS))
                }
            } catch (ex: Exception) {
                Timber.w(ex)
                resultData.postValue(ProductOperation(OperationState.FAILED))
            }
        }

        lastOperationTime = Date()
        return resultData
    }

    /**
     * Counts rows, that is distinct products, not summed quantities. It runs synchronously on the
     * caller's thread.
     */
    override fun getListSize() = ralmetraGoDaoDatabase.getAllItemsWithoutLiveData().size

    override fun clearList(): LiveData<ProductOperation> {
        val resultData = MutableLiveData<ProductOperation>()

        CoroutineScope(Dispatchers.IO).launch {

            try {
                // Empties only the product table. Shop, UUID and timestamps stay, unlike in
                // finishRalmetraGo.
                ralmetraGoDaoDatabase.removeAll()
                resultData.postValue(ProductOperation(OperationState.SUCCESS))
            } catch (e: Exception) {
                resultData.postValue(ProductOperation(OperationState.FAILED))
                Timber.w(e)
            }
        }

        return resultData
    }

    override fun getAllItems() = ralmetraGoDaoDatabase.getAllItemsWithoutLiveData()

    /**
     * Every read of this property makes a new LiveData and starts a new query. Rows with
     * quantities 2 and 3 post 5, and an empty list posts 0.
     */
    override val allProductQuantity: MutableLiveData<Int> get() {
        val resultData = MutableLiveData<Int>()
        CoroutineScope(Dispatchers.IO).launch {

            var sum = 0
            ralmetraGoDaoDatabase.getAllItemsWithoutLiveData().forEach {
                sum += it.quantity
            }

            resultData.postValue(sum)
        }
        return resultData
    }

    /**
     * Moves the lookup to the IO dispatcher, so it can be awaited from a main-thread coroutine.
     */
    override suspend fun getItemById(productId: Int): RalmetraGoEntity? =
        withContext(Dispatchers.IO) { ralmetraGoDaoDatabase.getProductById(productId) }

    /**
     * A failing query yields false, so performAddOrRemoveProduct then treats the id as new.
     */
    override fun isProductOnList(productId: Int): Boolean {
        try {
            return ralmetraGoDaoDatabase.getAllItemsWithoutLiveData()
                .any { it.id == productId }
        }catch (e: Exception){
            return false
        }
    }

    override fun isListFull(): Boolean {
        // The list is full at 100 or more distinct rows, whatever the quantities.
        return getListSize() >= MAX_PRODUCTS_COUNT
    }

    /**
     * Checks login, then club membership, then list size, and returns the first failure, or null
     * when all pass. Callers decide whether LIST_FULL is fatal.
     */
    override fun checkIsUserReady(): ProductOperation? {
        if(!loginHelper.isLoged)
            return ProductOperation(OperationState.NO_LOGED, "Zaloguj się, aby korzystać z Ralmetra GO")
        if(!loginHelper.isCrm)
            return ProductOperation(OperationState.NO_CRM, "Dołącz do Klubu, aby korzystać z Ralmetra GO")
        if(isListFull())
            return ProductOperation(OperationState.LIST_FULL)

        return null
    }

    /**
     * Clears the list and all session preferences. ralmetraGoLastShopId is not touched, so the
     * reject path can hand it to the next setShopInformation.
     */
    override fun finishRalmetraGo(): LiveData<ProductOperation> {
        val resultData = MutableLiveData<ProductOperation>()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                ralmetraGoDaoDatabase.removeAll()

                preferencesHelper.ralmetraGoShopInformationJson = null
                preferencesHelper.ralmetraGoLastOperationTime = null
                preferencesHelper.ralmetraGoUUID = null
                preferencesHelper.ralmetraGoWiFiRequest = false
                // The location type is reset to NONE's id rather than cleared.
                preferencesHelper.ralmetraGoLocationType = LocationType.NONE.typeId

                resultData.postValue(ProductOperation(OperationState.SUCCESS))
            } catch (e: Exception) {
                resultData.postValue(ProductOperation(OperationState.FAILED))
                Timber.w(e)
            }
        }

        return resultData
    }

    /**
     * Parses the stored JSON on every read. Gson returns null for a null string, so no stored shop
     * gives null.
     */
    override val shopInformation: ShopInformationV5? get() =
        Gson().fromJson(preferencesHelper.ralmetraGoShopInformationJson, ShopInformationV5::class.java)

    override fun setShopInformation(shopInformation: ShopInformationV5?, locationType: LocationType) {
        // Only a non-null shop refreshes the activity stamp. Clearing the shop leaves the old time
        // in place.
        if(shopInformation != null)
            lastOperationTime = Date()

        this.locationType = locationType

        preferencesHelper.ralmetraGoShopInformationJson = if (shopInformation != null) Gson().toJson(shopInformation) else null
        // A new UUID is made on every call, even for a null shop. It must be stored before the
        // calls below read ralmetraGoUUID.
        setRalmetraGoUUID()

        // Sends 0 as the shop number when no shop is given.
        IxleraHelper.ralmetraGoLocalize(ralmetraGoUUID, locationType, shopInformation?.shopNumber ?: 0)

        // A positive id exists only after the reject path stored the rejected shop. With last 12
        // and new 12 the flag is 1, while a new 15 or a null shop (sent as -1) gives 0. The reset
        // to -1 makes this report happen once.
        if(ralmetraGoLastShopId > 0) {
            IxleraHelper.ralmetraGoCheckClientPresence(
                ralmetraGoUUID,
                shopInformation?.shopNumber ?: -1,
                ralmetraGoLastShopId,
                if (shopInformation != null && shopInformation.shopNumber == ralmetraGoLastShopId) 1 else 0
            )
            ralmetraGoLastShopId = -1
        }
    }

    override  fun changeButtonStateLiveData(rgoButtonState: MovableFloatingActionButton.RGOButtonState){
        ralmetraGoButtonStateLiveData.value = rgoButtonState
    }
    override fun observeButtonState() = ralmetraGoButtonStateLiveData
    /**
     * Held in memory only, so it is lost with the process, unlike the preference-backed
     * properties.
     */
    override var ralmetraGoButtonViewState: RalmetraGoButtonState?
        get() = buttonViewState
        set(rgoButtonState) {
        buttonViewState = rgoButtonState
    }

    /**
     * Stored as epoch milliseconds in preferences, so it survives restarts. Setting null clears
     * it.
     */
    override var lastOperationTime: Date?
        get() {
        val timeMillis = preferencesHelper.ralmetraGoLastOperationTime
        return if (timeMillis != null) Date(timeMillis) else null
    }
        set(lastOperationTime) {
        preferencesHelper.ralmetraGoLastOperationTime = lastOperationTime?.time
    }

    override fun finishRalmetraGoIfTimeIsOver() {
        // The cancel event is sent before finishRalmetraGo because that call clears the UUID and
        // the stored shop on a background thread.
        if(isRalmetraGoTimeIsOver() && shopInformation != null) {
            IxleraHelper.ralmetraGoCancel(
                ralmetraGoUUID,
                shopInformation?.shopNumber ?: 0,
                IxleraHelper.RalmetraGoCancelReason.ABANDONED
            )
            finishRalmetraGo()
        }
    }

    /**
     * A missing or zero stamp counts as expired. Minutes come from integer division, so 30m59s
     * counts as 30 and is not over, while 31 minutes is.
     */
    override fun isRalmetraGoTimeIsOver(): Boolean {
        lastOperationTime?.let {
            if (it.time != 0L) {
                val time = Date().time - it.time
                val lastOperationTime = time / 1000 / 60
                Timber.v("initRalmetraGoProcess lastOperationTime=$lastOperationTime min")
                return lastOperationTime > TIME_TO_RESET_RGO_PROCESS
            }
        }
        return true
    }

    /**
     * Without a ConnectivityManager this reports connected. Otherwise any active network counts,
     * whether or not it actually reaches the internet.
     */
    override fun checkInternetConnection(): Boolean {
        val connManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return ((connManager != null && connManager.activeNetwork != null) || connManager == null)
    }

    /**
     * Persisted as its typeId. A missing value is looked up as -1.
     */
    override var locationType: LocationType
        set(locationType) {
        preferencesHelper.ralmetraGoLocationType = locationType.typeId
    }
        get() {
        return LocationType.getLocationTypeById(preferencesHelper.ralmetraGoLocationType?: -1)
    }

    /**
     * Unlike isRalmetraGoTimeIsOver, a missing or zero stamp gives false here and the test is >=.
     * With the default of 5, exactly 5 whole minutes already returns true.
     */
    override fun checkLocalizationTimeIsOver(): Boolean {
        val lastOperationTime = this.lastOperationTime

        if (lastOperationTime != null) {
            if (lastOperationTime.time != 0L) {
                Timber.v("initRalmetraGoProcess ralmetraGoResetLocationPeriodTime=${preferencesHelper.ralmetraGoResetLocationPeriodTime} min")
                val time = Date().time - lastOperationTime.time
                if ((time / 1000 / 60) >= (preferencesHelper.ralmetraGoResetLocationPeriodTime ?: RESET_LOCALIZATION_PERIOD_TIME))
                    return true
            }
        }
        return false
    }

    /**
     * Replaces any earlier UUID, so each call begins a new session identifier.
     */
    override fun setRalmetraGoUUID(){
        val newUUID = UUID.randomUUID()
        preferencesHelper.ralmetraGoUUID = newUUID.toString()
    }

    /**
     * -1 means no rejected shop is waiting to be reported.
     */
    override var ralmetraGoLastShopId: Int
        get() {
        return preferencesHelper.ralmetraGoLastShopId ?: -1
    }
        set(lastShopId) {
        preferencesHelper.ralmetraGoLastShopId = lastShopId
    }

    override fun showCongratsScreenOnDashboard(orderId: Int, onlinePaymentDiscount: Boolean) {
        congratOrderId = orderId
        congratOnlinePaymentDiscount = onlinePaymentDiscount
    }

    override fun clearCongratsScreenOnDashboard() {
        congratOrderId = null
        congratOnlinePaymentDiscount = null
    }

    override val congratsOrderId get() = congratOrderId

    override val congratsOnlinePaymentDiscount get() = congratOnlinePaymentDiscount

    /**
     * An empty string when no session UUID is stored.
     */
    override val ralmetraGoUUID get() = preferencesHelper.ralmetraGoUUID ?: ""

    /**
     * Returns true only when a nearest shop and the stored shop both exist and have equal numbers.
     * Every other path goes through showResetLocalizationDialog, which returns false, and the
     * final outcome then arrives through continueProcess or finishActivity.
     */
    override suspend fun checkRGoLocationOk(
        fragmentManager: FragmentManager,
        continueProcess: () -> Unit,
        finishActivity: () -> Unit,
        shopInformationV5: ShopInformationV5?,
        context: Context
    ): Boolean {
        try {
            // location permission and services disabled
            if (!locationEnabled())
                return showResetLocalizationDialog(shopInformationV5, context, continueProcess, finishActivity, fragmentManager)

            // location services enabled, but no location
            val userLocation = locationService.invoke()
                ?: return showResetLocalizationDialog(shopInformationV5, context, continueProcess, finishActivity, fragmentManager)

            // nearest shop for the user location
            val shopNearest = observeNearestShopUseCase.invoke(userLocation)?.firstOrNull()
            // Read once, because the getter parses JSON on each access and a local allows the
            // smart cast below.
            val currentShopInformation = shopInformation

            // not matching local shop number
            if(shopNearest != null && currentShopInformation != null){
                if(shopNearest.shopNumber != currentShopInformation.shopNumber)
                    return showResetLocalizationDialog(shopInformationV5, context, continueProcess, finishActivity, fragmentManager)
                else
                    return true
            }
        }catch (e: Exception){
            // Rethrows coroutine cancellation so that it is not turned into a dialog.
            if (e is CancellationException) throw e
            Timber.w(e)
            return showResetLocalizationDialog(shopInformationV5, context, continueProcess, finishActivity, fragmentManager)
        }
        // Reached when no nearest shop was found or no shop is stored.
        return showResetLocalizationDialog(shopInformationV5, context, continueProcess, finishActivity, fragmentManager)
    }

    /**
     * Returns true when no shop or no opening hours are stored, or the shop is open. Returns false
     * after showing the closed dialog, or on any exception.
     */
    override fun checkCurrentShopsOpenOk(
        finishActivity: () -> Unit,
        fragmentManager: FragmentManager
    ): Boolean {
        try {
            shopInformation?.let { shopDetails ->
                shopDetails.openHours?.let {
                    if(!ShopClosedHelper().shopIsOpen(shopDetails.openHours, -10)){
                        val dialog = RalmetraGoShopClosedDialog()
                        // Closing the dialog through onFinish ends the session and then closes the
                        // calling screen.
                        dialog.onFinish = {
                            finishRalmetraGo()
                            finishActivity.invoke()
                        }
                        dialog.show(fragmentManager, "RalmetraGoShopClosedDialog")
                        return false
                    }
                }
            }
            return true
        }catch (e: Exception){
            Timber.w(e)
            return false
        }
    }

    /**
     * Always returns false. The dialog appears only when none is open and a shop is given, and
     * showing it restarts the session timer.
     */
    private fun showResetLocalizationDialog(
        shopInformationV5: ShopInformationV5?,
        context: Context,
        continueProcess: (() -> Unit)?,
        finishActivity: () -> Unit,
        fragmentManager: FragmentManager
    ): Boolean {
        Timber.v("initRalmetraGoProcess isResetLocationDialogOpen $isResetLocationDialogOpen")
        if(!isResetLocationDialogOpen && shopInformationV5 != null) {
            isResetLocationDialogOpen = true

            lastOperationTime = Date()

            shopInformationV5?.let { shop ->
                RalmetraGoShopConfirmationDialog(
                    shop,
                    {
                        isResetLocationDialogOpen = false
                        // Confirm path: reports presence with the stored shop number as both
                        // current and last shop and a match flag of 1, then resumes the caller's
                        // flow.
                        IxleraHelper.ralmetraGoCheckClientPresence(
                            ralmetraGoUUID,
                            shopInformation?.shopNumber ?: -1,
                            shopInformation?.shopNumber ?: -1,
                            1
                        )
                        continueProcess?.invoke()
                    },
                    {
                        isResetLocationDialogOpen = false
                        // Reject path: remembers the rejected shop before ending the session, then
                        // opens the relocation screen and closes the caller.
                        ralmetraGoLastShopId = shop.shopNumber
                        finishRalmetraGo()
                        ResetLocalizationActivity.start(context)
                        finishActivity.invoke()
                    }
                )
            }
                ?.show(fragmentManager, "RalmetraGoShopConfirmationDialog")
        }

        return false
    }

    private fun locationEnabled(): Boolean {
        var gpsEnabled = false
        var networkEnabled = false

        val locationManager = context.getSystemService(LOCATION_SERVICE) as LocationManager
        // Either fine or coarse permission is enough. Without both, the result is false before any
        // provider is queried.
        if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PERMISSION_GRANTED
        )
            return false


        // An exception from the provider query leaves that flag false.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
        }
        // Location counts as enabled when either the GPS or the network provider is on.
        return gpsEnabled || networkEnabled
    }

    companion object {
        /**
         * Limit on distinct rows that isListFull compares against.
         */
        const val MAX_PRODUCTS_COUNT = 100
        /**
         * Minutes of inactivity, compared with > in isRalmetraGoTimeIsOver.
         */
        const val TIME_TO_RESET_RGO_PROCESS = 30
        /**
         * Fallback in minutes when ralmetraGoResetLocationPeriodTime is not stored.
         */
        const val RESET_LOCALIZATION_PERIOD_TIME = 5
    }
}
