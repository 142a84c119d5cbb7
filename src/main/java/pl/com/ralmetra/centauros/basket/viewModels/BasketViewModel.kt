/*
 * Backs the basket screen by turning stored basket items into a priced cart summary, then chaining
 * free-delivery info and recommendations off that summary, while banners and delivery options load
 * separately. Data enters through loadCartItems, or loadAbandonedProducts, which first merges
 * abandoned products into the basket. It passes through shoppingUseCase inside viewModelScope
 * coroutines and leaves through LiveData the screen observes. The posted cart summary is shared
 * state: checkProducts and loadDeliveryList read its current value, so they act on nothing, or on
 * an empty list, until a summary has arrived. Progress is toggled through the inherited
 * progressLiveData.
 */
package pl.com.ralmetra.centauros.basket.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.banners.BannerUseCase
import pl.com.ralmetra.centauros.banners.enums.BannerInfoPlace
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.ChangeEffect
import pl.com.ralmetra.centauros.basic.helpers.BasketRepository
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.model.ProductBarTutorialHelper
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.basket.model.CartSummaryDetails
import pl.com.ralmetra.centauros.basket.model.CustomerBasketRequest
import pl.com.ralmetra.centauros.basket.model.DeliveriesBody
import pl.com.ralmetra.centauros.basket.model.DeliveriesItem
import pl.com.ralmetra.centauros.basket.model.RecommendedContainer
import pl.com.ralmetra.centauros.basket.usecase.LoadAbandonedBasketProductsUseCase
import pl.com.ralmetra.centauros.basket.usecase.LoadRecommendedProductsUseCase
import pl.com.ralmetra.centauros.checkout.model.DeliveryInfoDialogModel
import pl.com.ralmetra.centauros.checkout.modules.DeliveryModule
import pl.com.ralmetra.centauros.checkout.modules.ProductModule
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase
import pl.com.ralmetra.centauros.checkoutV6.interfaces.CheckProductListener
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryMessagesType
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShoppingUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModel
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.model.DiscountsResponse
import pl.com.ralmetra.centauros.delivery.model.FreeDeliveryInfo
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

import timber.log.Timber

class BasketViewModel @Inject constructor(
    val analyticsHelper: AnalyticsHelper,
    val favoriteHelper: FavoriteHelper,
    val productAddingActionManager: ProductAddingActionManager,
    val basketDao: BasketDao,
    val deliveryHelper: DeliveryHelper,
    val loginHelper: LoginHelper,
    val productBarTutorialHelper: ProductBarTutorialHelper,
    val loadRecommendedProductsUseCase: LoadRecommendedProductsUseCase,
    val loadAbandonedBasketProductsUseCase: LoadAbandonedBasketProductsUseCase,
    val basketHelper: BasketRepository,
    val bannerUseCase: BannerUseCase,
    val shoppingUseCase: ShoppingUseCase,
    private val deliveryUseCase: DeliveryUseCase,
) : RalmetraViewModel() {
    /**
     * Full response from the last free-delivery lookup, while freeDelivery only carries its
     * default part; it is reset to null when that lookup throws.
     */
    var discountsResponse: DiscountsResponse? = null
    /**
     * Replaced by the orderId of each cart summary that loads; until then it keeps this initial
     * value.
     */
    var orderToken: String = "00000000-0000-0000-0000-000000000000"
    /**
     * Shares shoppingUseCase with this view model and is used only by checkProducts to validate
     * the current summary.
     */
    private var productModule = ProductModule(shoppingUseCase)

    /**
     * Posted true by checkProducts once the product check reports success.
     */
    val openCheckout = SingleLiveEvent<Boolean>()
    private val cartSummary = MutableLiveData<CartSummaryDetails>()
    val observeCartSummary: LiveData<CartSummaryDetails> = cartSummary

    private val freeDelivery = MutableLiveData<FreeDeliveryInfo?>()
    val observeFreeDelivery: LiveData<FreeDeliveryInfo?> = freeDelivery

    private val recommendationLiveData = MutableLiveData<RecommendedContainer?>()
    val observeRecommendationLiveData: LiveData<RecommendedContainer?> = recommendationLiveData

    private val bannerInformationLiveData = MutableLiveData<List<DashboardBannerInfoModel>>()
    val observeBannerInformationLiveData: LiveData<List<DashboardBannerInfoModel>> = bannerInformationLiveData

    private val _deliveries = MutableLiveData<DeliveryInfoDialogModel?>()
    val deliveries: LiveData<DeliveryInfoDialogModel?> = _deliveries

    /**
     * Receives the items the product check rejects, so the screen can show them.
     */
    var badStockPriceItemsLiveData: MutableLiveData<List<CartItem>> = MutableLiveData()

    /**
     * Banners load once when the view model is created, independently of the basket contents.
     */
    init {
        loadBannerInformation()
    }

    /**
     * Progress is switched on here and switched off by loadOrderDetailsItems after the summary
     * request ends, whether or not it returned data.
     */
    fun loadCartItems(value: List<BasketItem>) {
        progressLiveData.postValue(true)
        loadOrderDetailsItems(value)
    }

    /**
     * Only product ids are sent; the result is posted even when it is null.
     */
    private fun loadRecommendation(value: List<BasketItem>) {
        Timber.i("loadRecommendation ${value.size}")
        viewModelScope.launch {
            loadRecommendedProductsUseCase(value.map { it.id }).run {
                recommendationLiveData.postValue(this)
                // Null is still posted so observers can clear the section; analytics and Ixlera
                // are only sent for a real result.
                if (this != null) {
                    IxleraHelper.sendBasketRecommendationShow(this)
                    analyticsHelper.logEvent(AnalyticsEvents.ViewItemListBasket(this))
                }
            }
        }
    }

    /**
     * The result is posted only when it is non-empty, so an empty list leaves the previous
     * banners, or none, in place.
     */
    private fun loadBannerInformation() {
        Timber.i("loadBarInformation")
        viewModelScope.launch {
            bannerUseCase.getBannersListForViewView(BannerInfoPlace.BASKET)
                .run {
                    if (isNotEmpty()) {
                        bannerInformationLiveData.postValue(this)
                    }
                }
        }
    }

    private fun loadOrderDetailsItems(value: List<BasketItem>) {
        viewModelScope.launch {
            // Zero-quantity items are dropped before the request: with A at quantity 2 and B at 0,
            // only A is priced, but loadRecommendation below still receives both.
            CustomerBasketRequest(value
                .filter { it.quantity != 0 }).run {
                // A null summary skips the whole block, so the token, delivery info and
                // recommendations are not refreshed.
                shoppingUseCase.getCartSummaryDetails(this,false)?.run {
                    this@BasketViewModel.orderToken = orderId
                    cartSummary.postValue(this)
                    // Each cart line becomes id, quantity and total price, the same shape
                    // loadDeliveryList builds.
                    val deliveryChangeArray = cartItems.map { DeliveriesItem(it.id, it.quantity, it.price.displayPriceAvailable.totalPrice) }
                    getFreeDeliveryInfo(deliveryChangeArray, totalPrice)
                    loadRecommendation(value)
                }
            }
            // This runs as soon as the summary call returns, before the free-delivery and
            // recommendation coroutines launched above have finished.
            progressLiveData.postValue(false)
        }
    }

    /**
     * Runs in its own coroutine, so a failure here is logged and turned into null values instead
     * of cancelling the summary flow.
     */
    private fun getFreeDeliveryInfo(list: List<DeliveriesItem>, price: Double) {
        viewModelScope.launch {
            try {
                deliveryHelper.getFreeDeliveryInfo(list, price).run {
                    freeDelivery.postValue(this?.default)
                    discountsResponse = this
                }
            } catch (e: Exception) {
                Timber.w(e)
                freeDelivery.postValue(null)
                discountsResponse = null
            }
        }
    }

    /**
     * Adds the abandoned products to the stored basket, then reloads the whole basket through
     * loadCartItems, so the summary reflects the merged contents.
     */
    fun loadAbandonedProducts() {
        viewModelScope.launch {
            val list = loadAbandonedBasketProductsUseCase()
            Timber.i(list.toString())
            basketHelper.addProductToBasketSuspended(list, true, true)
            loadCartItems(basketHelper.allBasketItems())
        }
    }

    /**
     * Does nothing when no summary has loaded yet. Otherwise it passes the virtual shop number,
     * the selected shop's shipping destination (which may be null) and the delivery type id.
     */
    fun checkProducts() {
        cartSummary.value?.let {
            productModule.checkProductsOk(
                deliveryHelper.getVirtualShopNumber(),
                deliveryHelper.selectedShopV5?.shippingDestination,
                deliveryHelper.getDeliveryType().id,
                it,
                false,
                object : CheckProductListener {
                    // A passing check opens checkout.
                    override fun dataOk() {
                        openCheckout.postValue(true)
                    }

                    // Only the rejected items are forwarded.
                    override fun dataError(changeEffect: ChangeEffect, badItems: List<CartItem>) {
                        badStockPriceItemsLiveData.postValue(badItems)
                    }

                })
        }
    }

    fun loadDeliveryList() {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)

                // With no summary loaded, this falls back to an empty item list and a basket value
                // of 0.0.
                val deliveryProducts = observeCartSummary.value?.cartItems?.map {
                    DeliveriesItem(
                        it.id, it.quantity,
                        it.price.displayPriceAvailable.totalPrice
                    )
                } ?: listOf()

                val basketValue = observeCartSummary.value?.totalPrice ?: 0.0
                val deliveryMessages = deliveryUseCase.loadDeliveryMessage()
                // Null or empty delivery messages post null and skip the delivery request
                // entirely.
                if (deliveryMessages?.isEmpty() == true || deliveryMessages == null) {
                    _deliveries.postValue(null)
                } else {
                    val body = DeliveriesBody(deliveryProducts, 1, basketValue)
                    // If loadDelivery returns null, nothing is posted and deliveries keeps its
                    // previous value.
                    deliveryUseCase.loadDelivery(body)
                        ?.run {
                            // keep only deliveries whose id matches a known DeliveryType
                            val list =
                                DeliveryModule.prepareList(
                                    this.toMutableList(),
                                    deliveryMessages.toMutableList()
                                ).filter { model -> DeliveryType.values().any { deliveries -> deliveries.id == model.id } }

                            // Falls back to an empty description when no message has the
                            // delivery-prices type.
                            val deliveryDescription =
                                deliveryMessages.firstOrNull { it.id == DeliveryMessagesType.DELIVERY_PRICES_DESCRIPTION.type }?.value
                                    ?: ""

                            _deliveries.postValue(
                                DeliveryInfoDialogModel(
                                    list,
                                    deliveryDescription
                                )
                            )

                        }

                }

            } catch (e: Exception) {
                // Any exception clears the dialog model, and the finally block hides progress on
                // every path, including the early null post.
                Timber.w(e)
                _deliveries.postValue(null)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }


}
