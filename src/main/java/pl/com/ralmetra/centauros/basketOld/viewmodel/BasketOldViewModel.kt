/*
 * ViewModel for the older basket screen that turns local basket items into a server-side cart
 * summary and also loads recommendations, a basket banner, cart validation and free-delivery info.
 * updateBasket is the main entry: it switches progress on, then creates the basket through
 * shoppingUseCase and, separately, fetches recommendations for the same items. A successful basket
 * creation stores orderId and cartSummary, which validateCart and loadFreeDeliveryInfo later read,
 * so those two only have real input after an earlier successful update. loadAbandonedProducts
 * merges abandoned products into basketHelper and then runs the same update path. All results
 * reach the UI through the LiveData and Event fields.
 */
package pl.com.ralmetra.centauros.basketOld.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import pl.com.ralmetra.centauros.basket.usecase.LoadAbandonedBasketProductsUseCase
import pl.com.ralmetra.centauros.basket.usecase.LoadRecommendedProductsUseCase

import pl.com.ralmetra.centauros.basic.utils.Logger

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.helpers.BasketHelper
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.OrderHelper

import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

import pl.com.ralmetra.centauros.banners.enums.BannerInfoPlace
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.model.ProductBarTutorialHelper
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.viewModels.Event
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.basket.model.CartSummary
import pl.com.ralmetra.centauros.basket.model.CustomerBasketRequest
import pl.com.ralmetra.centauros.basketOld.model.RecommendedContainerOld
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveriesItem
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModel
import pl.com.ralmetra.centauros.delivery.model.FreeDeliveryInfo
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper

import pl.com.ralmetra.centauros.banners.BannerUseCase

import validation.CartValidatorCallback

import validator.CartValidator

import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShoppingUseCase

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The lint suppression covers dateFormat, which is built without an explicit locale.
 */
@SuppressLint("SimpleDateFormat")
class BasketOldViewModel(
    val analyticsHelper: AnalyticsHelper,
    val favoriteHelper: FavoriteHelper,
    val productAddingActionManager: ProductAddingActionManager,
    private val basketDao: BasketDao,
    private val orderHelper: OrderHelper,
    val deliveryHelper: DeliveryHelper,
    private val shoppingV5Dao: ShoppingV5Dao,
    val loginHelper: LoginHelper,
    val productBarTutorialHelper: ProductBarTutorialHelper,
    val loadRecommendedProductsUseCase: LoadRecommendedProductsUseCase,
    val loadAbandonedBasketProductsUseCase: LoadAbandonedBasketProductsUseCase,
    val basketHelper: BasketHelper,
    val bannerUseCase: BannerUseCase,
    private val deliveryUseCase: DeliveryUseCase,
    val shoppingUseCase: ShoppingUseCase,
) : BaseViewModel() {


    var pendingRefresh: Boolean = false
    /**
     * Set only when createBasket returns a summary; a failed call leaves the previous summary in
     * place. Null makes validateCart do nothing and loadFreeDeliveryInfo send an empty item list.
     */
    var cartSummary: CartSummary? = null
    var cartTotal: Double? = null
    /**
     * The pattern has no zone suffix, so output is in the device's default time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    /**
     * Overwritten with the order id from each successful createBasket result.
     */
    var orderId: String = "00000000-0000-0000-0000-000000000000"
    val freeDeliveryInfoLiveData = MutableLiveData<FreeDeliveryInfo>()

    /**
     * Has no initializer, so the init block must assign it before the object is used.
     */
    private var lastUpdateDate: String

    /**
     * Posts true once validateCart's validator reports success.
     */
    val basketUpdatedLiveData = Event<Boolean>()
    /**
     * Posts true or false after each basket creation attempt, depending on whether a summary came
     * back.
     */
    val cartAvailableLiveData = Event<Boolean>()
    /**
     * Assigned with value rather than postValue, which relies on viewModelScope running on the
     * main thread.
     */
    val cartItemsLiveData = MutableLiveData<List<BasketItemDetails>>()

    val recommendationsLiveData = MutableLiveData<RecommendedContainerOld>()
    val bannerLiveData = MutableLiveData<DashboardBannerInfoModel>()
    /**
     * Filled with the items the validator rejected in onBadItems.
     */
    val badItemsLiveData = MutableLiveData<List<BasketItemDetails>>()

    /**
     * A null banner posts nothing, so any earlier banner stays visible.
     */
    private fun loadBanner() {
        Logger.log("loadBarInformation")

        viewModelScope.launch {
            val banner = bannerUseCase.getBannerInfo(BannerInfoPlace.BASKET)
            banner?.let {
                bannerLiveData.postValue(it)
            }
        }

    }

    /**
     * Built during construction, after shoppingUseCase is available from the constructor.
     */
    private val cartValidator = CartValidator(shoppingUseCase)

    // Runs after all properties above are set up, as the banner coroutine may post right away
    init {
        // Records when this ViewModel was created.
        lastUpdateDate = dateFormat.format(Date(System.currentTimeMillis()))
        loadBanner()
    }

    private fun loadOrderDetailsItems(items: List<BasketItem>) {
        viewModelScope.launch {
            // Lines with zero quantity are dropped before the request, so removed items are not
            // sent to the server.
            val filteredItems = items.filter { it.quantity != 0 }
            val summary = shoppingUseCase.createBasket(
                deliveryHelper.getDestinationId(),
                deliveryHelper.getDestinationId(),
                2,
                CustomerBasketRequest(
                    filteredItems
                )
            )

            if (summary != null) {
                orderId = summary.orderId
                cartSummary = summary
                cartItemsLiveData.value = summary.cartItems
                cartAvailableLiveData.postValue(true)
            } else {
                cartAvailableLiveData.postValue(false)
            }

            // Clears the progress shown by updateBasket on both the success and the null-summary
            // path.
            progressLiveData.postValue(false)

        }


    }

    fun loadAbandonedProducts() {
        viewModelScope.launch {

            val items = loadAbandonedBasketProductsUseCase.getAbandonedProducts()
            Logger.log(items.toString())
            // Abandoned products are added to the local basket first, so the update below sends
            // the whole merged basket, not only the abandoned items.
            val productOperation = basketHelper.addProducts(items, true, true)
            updateBasket(basketHelper.getBasketItems())

        }

    }


    /**
     * Progress is switched off only by the basket-creation path; the recommendation load runs
     * independently and does not touch it.
     */
    fun updateBasket(items: List<BasketItem>) {
        progressLiveData.postValue(true)
        loadOrderDetailsItems(items)
        loadRecommendation(items)
    }

    fun loadRecommendation(data: List<BasketItem>) {

        Logger.log("loadRecommendation " + data.size)

        // Runs on GlobalScope, so this load is not cancelled when the ViewModel is cleared;
        // postValue is used because it may finish off the main thread.
        GlobalScope.launch {

            // Only product ids are sent for recommendations, not quantities.
            val productsList = data.map { it.id }
            val recommendationResult = loadRecommendedProductsUseCase.getRecommendations(productsList)

            // Posts null as well when there are no recommendations; only a non-null result is sent
            // to Ixlera.
            recommendationsLiveData.postValue(recommendationResult)

            recommendationResult?.let {
                IxleraHelper.sendBasketRecommendationShowOld(it)
            }


        }

    }

    fun validateCart() {
        // Without a cart summary from an earlier updateBasket, no validation runs and neither
        // callback fires.
        cartSummary?.let {

            cartValidator.validate(
                deliveryHelper.getDestinationId(),
                deliveryHelper.getShopInformation()?.shippingDestination,
                deliveryHelper.getSelectedShop().id,
                it,
                true,
                object : CartValidatorCallback {
                    override fun onSuccess() {

                        basketUpdatedLiveData.postValue(true)

                    }

                    // The message and code are ignored; only the rejected items reach the UI.
                    override fun onBadItems(
                        message: String,
                        code: Int,
                        badItems: List<BasketItemDetails>
                    ) {
                        badItemsLiveData.postValue(badItems)
                    }
                })
        }


    }

    /**
     * Reads cartSummary at call time, so results reflect the last successful basket creation.
     */
    fun loadFreeDeliveryInfo() {
        viewModelScope.launch {
            try {
                // Each cart item becomes a DeliveriesItem of id, quantity and display price; with
                // no summary, an empty list and a total of 0.0 are sent instead.
                val discounts = deliveryHelper.getDiscounts(
                    cartSummary?.cartItems?.map {
                        DeliveriesItem(
                            it.id,
                            it.quantity,
                            it.displayPrice.price
                        )
                    } ?: emptyList(),
                    cartSummary?.totalPrice ?: 0.0
                )
                // Posts the default discount entry, which may be null when no discounts came back.
                freeDeliveryInfoLiveData.postValue(
                    discounts?.default
                )
            } catch (e: Exception) {
                // Any failure is only printed, leaving freeDeliveryInfoLiveData at its last value.
                e.printStackTrace()
            }
        }
    }

}
