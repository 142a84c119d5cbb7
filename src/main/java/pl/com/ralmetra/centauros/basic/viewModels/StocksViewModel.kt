/*
 * Exposes basket, favourite and quantity operations to a screen, delegating almost all work to
 * BasketRepository, LoginHelper and FavoriteHelper. Basket contents come from a DAO query held as
 * LiveData, and callers read its current value directly rather than observing it. Quantity changes
 * run in a coroutine on the IO dispatcher and report back through a new LiveData created for each
 * call. Login state decides whether the basket is synchronized and whether favourites are looked
 * up.
 */
package pl.com.ralmetra.centauros.basic.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.databaseDao.BasketDaoDatabase
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.helpers.BasketRepository
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.ECommerceHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.productV2.model.AvailableProductStock
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class StocksViewModel @Inject constructor(
    val analyticsHelper: AnalyticsHelper,
    val eCommerceHelper: ECommerceHelper,
    val basketHelper: BasketRepository,
    val loginHelper: LoginHelper,
    val favoriteHelper: FavoriteHelper,
    val basketDaoDatabaseDb: BasketDaoDatabase,
    val productAddingActionManager: ProductAddingActionManager,
    val deliveryHelper: DeliveryHelper
    ) : RalmetraViewModel() {

    /**
     * Read by getBasketItemsFromDB through its current value, so that method sees nothing until
     * this source has delivered a list.
     */
    var liveDataBasketItems = basketDaoDatabaseDb.getAll()
    val stockList: MutableList<AvailableProductStock> = mutableListOf()

    /**
     * Returns a mutable copy of the last delivered list, or null when no value exists yet; callers
     * can edit the copy without touching the list held by the LiveData.
     */
    fun getBasketItemsFromDB(): MutableList<BasketItem>? {
        return liveDataBasketItems.value?.toMutableList()
    }

    fun downloadBasketAndBalanceMobileDatabase() {
        // Guests skip synchronization entirely, so their local basket is left as it is.
        if (loginHelper.isLoged) {
            basketHelper.synchronizeBasket()
        }
    }

    fun isProductFavourite(productId: Int): Boolean {
        // Guests always get false without FavoriteHelper being consulted.
        return if (loginHelper.isLoged) {
            favoriteHelper.isItemInFavorite(productId)
        } else {
            false
        }
    }

    /**
     * Returns at once with an empty LiveData; the defaulted flags and productIndex are passed
     * straight to the repository.
     */
    fun logAndPerformQuantityChange(
        changeStockActionType: ChangeStockActionType,
        basketItem: BasketItem,
        sliderProduct: SliderProduct?,
        screenType: ScreenType,
        isFromProductDetails: Boolean = false,
        isFromBasketSummary: Boolean = false,
        screenName: String,
        productIndex: Int? = null
    ): LiveData<String> {
        val data = MutableLiveData<String>()
        CoroutineScope(Dispatchers.IO).launch {
            // The unnamed null argument, itemListName and itemListId are always sent as null from
            // here.
            basketHelper.setBasketItemQuantity(
                basketItem,
                sliderProduct,
                screenType,
                isFromProductDetails,
                isFromBasketSummary,
                null,
                screenName = screenName,
                productIndex = productIndex,
                itemListName = null, itemListId = null
            ).apply {
                // postValue is used because this runs off the main thread; an empty message posts
                // nothing, so observers may never be notified.
                if (this.message.isNotEmpty()) data.postValue(this.message)
            }
        }
        return data
    }

    fun getItem(productId: Int): BasketItem? {
        return basketHelper.getItem(productId)
    }

    fun synchronizeBasketFromApi() {
        // Unlike downloadBasketAndBalanceMobileDatabase, this synchronizes without checking login
        // state.
        basketHelper.synchronizeBasket()
    }

    fun balanceDbAfterLogin(): LiveData<Boolean> {
        return basketHelper.balanceDbAfterLogin()
    }

    fun clearBasket(): LiveData<Boolean> {
        return basketHelper.clearBasket()
    }
}
