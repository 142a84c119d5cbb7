/*
 * Declares the contract for a shopping-list helper: edits to the product list that report through
 * LiveData of ProductOperation, session identity and timing, shop and location checks, a pending
 * congrats screen and floating button state. The implementation keeps state that callers read back
 * through its properties, such as the current shop, location type, last operation time and a UUID.
 */
package pl.com.ralmetra.centauros.ralmetraGo.interfaces

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import pl.com.ralmetra.centauros.basic.MovableFloatingActionButton
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.model.LocationType
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoButtonState
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoEntity

interface RalmetraGoHelperInterface {
    fun showCongratsScreenOnDashboard(orderId: Int, onlinePaymentDiscount: Boolean)
    val congratsOrderId: Int?
    val congratsOnlinePaymentDiscount: Boolean?
    fun clearCongratsScreenOnDashboard()
    fun isProductOnList(productId: Int): Boolean
    fun checkIsUserReady(): ProductOperation?
    var locationType: LocationType
    /**
     * Suspending, so it must be called from a coroutine or another suspend function; the nullable
     * result lets it return nothing for an id.
     */
    suspend fun getItemById(productId: Int): RalmetraGoEntity?
    fun addOrRemoveProduct(productId: Int, isScannedProduct: Boolean): LiveData<ProductOperation>
    fun changeProductQuantity(productId: Int, quantity: Int): LiveData<ProductOperation>
    fun clearList(): LiveData<ProductOperation>
    fun finishRalmetraGo(): LiveData<ProductOperation>
    /**
     * The UUID is read-only in the interface, so callers can change it only through
     * setRalmetraGoUUID.
     */
    fun setRalmetraGoUUID()
    val ralmetraGoUUID: String
    var ralmetraGoLastShopId: Int
    /**
     * The shop and its location type are set together in one call, while shopInformation and
     * locationType are read back through separate properties.
     */
    fun setShopInformation(shopInformation: ShopInformationV5?, locationType: LocationType)
    var lastOperationTime: Date?
    fun isRalmetraGoTimeIsOver(): Boolean
    val shopInformation: ShopInformationV5?
    fun checkLocalizationTimeIsOver(): Boolean
    fun finishRalmetraGoIfTimeIsOver()
    /**
     * Suspending, and given both continue and finish callbacks, so the implementation picks the
     * caller's next step as well as returning a Boolean.
     */
    suspend fun checkRGoLocationOk(
        fragmentManager: FragmentManager,
        continueProcess: () -> Unit,
        finishActivity: () -> Unit,
        shopInformationV5: ShopInformationV5?,
        context: Context
    ): Boolean

    /**
     * The finish callback and fragment manager let the implementation end the caller's screen or
     * show UI while it checks.
     */
    fun checkCurrentShopsOpenOk(finishActivity: () -> Unit, fragmentManager: FragmentManager): Boolean
    /**
     * Typed as MutableLiveData, so any holder of the interface can set the count as well as
     * observe it.
     */
    val allProductQuantity: MutableLiveData<Int>
    fun checkInternetConnection(): Boolean
    fun changeButtonStateLiveData(rgoButtonState: MovableFloatingActionButton.RGOButtonState)
    var ralmetraGoButtonViewState: RalmetraGoButtonState?
    fun observeButtonState(): MutableLiveData<MovableFloatingActionButton.RGOButtonState>
    fun isListFull(): Boolean
    fun getAllItems(): List<RalmetraGoEntity>
    fun getListSize(): Int
}
