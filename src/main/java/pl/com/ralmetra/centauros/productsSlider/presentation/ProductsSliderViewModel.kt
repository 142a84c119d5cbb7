/*
 * Drives a product slider screen that shows one selected product from a list of ids and the
 * sections built around it. initialize stores the ids and fetches the products, then the first
 * product is selected and loadProductData resets every section. It then loads a header and the
 * product details in separate coroutines. Each piece of state it changes (header, reviews,
 * additions, sliders, availability, tags) is stored in private fields. After any change,
 * updateRecyclerItems passes all of them through productListSorter and posts one combined list to
 * items. UI actions post objects to events, and the view observes them.
 */
package pl.com.ralmetra.centauros.productsSlider.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import iv.ProductViewEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.productV2.usecase.ProductDetailsUseCase

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import nv.ECommerceEvent

import pl.com.ralmetra.centauros.basic.helpers.ECommerceHelper

import p50.GetProductsUseCase

import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.model.SortModel
import pl.com.ralmetra.centauros.basic.webApi.dao.News18Dao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductAvailabilityDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.content.model.Content
import pl.com.ralmetra.centauros.dashboard.domain.model.ProductsListsElements
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.premiereProgram.enums.MediaType
import pl.com.ralmetra.centauros.premiereProgram.model.ProductReview
import pl.com.ralmetra.centauros.premiereProgram.model.ProductReviewResult
import pl.com.ralmetra.centauros.productAvailability.model.ProductSingleAvailability
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.ProductRecyclerViewTypes
import pl.com.ralmetra.centauros.productV2.enums.ProductSliderTypes
import pl.com.ralmetra.centauros.productV2.model.Additional
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.ProductRecyclerModel
import pl.com.ralmetra.centauros.productV2.model.ProductRecyclerViewAddition
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productV2.model.TagsGroup
import pl.com.ralmetra.centauros.productsSlider.domain.model.ProductAdditionsData
import pl.com.ralmetra.centauros.productsSlider.domain.model.ProductSliderData

import q50.ProductAdditionsMapper
import q50.ProductSliderMapper

import r50.ProductListSorter

import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper

import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider

/**
 * Most dependencies are used only in the methods below. Several are also handed out unchanged
 * through the getters that follow.
 */
class ProductsSliderViewModel(private val productListRepository: ProductListRepository,
                              private val getProductsUseCase: GetProductsUseCase,
                              private val analyticsHelper: AnalyticsHelper,
                              private val eCommerceHelper: ECommerceHelper<ECommerceEvent>,
                              private val favoriteHelper: FavoriteHelper,
                              private val productListSorter: ProductListSorter,
                              private val productSliderMapper: ProductSliderMapper,
                              private val productAdditionsMapper: ProductAdditionsMapper,
                              private val news18Dao: News18Dao,
                              private val deliveryHelper: DeliveryHelper,
                              private val productAvailabilityDao: ProductAvailabilityDao,
                              private val productDaoV5: ProductDaoV5,
                              private val productDao: ProductDao,
                              private val productDetailsUseCase: ProductDetailsUseCase,
                              private val regulationsLinkDownloadUseCase: RegulationsLinkDownloadUseCase
) : ViewModel() {

    /**
     * The product the screen treats as current. It stays null until a fetch succeeds, and
     * currentProduct starts a new fetch while it is null.
     */
    private var selected: Product? = null
    private var webApiViewProvider: WebApiViewProvider? = null
    private var availability: ProductSingleAvailability? = null
    /**
     * The product whose sections were last loaded. It is passed to the sorter, and unlike selected
     * it only changes in loadProductData.
     */
    private var loadedProduct: Product? = null
    private var tagsGroups: List<TagsGroup>? = null

    /**
     * Holds at most one HEADER row. The whole list is replaced by addHeader and resetLists rather
     * than edited in place.
     */
    private var headerItems: List<ProductRecyclerModel> = mutableListOf()
    /**
     * The OPINION and SEPARATOR rows added by addReviews. resetLists replaces it with an empty
     * list.
     */
    private var reviewItems = mutableListOf<ProductRecyclerModel>()
    private var extraItems = mutableListOf<ProductRecyclerModel>()
    /**
     * Holds the expandable addition rows; toggleAdditionSection edits its additionals list in
     * place.
     */
    private var additionsData = ProductAdditionsData()
    /**
     * Built up one slider type at a time by productSliderMapper, which receives the previous value
     * each time.
     */
    private var sliderData = ProductSliderData()
    private var basketItem: BasketItem = BasketItem()
    /**
     * Kept so currentProduct can fetch again after selected has become null.
     */
    private var productIds: List<Int> = emptyList()
    var title = ""
    var subtitle = ""
    /**
     * Cleared by every updateRecyclerItems call.
     */
    private var isFirstLoad = true
    /**
     * The running details request. loadProductData cancels it so an older product's details cannot
     * land after a newer selection.
     */
    private var detailsJob: Job? = null
    /**
     * The latest product fetch. currentProduct checks it so it does not start a second fetch while
     * one is running.
     */
    private var fetchJob: Job? = null

    /**
     * These getters return the injected dependencies as they are, so observers can make their own
     * calls with them.
     */
    fun getAnalyticsHelper() = analyticsHelper
    fun getProductDetailsUseCase() = productDetailsUseCase
    fun getRegulationsLinkDownloadUseCase() = regulationsLinkDownloadUseCase
    fun getDeliveryHelper() = deliveryHelper
    fun getProductAvailabilityDao() = productAvailabilityDao
    fun getProductListRepository() = productListRepository
    fun getGetProductsUseCase() = getProductsUseCase

    /**
     * Navigation and action requests for the view. Because it is fed with postValue, several posts
     * made before the main thread runs deliver only the last one.
     */
    val events = MutableLiveData<ProductsSliderEvent>()
    /**
     * The chosen product plus the whole fetched list. selectProduct reads the list back from here,
     * so a selection must exist first.
     */
    val selection = MutableLiveData<ProductSelection>()
    private val _details = MutableLiveData<ShowSliderProductListDetails>()
    val details: LiveData<ShowSliderProductListDetails> = _details
    private val _items = MutableLiveData<List<ProductRecyclerModel>>()
    val items: LiveData<List<ProductRecyclerModel>> = _items
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Rebuilds the full recycler list from scratch on every call. hasRichContent and hasOldPrice
     * go through currentProduct, so a call made while nothing is selected can start a fetch.
     */
    private fun buildRecyclerItems(): List<ProductRecyclerModel> {
        return productListSorter.sort(
            sliderData,
            headerItems,
            additionsData.additionals,
            reviewItems,
            extraItems,
            availability,
            loadedProduct,
            hasRichContent(),
            hasOldPrice(),
            tagsGroups
        )
    }

    /**
     * For example, oldPrice 19.99 gives true and 0.0 gives false. With no current product the
     * result is false.
     */
    private fun hasOldPrice(): Boolean {
        return currentProduct()?.let { it.oldPrice != 0.0 } ?: false
    }

    /**
     * Returns false when there is no current product.
     */
    private fun hasRichContent(): Boolean {
        return currentProduct()?.hasRichContent ?: false

    }

    /**
     * Runs only for in-shop delivery, with a default shop set, a nonzero product id and an
     * existing selection. Otherwise availability is left unchanged.
     */
    private fun loadProductAvailability(product: Product) {
        if (product.id != 0 && deliveryHelper.getDefaultShopId() != 0 && deliveryHelper.getDeliveryType() == DeliveryType.InShop && selection.value != null) {
            // This UPCOMING check looks at the product held in selection, not at the product
            // argument.
            if (selection.value?.selectedProduct?.availability != Availability.UPCOMING) {
                viewModelScope.launch {
                    try {
                        val response =
                            productAvailabilityDao.getAsyncSingleProductAvailability(
                                if (deliveryHelper.getSelectedShopId() == 0) {
                                    deliveryHelper.getDefaultShopId()
                                } else {
                                    deliveryHelper.getSelectedShopId()
                                }, product.id
                            )
                        try {
                            // A successful response with no body changes nothing. A failed
                            // response clears availability and rebuilds the list.
                            if (response.isSuccessful) {
                                response.body()?.let { setAvailability(it) }
                            } else {
                                setAvailability(null)
                            }
                        } catch (ignore: Exception) {
                        }
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Must be called on each change of product. It wipes the previous product's sections before
     * anything new arrives.
     */
    private fun loadProductData(product: Product) {
        // Without this cancel, a slow request for an earlier product could fill sections after
        // this one was chosen.
        detailsJob?.cancel()
        resetLists()

        deliveryHelper.getDefaultShopId()
        favoriteHelper.markRecentlyViewed(product.id)
        // Runs in its own coroutine that detailsJob does not track. The header and the details can
        // arrive in either order, and each rebuilds the list.
        addHeader(product)
        // Set before the rebuild so the sorter already sees the new product while the details
        // load.
        loadedProduct = product
        updateRecyclerItems()

        // Set to true before the details request; it is set back to false when the request ends,
        // unless a newer request has replaced it.
        _loading.postValue(true)

        detailsJob = viewModelScope.launch {
            try {
                // Uses the default shop id, while loadProductAvailability prefers the selected
                // shop. Any null field leaves the matching section as resetLists left it.
                val rhest = productDetailsUseCase.getProductDetails(product,
                    deliveryHelper.getDefaultShopId())
                rhest.additionals  ?.let{ setAdditionals(it) }
                rhest.reviewResult ?.let{ addReviews(it) }
                // Assigned without a rebuild; the updateRecyclerItems call below picks it up.
                rhest.availability ?.let{ availability = it }
                rhest.tagsGroups   ?.let{ setTagsGroups(it) }
                // The three slider types are merged into the same sliderData one after another, so
                // each one keeps the previous ones.
                rhest.lineProducts ?.let{ setSliderProducts(ProductSliderTypes.LINE_PRODUCTS, it) }
                rhest.otherBrandProducts?.let{ setSliderProducts(ProductSliderTypes.OTHER_BRANDS, it)}
                rhest.sameBrandProducts?.let{ setSliderProducts(ProductSliderTypes.SAME_BRAND, it) }
                _loading.postValue(false)
                updateRecyclerItems()
            } catch (ignore: Exception) {
                // After cancellation isActive is false, so a replaced job leaves loading alone.
                // For example, if product B is picked while A loads, A's job is cancelled and
                // loading stays true until B's request ends.
                if (isActive) _loading.postValue(false)
            }
        }

    }

    /**
     * postValue lets background callers use this too. Calls in quick succession deliver only the
     * newest list.
     */
    private fun updateRecyclerItems() {
        _items.postValue(buildRecyclerItems())
        isFirstLoad = false
    }

    /**
     * An empty list keeps the current additionsData, which right after resetLists is the empty
     * default.
     */
    private fun setAdditionals(additionalsList: List<Additional>) {
        if (additionalsList.isNotEmpty()) {
            additionsData = productAdditionsMapper.map(additionalsList)
        }
    }

    /**
     * With zero reviews no section is added. The clear keeps a repeated call from adding a second
     * OPINION row.
     */
    private fun addReviews(reviewResult: ProductReviewResult) {
        if (reviewResult.totalReviewCount > 0) {
            reviewItems.clear()
            reviewItems.add(
                ProductRecyclerModel(
                    ProductRecyclerViewTypes.OPINION,
                    product = currentProduct(),
                    opinionCount = reviewResult.totalReviewCount,
                    rossnetId = currentProduct()?.rossnetId,
                    productId = currentProduct()?.id
                )
            )
            reviewItems.add(ProductRecyclerModel(productRecyclerViewType = ProductRecyclerViewTypes.SEPARATOR))
        }
    }

    private fun addHeader(product: Product) {
        viewModelScope.launch {
            // Regulations link shown in the header; stays null when the download fails.
            var link: String? = null
            try {
                // The fixed identifier is passed as is. A thrown exception leaves link null and
                // the header is still built.
                link = regulationsLinkDownloadUseCase.downloadRegulationsLink("7c42fcd6-65b5-4680-8d7f-989250931876")
            }
            catch(ignore: Exception) {}
            // The header is rebuilt for the product captured when addHeader was called, not for
            // whatever is current when the download ends.
            headerItems = listOf(
                ProductRecyclerModel(
                    ProductRecyclerViewTypes.HEADER,
                    product = product,
                    rossnetIDNumber = link
                )
            )
            updateRecyclerItems()
        }
    }

    /**
     * Only stored here; the list picks it up on the next rebuild.
     */
    private fun setTagsGroups(tagsGroups: List<TagsGroup>) {
            this.tagsGroups = tagsGroups
    }

    /**
     * An empty list keeps sliderData unchanged, so that slider type stays absent.
     */
    private fun setSliderProducts(type: ProductSliderTypes, similarProducts: List<SliderProduct>
    ) {
        if (similarProducts.isNotEmpty()) {
            sliderData = productSliderMapper.map(sliderData, type, similarProducts)
        }
    }


    /**
     * loadedProduct and tagsGroups are left as they are. The caller replaces loadedProduct, and
     * tagsGroups changes only when new details bring tags.
     */
    private fun resetLists() {
        this.headerItems = mutableListOf()
        this.reviewItems = mutableListOf()
        extraItems = mutableListOf()
        this.availability = null
        this.additionsData = ProductAdditionsData()
        this.sliderData = ProductSliderData()
        // Posts the emptied state at once so the previous product's sections disappear before new
        // data arrives.
        updateRecyclerItems()
    }

    /**
     * An empty result sets nothing and leaves selected null. The next currentProduct call
     * therefore fetches the same ids again.
     */
    private fun fetchProducts(ids: List<Int>) {
        fetchJob = viewModelScope.launch {
            val products = getProductsUseCase.getProducts(ids)
            if (products.isNotEmpty()) {
                val product = products.first()
                selected = product
                // setValue works here because viewModelScope runs on the main dispatcher. The
                // selection is marked as the initial one, unlike the selections made in
                // selectProduct.
                selection.value = ProductSelection(product, products, initialSelection = true)
                loadProductData(product)
                analyticsHelper.track(ProductViewEvent(product, product.price))
            }
        }
    }

    /**
     * Returns null while a fetch is pending. Each call made while selected is null and no fetch is
     * running launches another fetch of productIds.
     */
    fun currentProduct(): Product? {
        // A null fetchJob counts as not running, so the first call before any fetch also triggers
        // one.
        if (selected == null && fetchJob?.isActive != true) fetchProducts(productIds)
        return selected
    }

    /**
     * Changes the current product without loading its sections or updating selection. Passing null
     * makes the next currentProduct call fetch productIds again.
     */
    fun setSelectedProduct(product: Product?) {
        selected = product
    }

    /**
     * Does nothing when no product is current. Otherwise it obeys the delivery and shop conditions
     * in loadProductAvailability.
     */
    fun refreshAvailability() {

        currentProduct()?.let {
            loadProductAvailability(it)
        }
    }
    /**
     * Wraps the lists fetched for a card so they can be posted through details.
     */
    data class ShowSliderProductListDetails(
        val data: ProductsListsElements
    )

    /**
     * Exceptions are printed and details keeps its previous value.
     */
    fun loadDetails(cardId: String) {
        viewModelScope.launch {
            try {
                val details = productListRepository.fetchLists(cardId)
                _details.value = ShowSliderProductListDetails(details)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies the current product into a SliderProduct by position, so the argument order must
     * match that constructor. The sixteenth argument is always null.
     */
    fun openCurrentProduct() {
        currentProduct()?.let {
            events.postValue(
                ShowSliderProduct(
                    SliderProduct(
                        it.id,
                        it.rossnetId,
                        it.pictures,
                        it.navigateUrl,
                        it.name,
                        it.oldPrice,
                        it.price,
                        it.pricePerUnit,
                        it.brand,
                        it.caption,
                        it.unit,
                        it.averageRating,
                        it.totalReviews,
                        it.availability,
                        it.promotionFrom,
                        null,
                        it.videoId,
                        it.cmpType,
                        it.loyaltyPrice,
                        it.loyaltyPricePerUnit,
                        it.eanNumber,
                        it.category
                    )
                )
            )
        }
    }

    fun openSliderProduct(item: SliderProduct) {
        events.postValue(ShowSliderProduct(item))
    }

    /**
     * Posts nothing when no product is current; otherwise the current product's id goes with the
     * items.
     */
    fun addToBasket(items: List<BasketItem>) {

        currentProduct()?.let { events.postValue(AddProductsToBasket(items, it.id)) }
    }

    fun showProductReviews() {

        currentProduct()?.id?.let { events.postValue(ShowProductReviews(it)) }
    }

    /**
     * Only the id is set on a new Content before it is sent to the view.
     */
    fun showContent(contentId: Int) {
        events.postValue(ShowContent(Content().apply {
            id = contentId
        }))
    }

    fun showProductCard() {

        currentProduct()?.let { events.postValue(ShowProductCard(it)) }
    }

    fun openUrl(url: String) {
        events.postValue(OpenUrl(url))
    }

    /**
     * Posts one OpenUrl for each VIDEO attachment and nothing when attachments is null. Because of
     * postValue, several videos posted together may reach the view as only the last one.
     */
    fun playReviewVideos(review: ProductReview) {
        review.attachments?.forEach {
            if (it.mediaType == MediaType.VIDEO) {
                events.postValue(OpenUrl(it.mediaLink))
            }
        }
    }

    fun showSort(sortModel: SortModel, catalogTitle: String) {
        events.postValue(ShowProductSort(sortModel, catalogTitle))
    }

    /**
     * Positions at or past the end are ignored. For example, with 3 products, position 3 does
     * nothing and position 1 selects the second product.
     */
    fun selectProduct(position: Int) {
        val initial = selection.value ?: return
        val products = initial.products ?: return
        if (products.size > position) {
            val product = products[position]
            selected = product
            // Unlike fetchProducts, this posts asynchronously, so selection.value may still hold
            // the old product right after this call.
            selection.postValue(
                ProductSelection(
                    selectedProduct = product,
                    products = products
                )
            )
            loadProductData(product)
        }
    }

    fun showProductDescription() {

        currentProduct()?.let { events.postValue(ShowProductDescription(it.id)) }
    }

    /**
     * Each call starts a new fetch, and fetchJob then tracks only the latest one.
     */
    fun initialize(
        productsIds: List<Int>,
        basketItem: BasketItem,
        webApiViewProvider: WebApiViewProvider
    ) {
        this.webApiViewProvider = webApiViewProvider
        this.basketItem = basketItem
        this.productIds = productsIds
        fetchProducts(productsIds)
    }

    /**
     * Public, and also called by loadProductAvailability. Passing null drops the availability
     * section from the rebuilt list.
     */
    fun setAvailability(availability: ProductSingleAvailability?) {
        this.availability = availability
        updateRecyclerItems()
    }

    /**
     * Expands or collapses one of three addition sections inside additionsData.additionals; other
     * types do nothing. first throws when the matching title row is missing, and the !! calls
     * throw when that row has no addition.
     */
    fun toggleAdditionSection(type: ProductRecyclerViewTypes) {
        when (type) {
            ProductRecyclerViewTypes.FEEL_ATMOSPHERE_TITLE -> {
                with(additionsData.additionals) {
                    // titleItem is the row from before the toggle, so the checks below test the
                    // old state.
                    val titleItem = this.first { it.productRecyclerViewType == ProductRecyclerViewTypes.FEEL_ATMOSPHERE_TITLE }
                    val position = indexOf(titleItem)
                    val isExpanded = titleItem.productRecyclerViewAddition?.isExpanded
                    set(
                        position, ProductRecyclerModel(
                            productRecyclerViewType = ProductRecyclerViewTypes.FEEL_ATMOSPHERE_TITLE,
                            title = titleItem.title,
                            productRecyclerViewAddition = ProductRecyclerViewAddition(
                                !isExpanded!!,
                                titleItem.productRecyclerViewAddition!!.html
                            )
                        )
                    )
                    // A row that was expanded collapses and its description rows are removed. A
                    // row that was collapsed gets its description inserted directly below it; for
                    // example, a title at index 2 gets its description at index 3.
                    if(titleItem.productRecyclerViewAddition?.isExpanded == true) {
                        removeAll { it.productRecyclerViewType == ProductRecyclerViewTypes.FEEL_ATMOSPHERE_DESCRIPTION }
                    } else if(titleItem.productRecyclerViewAddition?.isExpanded == false) {
                        add(position + 1,
                            ProductRecyclerModel(
                                productRecyclerViewType = ProductRecyclerViewTypes.FEEL_ATMOSPHERE_DESCRIPTION,
                                product = currentProduct(),
                                productRecyclerViewAddition = ProductRecyclerViewAddition(
                                    html =  additionsData.htmlDescription)
                            )
                        )
                    }
                    // Rebuilds the list because the addition rows were changed in place.
                    updateRecyclerItems()
                }
            }
            // Same toggle as above, but the rebuilt title row carries only the flag and the html.
            ProductRecyclerViewTypes.ADDITION_DESCRIPTION_TITLE -> {
                with(additionsData.additionals) {
                    val titleItem = this.first { it.productRecyclerViewType == ProductRecyclerViewTypes.ADDITION_DESCRIPTION_TITLE }
                    val position = indexOf(titleItem)
                    val isExpanded = titleItem.productRecyclerViewAddition?.isExpanded
                    set(
                        position, ProductRecyclerModel(
                            productRecyclerViewType = ProductRecyclerViewTypes.ADDITION_DESCRIPTION_TITLE,
                            productRecyclerViewAddition = ProductRecyclerViewAddition(
                                !isExpanded!!,
                                titleItem.productRecyclerViewAddition!!.html
                            )
                        )
                    )

                    // The old state decides again: expanded means remove every
                    // ADDITION_DESCRIPTION row, and collapsed means insert one after the title.
                    if(titleItem.productRecyclerViewAddition?.isExpanded == true) {
                        removeAll { it.productRecyclerViewType == ProductRecyclerViewTypes.ADDITION_DESCRIPTION }
                    } else  if(titleItem.productRecyclerViewAddition?.isExpanded == false) {
                        add(position + 1,
                            ProductRecyclerModel(
                                productRecyclerViewType = ProductRecyclerViewTypes.ADDITION_DESCRIPTION,
                                product = currentProduct(),
                                productRecyclerViewAddition = ProductRecyclerViewAddition(
                                    html =  additionsData.htmlDescription)
                            )
                        )
                    }
                    updateRecyclerItems()
                }
            }
            // Same toggle for the components section. Its inserted row uses htmlComponents and is
            // given no product.
            ProductRecyclerViewTypes.ADDITION_COMPONENTS_TITLE -> {
                with(additionsData.additionals) {
                    val componentsItem = this.first { it.productRecyclerViewType == ProductRecyclerViewTypes.ADDITION_COMPONENTS_TITLE }
                    val position =indexOf(componentsItem)
                    val isExpanded = componentsItem.productRecyclerViewAddition?.isExpanded
                    set(
                        position, ProductRecyclerModel(
                            productRecyclerViewType = ProductRecyclerViewTypes.ADDITION_COMPONENTS_TITLE,
                            productRecyclerViewAddition = ProductRecyclerViewAddition(
                                !isExpanded!!,
                                componentsItem.productRecyclerViewAddition!!.html
                            )
                        )
                    )
                    // As above, the check reads the state from before the flip.
                    if(componentsItem.productRecyclerViewAddition?.isExpanded == true) {
                        removeAll { it.productRecyclerViewType == ProductRecyclerViewTypes.ADDITION_COMPONENTS }
                    } else  if(componentsItem.productRecyclerViewAddition?.isExpanded == false) {
                        add(position + 1,
                            ProductRecyclerModel(
                                productRecyclerViewType = ProductRecyclerViewTypes.ADDITION_COMPONENTS,
                                productRecyclerViewAddition = ProductRecyclerViewAddition(
                                    html =  additionsData.htmlComponents)
                            )
                        )
                    }

                    updateRecyclerItems()
                }
            }
            else -> {}
        }
    }
}
