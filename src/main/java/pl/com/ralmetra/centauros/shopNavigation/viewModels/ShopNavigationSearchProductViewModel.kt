/*
 * Runs product search, product listing and target-product selection for navigation inside one
 * shop, and exposes the results as LiveData. A query or a list of ids is fetched from the backend,
 * availability for the same ids is fetched next, and both are merged by
 * ShopNavigationProductData.prepareList into a ProductsToShow state. An empty query goes to the
 * suggestion flow instead, which posts SearchSuccess. setTargetProduct merges shelf data, product
 * details and availability for one product and stores the result in both shopNavigationHelper and
 * targetProductData. Every backend call uses shopNavigationShopNumber, which is fixed once when
 * the view model is built.
 */
package pl.com.ralmetra.centauros.shopNavigation.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AssistantDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao
import pl.com.ralmetra.centauros.productAvailability.model.ProductIds
import pl.com.ralmetra.centauros.productAvailability.model.ProductsAvailability
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.ProductsItemBody
import pl.com.ralmetra.centauros.productV2.model.toListProduct
import pl.com.ralmetra.centauros.productV2.usecase.GetProductUseCase
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationProductData
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationHelper
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem
import pl.com.ralmetra.centauros.suggestion.usecase.SuggestionUseCase

import timber.log.Timber

class ShopNavigationSearchProductViewModel @Inject constructor(
    private val suggestionUseCase: SuggestionUseCase,
    private val productDaoV5: ProductDaoV5,
    private val shoppingV5Dao: ShoppingV5Dao,
    val shopNavigationHelper: ShopNavigationHelper,
    private val deliveryHelper: DeliveryHelper,
    internal val shopDaoV5: ShopDaoV5,
    val analyticsHelper: AnalyticsHelper,
    internal val assistantDao: AssistantDao,
    val loginHelper: LoginHelper,
    internal val productUseCase: GetProductUseCase,
) : RalmetraViewModel() {

    // Falls back to the virtual shop when no shop is selected for navigation
    internal val shopNavigationShopNumber: Int =
        shopNavigationHelper.shopInformation?.shopNumber ?: deliveryHelper.getVirtualShopNumber()

    /**
     * Holds one of the four ShopNavigationLocalizeViewState cases. Updates go through postValue,
     * and LiveData delivers only the last value posted before the main thread runs, so a Loading
     * that is followed quickly by a result may never reach observers.
     */
    private val _viewState = MutableLiveData<ShopNavigationLocalizeViewState>()
    val viewState: LiveData<ShopNavigationLocalizeViewState> = _viewState

    /**
     * Stays unset until setTargetProduct finishes, then holds either the prepared target or null
     * when any step of that call threw.
     */
    private val _targetProductData = MutableLiveData<ShopNavigationProductData?>()
    val targetProductData: LiveData<ShopNavigationProductData?> = _targetProductData

    /**
     * Overwritten by every sendViewItemListEvent call, so it holds the list name of the most
     * recent analytics event.
     */
    var itemListName = ""

    /**
     * A null or empty query delegates to the suggestion flow with a null query and returns before
     * Loading is posted here. Any exception from the search request or the mapping becomes an
     * Error state.
     */
    fun loadProductsByQueryString(query: String?) {
        viewModelScope.launch {
            try {
                if (query.isNullOrEmpty()) {
                    loadSuggestionsNew(null)
                    return@launch
                }

                _viewState.postValue(ShopNavigationLocalizeViewState.Loading)

                // The shop number goes as text into the first argument of the search request.
                val sku = shopNavigationShopNumber.toString()

                val list = assistantDao.getSearchByQuery(
                    sku,
                    query,
                    6,
                    1
                ).body()?.products.orEmpty()

                // Logged before availability is loaded, so the event is sent even when the search
                // returned nothing; the count is then 0.
                sendViewItemListEvent(list.map { it.product.toListProduct() }, "wyszukiwarka-w-nawigacji")

                val availability = loadProductsAvailability(productIds = list.map { it.id }).orEmpty()
                // The displayed products and the navigation data both come from the same toProduct
                // mapping of the search results.
                val prepareShopNavigationProductDataList = ShopNavigationProductData.prepareList(list.map { it.product.toProduct() }, availability, shopNavigationShopNumber)

                _viewState.postValue(ShopNavigationLocalizeViewState.ProductsToShow(
                    products = list.map { it.product.toProduct() },
                    shopNavigationProductsData = prepareShopNavigationProductDataList
                ))
            } catch (ex: Exception) {
                _viewState.postValue(ShopNavigationLocalizeViewState.Error(ex.message))
            }
        }
    }

    /**
     * A null name falls back to the search list name, so loadProductsByIds without a listItemName
     * is reported under that name too. The product count sent is products.size.
     */
    internal fun sendViewItemListEvent(products: List<ListProduct>, itemListName: String? = null) {
        this.itemListName = itemListName ?: "wyszukiwarka-w-nawigacji"

        analyticsHelper.logEvent(
            AnalyticsEvents.ViewItemList(
                products,
                this.itemListName,
                "store-navigation-search",
                products.size
            )
        )
    }

    /**
     * Each emission of the suggestion flow replaces the state with only its SuggestionItem.Product
     * entries, and other suggestion kinds are dropped. catch handles only errors thrown upstream
     * of it and posts them as Error. The collection runs in viewModelScope until the flow
     * completes or the view model is cleared.
     */
    fun loadSuggestionsNew(query: String?) {
            suggestionUseCase.prepareSuggestions(query)
                .onStart {
                    _viewState.postValue(ShopNavigationLocalizeViewState.Loading)
                }
                .onEach {
                    _viewState.postValue(
                        ShopNavigationLocalizeViewState.SearchSuccess(
                            suggestedItems = it.filterIsInstance<SuggestionItem.Product>(),
                            query = null,
                        )
                    )
                }
                .catch {
                    _viewState.postValue(ShopNavigationLocalizeViewState.Error(message = it.message))
                }
                .launchIn(viewModelScope)
    }

    fun loadProductsByIds(productIds: List<Int>, listItemName: String? = null) {
        viewModelScope.launch {
            // Loading is posted before the try, so it is shown even when the request throws
            // straight away.
            _viewState.postValue(ShopNavigationLocalizeViewState.Loading)
            try {
                val products =
                    productDaoV5.getProductsByIdsResponse(shopNavigationShopNumber, productIds)
                        .body()?.data.orEmpty()

                // The availability lookup uses the requested ids, not the ids of the products the
                // server returned.
                val availability = loadProductsAvailability(productIds = productIds).orEmpty()
                val prepareShopNavigationProductDataList = ShopNavigationProductData.prepareList(products, availability, shopNavigationShopNumber)

                // Here the event is logged after availability loads, with each product turned into
                // a slider product and then into a list product.
                sendViewItemListEvent(products.map { it.parseToSliderProduct().toListProduct() }, listItemName)

                _viewState.postValue(ShopNavigationLocalizeViewState.ProductsToShow(
                    products = products,
                    shopNavigationProductsData = prepareShopNavigationProductDataList
                ))
            } catch (ex: Exception) {
                _viewState.postValue(ShopNavigationLocalizeViewState.Error(message = ex.message))
            }
        }
    }

    /**
     * Returns null for an empty id list without a network call, and returns null when the request
     * throws, so a failed availability lookup never fails the product list. Callers turn the null
     * into an empty list.
     */
    internal suspend fun loadProductsAvailability(productIds: List<Int>): List<ProductsAvailability>? {
        if (productIds.isEmpty()) return null
        return try {
            val response = shoppingV5Dao.getProductsAvailability(
                shopNavigationShopNumber,
                ProductIds(productIds.toMutableList())
            ).body()

            return response?.products
        } catch (e: Exception) {
            null
        }
    }

    /**
     * If the shelf request, the product use case or data preparation throws, null is posted and
     * shopNavigationHelper.targetProduct keeps its previous value, because it is assigned only
     * after every step succeeds.
     */
    fun setTargetProduct(productId: Int) {
        viewModelScope.launch {
            try {
                val products = shopDaoV5.getShelvesSuspend(
                    shopNavigationShopNumber,
                    ProductsItemBody(mutableListOf(productId))
                ).body()

                // Only the first shelf entry is used. A missing body or an empty list passes null
                // on to prepareProductData.
                val slopProduct = products?.products?.firstOrNull()

                val product = productUseCase.invokeCoroutine(productId)
                val productAvailability = loadProductAvailability(productId)

                val target = ShopNavigationProductData.prepareProductData(product, productAvailability, shopNavigationShopNumber, slopProduct)
                shopNavigationHelper.targetProduct = target
                _targetProductData.postValue(target)
            } catch (e: Exception) {
                Timber.w(e)
                _targetProductData.postValue(null)
            }
        }
    }

    /**
     * The single-id form of loadProductsAvailability. It returns the first entry, or null when the
     * body is missing, the list is empty or the request throws. setTargetProduct passes that null
     * on unchanged.
     */
    internal suspend fun loadProductAvailability(productId: Int): ProductsAvailability? {
        return try {
            val response = shoppingV5Dao.getProductsAvailability(
                shopNavigationShopNumber,
                ProductIds(mutableListOf(productId))
            ).body()

            return response?.products?.firstOrNull()
        } catch (e: Exception) {
            null
        }
    }


    /**
     * These are the states the screen renders from viewState. Loading and Error are posted by
     * every loader, and the success case depends on whether suggestions or products were loaded.
     */
    sealed class ShopNavigationLocalizeViewState {
        data object Loading : ShopNavigationLocalizeViewState()

        data class SearchSuccess(
            val suggestedItems: List<SuggestionItem.Product>,
            val query: String?,
        ) : ShopNavigationLocalizeViewState()

        data class ProductsToShow(
            val products: List<Product>,
            val shopNavigationProductsData: List<ShopNavigationProductData>?
        ) : ShopNavigationLocalizeViewState()


        /**
         * message can be null because a Throwable's message is nullable.
         */
        data class Error(val message: String?) : ShopNavigationLocalizeViewState()
    }
}
