/*
 * Builds the product detail screen as one ordered list of row models for a recycler view, and also
 * exposes live values for the product, its basket icon and the stock-notification flag. getProduct
 * starts three independent coroutines: delivery tiles, rich content, and downloadData.
 * downloadData loads the product card, then ratings, additions, tags and sliders from the details
 * use case, and then fetches shelves, availability, notification state and online stock in
 * sequence. Each loader stores its result in a private field, and createProductRecyclerList joins
 * those fields into a fixed row order whenever sortValues posts. Review voting, paging and
 * filtering change the single opinion row in place and repost the list, and votes are mirrored per
 * user in preferences.
 */
package pl.com.ralmetra.centauros.productV2.viewModel

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerBasketAvailabilityDao
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.checkoutV6.model.BodyCustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.model.ProductTiles
import pl.com.ralmetra.centauros.productAvailability.model.ProductSingleAvailability
import pl.com.ralmetra.centauros.productV2.enums.AdditionalTypes
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.ProductRecyclerViewTypes
import pl.com.ralmetra.centauros.productV2.enums.ProductSliderTypes
import pl.com.ralmetra.centauros.productV2.enums.Promotions
import pl.com.ralmetra.centauros.productV2.model.Additional
import pl.com.ralmetra.centauros.productV2.model.OpinionSortType
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.ProductRatings
import pl.com.ralmetra.centauros.productV2.model.ProductRatingsResponse
import pl.com.ralmetra.centauros.productV2.model.ProductRecyclerModel
import pl.com.ralmetra.centauros.productV2.model.ProductRecyclerViewAddition
import pl.com.ralmetra.centauros.productV2.model.ProductRecyclerViewSlider
import pl.com.ralmetra.centauros.productV2.model.ProductReviewItem
import pl.com.ralmetra.centauros.productV2.model.ProductReviewsResponse
import pl.com.ralmetra.centauros.productV2.model.ProductStockResponse
import pl.com.ralmetra.centauros.productV2.model.Products
import pl.com.ralmetra.centauros.productV2.model.ProductsItemBody
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productV2.model.TagsGroup
import pl.com.ralmetra.centauros.productV2.model.UserReview
import pl.com.ralmetra.centauros.productV2.model.swapElementsIfWrongOrder
import pl.com.ralmetra.centauros.productV2.usecase.ProductDetailsUseCase
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.ixlera.loadNotificationProducts
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase
import timber.log.Timber

/**
 * All screen state lives in mutable fields that any coroutine of this model may update. Each
 * rebuild uses whatever the fields hold at that moment, so rows appear, or gain data, as their
 * loaders finish. The screen reads the result only through the LiveData values below.
 */
class ProductViewModel @Inject constructor(
    val context: Context,
    val productDaoV5: ProductDaoV5,
    val favoriteHelper: FavoriteHelper,
    val deliveryHelper: DeliveryHelper,
    val shopDaoV5: ShopDaoV5,
    val loadProductsUseCase: LoadProductsUseCase,
    val productDetailsUseCase: ProductDetailsUseCase,
    val remoteConfigParametersUseCase: RemoteConfigParametersUseCase,
    val loginHelper: LoginHelper,
    val deliveryDaoV5: DeliveryDaoV5,
    val regulationsLinkDownloadUseCase: RegulationsLinkDownloadUseCase,
    val customerBasketAvailabilityDao: CustomerBasketAvailabilityDao,
    val preferencesHelper: PreferencesHelper
) : RalmetraViewModel() {

    /**
     * Rows posted to the screen. It starts as an empty list, so observers never receive null
     * before the first build.
     */
    val liveRecyclerModel = MutableLiveData<List<ProductRecyclerModel>>(arrayListOf())
    /**
     * Set by downloadData. While it is null, a getProduct call without an id still starts a load.
     */
    val liveDataProduct = MutableLiveData<Product>()
    /**
     * Basket icon for the shown product. It stays LOADING until loadSelectedProductAvailability
     * posts a state.
     */
    val basketState = MutableLiveData(BasketIconState.LOADING)
    /**
     * True when the logged-in user has a stock notification for this product in the current
     * availability shop. An unset value is read as false when rows are built.
     */
    val notificationState = MutableLiveData<Boolean>()

    /**
     * Kept so that later calls without an argument, review paging and availability refreshes reuse
     * the last requested product. Several callers send 0 when it is null.
     */
    var productId: Int? = null
    /**
     * Header, addition and opinion row groups. Each is replaced whole by its add method and copied
     * into every rebuilt list.
     */
    private var header: List<ProductRecyclerModel> = arrayListOf()
    private var additionals: List<ProductRecyclerModel> = arrayListOf()
    private var opinions: List<ProductRecyclerModel> = arrayListOf()
    /**
     * HTML buffers filled by addAdditions. They are cleared at its start, so a second call does
     * not append to the previous product's text.
     */
    private var html_description = ""
    private var html_components = ""
    private var html_additional_informations = ""
    private var html_feelAtmosphere = ""
    private var htmlNutrition = ""
    /**
     * When true, a rich-content row and a separator are added after the other-brands slider. Only
     * the rich-content fetchers change it.
     */
    private var hasRichContent: Boolean = false
    /**
     * Set to true only by fetchNewRichContent, when the newer rich-content endpoint answers
     * successfully.
     */
    var hasNewRichContent: Boolean = false
    /**
     * Copied into the addition rows. downloadData sets it from the product's promotions before it
     * calls addAdditions.
     */
    private var hasSpecialPromotion: Boolean = false
    private var tagGroups: List<TagsGroup>? = null
    /**
     * Availability pieces filled by separate requests and combined into the AVAILABILITY and
     * DELIVERY rows of each rebuild.
     */
    private var productAvailability: ProductSingleAvailability? = null
    private var productDelivery: ProductTiles? = null
    private var productOnStock: ProductStockResponse? = null
    private var availabilityUpdatedOn: String? = null

    /**
     * Shelves of this product in the availability shop, filled by getProductShelves.
     */
    private var productShelves: List<Products>? = null

    /**
     * One slot per slider type. addSlider overwrites a slot, and a null slot means that slider row
     * is left out.
     */
    private var alsoBought: ProductRecyclerModel? = null
    private var alsoInPromotion: ProductRecyclerModel? = null
    private var otherBrands: ProductRecyclerModel? = null
    private var sameBrand: ProductRecyclerModel? = null
    private var lineProducts: ProductRecyclerModel? = null
    private var similarProducts: ProductRecyclerModel? = null
    private var premieres: ProductRecyclerModel? = null
    private var specialProducts: ProductRecyclerModel? = null

    /**
     * Grade filter for review loads. It is null until loadReviewsWithFilter receives grades and is
     * then kept for later page loads.
     */
    private var gradesSelected : List<Int>? = null

    /**
     * Stays true until the remote config read in init returns.
     * handleAvailabilityUpdateWithNotification checks it.
     */
    private var productNotificationEnabled: Boolean = true

    var cardName: String = ""
    var cardContent: String = ""

    var colorVariantPositionViewState: Parcelable? = null

    /**
     * Page of reviews last requested. It starts at 1, loadMoreReviews raises it, and
     * loadReviewsWithFilter resets it to 1.
     */
    private var pageNumberReview = 1
    /**
     * Sort key sent with every review load. It changes only when loadReviewsWithFilter gets a
     * non-null sort.
     */
    private var sortTypeSelected = OpinionSortType.ExternalUpdatedAtDesc.type

    /**
     * Reads the remote flag once per model instance. A product load that reaches the notification
     * step before this returns uses the default true.
     */
    init {
        viewModelScope.launch {
            productNotificationEnabled =
                remoteConfigParametersUseCase.getBooleanSuspend(
                    "isProductNotificationEnabled"
                )
        }
    }


    /**
     * Starts a full load when no product is loaded yet or when an id is passed. Otherwise it
     * returns the existing LiveData with no network work. Passing the same id again reloads
     * everything. With no argument and no stored id, only the progress flag and the delivery tiles
     * start.
     */
    fun getProduct(productId: Int? = null): MutableLiveData<Product> {
        if (liveDataProduct.value == null || productId != null) {
            progressLiveData.postValue(true)
            // A null argument keeps the stored id, so the block below can reuse it.
            if (productId != null) {
                this.productId = productId
            }
            // Delivery tiles do not depend on the product id, so they load alongside the product
            // download rather than after it.
            loadDeliveryDetails()
            this.productId?.run {
                favoriteHelper.updateItemStatus(this)
                // Rich content and the product card load in separate coroutines, so either may
                // finish first. The newer rich-content path only sets its flag, so its row shows
                // at the next rebuild triggered by another loader.
                getRichContent(this)
                downloadData(this)
            }
        }

        return liveDataProduct
    }

    private suspend fun updateProductAvalibilty() {
        // Sends 0 when no id is stored.
        productAvailability = productDetailsUseCase.loadProductAvailability(productId ?: 0)
    }

    /**
     * Fetches the date when availability was last updated, using the availability shop.
     */
    private suspend fun updateAvailabilityUpdateDate() {
        val currentShopId = deliveryHelper.getAvailabilityShopNumber()
        // Logged-out users have no server basket, so a one-item basket with this product and
        // quantity 1 is sent instead. Logged-in users query their own basket for the shop. A
        // logged-out user with no stored id makes no request.
        val response = if (!loginHelper.isLoged) {
            productId?.let {
                customerBasketAvailabilityDao.getCustomerBasketAvailability(
                    BodyCustomerBasketAvailability(listOf(CustomerBasketAvailability(it, 1))),
                    currentShopId)
            }
        } else {
            customerBasketAvailabilityDao.getCustomerBasketAvailability(currentShopId)
        }
        // A failed or absent response leaves the previous date in place.
        if (response?.isSuccessful == true) {
            response.body()?.let { availabilityUpdatedOn = it.availabilityUpdatedOn }
        }
    }

    /**
     * Stores the delivery tiles and rebuilds right away. A null argument clears the tiles from the
     * next list.
     */
    private fun updateProductShipment(productTile: ProductTiles?) {
        productDelivery = productTile
        sortValues()
    }

    /**
     * Rebuilds from the current fields without any network call.
     */
    fun reload() {
        sortValues()
    }

    /**
     * Runs asynchronously, so the header is replaced only after the regulations link call returns.
     * A rebuild that runs before then still shows the previous header. If the link call throws,
     * the header is still built, with a null promotion link.
     */
    fun addHeader(product: Product?, productRatings: ProductRatings?) {
        viewModelScope.launch{
            val regulationUrl =
                try {
                    regulationsLinkDownloadUseCase.getRegulationsLink("7c42fcd6-65b5-4680-8d7f-989250931876")
                } catch (ex: Exception) {
                    null
                }
            header = arrayListOf(
                ProductRecyclerModel(
                    productRecyclerViewType = ProductRecyclerViewTypes.HEADER,
                    product = product,
                    promotionLinkUrl = regulationUrl,
                    productRatings = productRatings
                )
            )
        }
    }

    /**
     * Sorts the product's additions by type into five HTML sections. Each non-empty section
     * becomes one row followed by a separator, in this order: description, atmosphere, components,
     * nutrition, additional information. Sections with no matching additions produce no row, and
     * types without a branch are ignored.
     */
    fun addAdditions(additionsRaw: List<Additional>) {
        additionals = arrayListOf()
        html_description = ""
        html_components = ""
        html_additional_informations = ""
        html_feelAtmosphere = ""
        htmlNutrition = ""

        val additions = additionsRaw.toMutableList()
        additions.swapElementsIfWrongOrder(AdditionalTypes.CHARACTER_COMPONENTS, AdditionalTypes.NUTRITIONAL_VALUES_ANNOTATED)

        // Holds the title of the last atmosphere addition seen. It becomes the atmosphere row
        // title.
        var brand: String? = null
        for (add in additions) {
            when (add.type) {
                // Special-product and plain text additions share the description section and are
                // appended in list order.
                AdditionalTypes.SPECIAL_PRODUCT -> html_description += add.html + "</br>"
                AdditionalTypes.TEXT -> html_description += add.html + "</br>"
                AdditionalTypes.FEEL_ATMOSPHERE_DESCRIPTION -> {
                    html_feelAtmosphere += add.html + "</br>"
                    brand = add.title
                }
                AdditionalTypes.CHARACTER_COMPONENTS -> html_components += add.html + "</br>"
                AdditionalTypes.MANUFACTURER_ADDRESS -> {
                    // A null or blank title falls back to the localized manufacturer and
                    // distributor label. Either way the title is uppercased in the device locale
                    // and shown in bold above the address.
                    val addressTitle = if (!add.title.isNullOrBlank()) {
                        add.title
                    } else {
                        context.getString(R.string.product_addressManufacturerAndDistributor)
                    }
                    html_additional_informations +=
                        "<b>" + addressTitle!!.uppercase(Locale.getDefault()) + "</b>" + "<br>" + add.html + "</br>"
                }
                AdditionalTypes.PREPARATION_AND_USE -> {
                    // Preparation and safety sections use fixed localized headings, uppercased and
                    // bold, placed before the addition's own HTML.
                    html_additional_informations +=
                        "<b>" + context.getString(R.string.product_preparationAndUse)
                            .uppercase(Locale.getDefault()) + "</b></br>" + add.html + "</br>"
                }
                AdditionalTypes.SAFETY_WARNING -> {
                    html_additional_informations +=
                        "<b>" + context.getString(R.string.product_safetyWarning)
                            .uppercase(Locale.getDefault()) + "</b></br>" + add.html + "</br>"
                }
                AdditionalTypes.NUTRITIONAL_VALUES_ANNOTATED -> {
                    // Builds one HTML table. Each inner list of the addition's table becomes a row
                    // and each entry a header cell. Empty or null entries become empty cells, so
                    // columns stay aligned. For example, ["Energy", "", "100 kcal"] gives
                    // <tr><th>Energy</th><th></th><th>100 kcal</th></tr>. The addition's own HTML
                    // follows the table.
                    htmlNutrition += "<table>"
                    add.table?.forEach {
                        htmlNutrition += "<tr>"

                        it.indices.forEach { ind ->
                            if (TextUtils.isEmpty(it.getOrNull(ind))) {
                                htmlNutrition += "<th></th>"
                            } else {
                                htmlNutrition += "<th>" + it[ind] + "</th>"
                            }
                        }

                        htmlNutrition += "</tr>"
                    }
                    // The table tags are written even when the table is null, so any nutrition
                    // addition yields a nutrition row.
                    htmlNutrition += "</table></br>"
                    htmlNutrition += add.html + "</br>"
                }
                else -> {

                }
            }
        }

        // Each section that received text is added with a separator after it. Besides its HTML,
        // the atmosphere row carries the brand title, and the atmosphere, components, nutrition
        // and additional-information rows carry the special-promotion flag.
        if (html_description.isNotEmpty()) {
            additionals += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.ADDITION_DESCRIPTION,
                productRecyclerViewAddition = ProductRecyclerViewAddition(html = html_description)
            )

            additionals += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.SEPARATOR
            )
        }


        if (html_feelAtmosphere.isNotEmpty()) {
            additionals += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.FEEL_ATMOSPHERE_DESCRIPTION,
                productRecyclerViewAddition = ProductRecyclerViewAddition(html = html_feelAtmosphere),
                hasSpecialPromotion = hasSpecialPromotion,
                title = brand
            )

            additionals += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.SEPARATOR
            )
        }

        if (html_components.isNotEmpty()) {
            additionals += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.ADDITION_COMPONENTS,
                productRecyclerViewAddition = ProductRecyclerViewAddition(
                    html = html_components
                ),
                hasSpecialPromotion = hasSpecialPromotion
            )

            additionals += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.SEPARATOR
            )
        }

        if (htmlNutrition.isNotEmpty()) {
            additionals += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.ADDITION_NUTRITION,
                productRecyclerViewAddition = ProductRecyclerViewAddition(
                    html = htmlNutrition
                ),
                hasSpecialPromotion = hasSpecialPromotion
            )

            additionals += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.SEPARATOR
            )
        }

        if (html_additional_informations.isNotEmpty()) {
            additionals += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.ADDITIONAL_INFORMATION,
                productRecyclerViewAddition = ProductRecyclerViewAddition(
                    html = html_additional_informations
                ),
                hasSpecialPromotion = hasSpecialPromotion
            )

            additionals += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.SEPARATOR
            )
        }
    }

    /**
     * Stores a slider row in the slot for its type, each with a fixed title. An empty list changes
     * nothing, so the slot keeps any earlier value.
     */
    fun addSlider(
        productSliderTypes: ProductSliderTypes,
        productsList: List<SliderProduct>,
        title: String? = null
    ) {
        if (productsList.isNotEmpty()) {
            // Basket icons are set before the row is stored, so the first build that includes this
            // slider already shows them.
            addBasketStateForNonInSpopProducts(productsList)
            when (productSliderTypes) {
                ProductSliderTypes.ALSO_IN_PROMOTION -> {
                    alsoInPromotion = ProductRecyclerModel(
                        productRecyclerViewType = ProductRecyclerViewTypes.SLIDER,
                        productRecyclerViewSlider = ProductRecyclerViewSlider(
                            title = "W promocji także",
                            products = productsList,
                            productSliderTypes = ProductSliderTypes.ALSO_IN_PROMOTION
                        )
                    )
                }

                ProductSliderTypes.SPECIAL_PRODUCTS -> {
                    specialProducts = ProductRecyclerModel(
                        productRecyclerViewType = ProductRecyclerViewTypes.SLIDER,
                        productRecyclerViewSlider = ProductRecyclerViewSlider(
                            title = "Wyjątkowy produkt",
                            products = productsList,
                            productSliderTypes = ProductSliderTypes.SPECIAL_PRODUCTS
                        )
                    )
                }

                ProductSliderTypes.PREMIERES -> {
                    premieres = ProductRecyclerModel(
                        productRecyclerViewType = ProductRecyclerViewTypes.SLIDER,
                        productRecyclerViewSlider = ProductRecyclerViewSlider(
                            title = "Nowości",
                            products = productsList,
                            productSliderTypes = ProductSliderTypes.PREMIERES
                        )
                    )
                }

                ProductSliderTypes.ALSO_BOUGHT -> {
                    alsoBought = ProductRecyclerModel(
                        productRecyclerViewType = ProductRecyclerViewTypes.SLIDER,
                        productRecyclerViewSlider = ProductRecyclerViewSlider(
                            title = "Kupowane także",
                            products = productsList,
                            productSliderTypes = ProductSliderTypes.ALSO_BOUGHT
                        )
                    )
                }

                ProductSliderTypes.SIMILAR_PRODUCTS -> {
                    similarProducts = ProductRecyclerModel(
                        productRecyclerViewType = ProductRecyclerViewTypes.SLIDER,
                        productRecyclerViewSlider = ProductRecyclerViewSlider(
                            title = "Powiązane produkty",
                            products = productsList,
                            productSliderTypes = ProductSliderTypes.SIMILAR_PRODUCTS
                        )
                    )
                }

                ProductSliderTypes.LINE_PRODUCTS -> {
                    lineProducts = ProductRecyclerModel(
                        productRecyclerViewType = ProductRecyclerViewTypes.SLIDER,
                        productRecyclerViewSlider = ProductRecyclerViewSlider(
                            title = "Więcej z tej linii",
                            products = productsList,
                            productSliderTypes = ProductSliderTypes.LINE_PRODUCTS
                        )
                    )
                }

                ProductSliderTypes.OTHER_BRANDS -> {
                    // The title ends with the last dash-separated part of the first product's
                    // category. For example, a category of Food-Snacks puts Snacks at the end of
                    // the title.
                    val name =
                        "Więcej z kategorii ${
                            productsList[0].category?.split("-")?.last()
                        }"
                    otherBrands = ProductRecyclerModel(
                        productRecyclerViewType = ProductRecyclerViewTypes.SLIDER,
                        productRecyclerViewSlider = ProductRecyclerViewSlider(
                            title = name,
                            products = productsList,
                            productSliderTypes = ProductSliderTypes.OTHER_BRANDS
                        )
                    )
                }

                ProductSliderTypes.SAME_BRAND -> {
                    // The caller's slider name wins. Otherwise the first product's brand forms the
                    // title, and with no brand the title is empty.
                    val name = title ?: productsList.firstOrNull()?.brand?.let { "Więcej od $it" } ?: ""
                    sameBrand = ProductRecyclerModel(
                        productRecyclerViewType = ProductRecyclerViewTypes.SLIDER,
                        productRecyclerViewSlider = ProductRecyclerViewSlider(
                            title = name,
                            products = productsList,
                            productSliderTypes = ProductSliderTypes.SAME_BRAND
                        )
                    )
                }
            }
        }
    }

    /**
     * Unless the delivery type is in-shop, sets each product's icon from its own availability.
     * Available shows the icon, not-available-online gets its own state, and any other value hides
     * it. For in-shop delivery the icons are left as received.
     */
    private fun addBasketStateForNonInSpopProducts(productsList: List<SliderProduct>) {
        productsList.forEach { sliderProduct ->
            if (deliveryHelper.getDeliveryType() != DeliveryType.InShop) {
                sliderProduct.basketIconState = when (sliderProduct.availability) {
                    Availability.AVAILABLE -> BasketIconState.SHOW_ICON
                    Availability.NOT_AVAILABLE_ONLINE -> BasketIconState.NO_AVAILABLE_ONLINE
                    else -> BasketIconState.HIDE
                }
            }
        }
    }

    /**
     * Replaces the opinion group with a single OPINION row carrying the first rating and the
     * review page. First it applies the logged-in user's locally saved votes to the matching
     * reviews.
     */
    fun addOpinion(
        productRatingsResponse: ProductRatingsResponse?,
        productReviewsResponse: ProductReviewsResponse?
    ) {
        val productRating = productRatingsResponse?.productRatings?.firstOrNull()

        val userReviews = getUserReviews()

        if (userReviews.isNotEmpty()) {
            productReviewsResponse
                ?.productsReviewsItems
                ?.forEach { pr ->
                    val userReview = userReviews.firstOrNull { pr.reviewId == it.reviewId }
                    userReview?.let {
                        pr.upVoted = it.voteUp
                        pr.downVoted = it.voteDown

                        // If the server count is still 0 but the user voted, the count is raised
                        // to 1 so the shown count agrees with the marked vote. For example, a
                        // saved up vote on a review with 0 up votes shows 1.
                        if (it.voteUp && pr.upVotes == 0) {
                            pr.upVotes = 1
                        }

                        if (it.voteDown && pr.downVotes == 0) {
                            pr.downVotes = 1
                        }
                    }
                }
        }

        opinions = arrayListOf()

        opinions += ProductRecyclerModel(
            productRecyclerViewType = ProductRecyclerViewTypes.OPINION,
            productRatings = productRating,
            productReviewsResponse = productReviewsResponse
        )
    }

    /**
     * Uses postValue so background callers can rebuild. When several rebuilds happen before the
     * main thread runs, observers receive only the last list.
     */
    private fun sortValues() {
        val listSort = createProductRecyclerList()

        liveRecyclerModel.postValue(listSort)
    }

    /**
     * The row order is fixed: header, seasonal promotion, CMP promotion, tags, availability,
     * delivery, other-brands slider, rich content, additions, opinions, promotion slider, and then
     * the special, premieres, similar, also-bought, same-brand and line sliders. The availability
     * and delivery rows are always added, even before their data arrives.
     */
    private fun createProductRecyclerList(): MutableList<ProductRecyclerModel> {
        val listSort = arrayListOf<ProductRecyclerModel>()
        listSort.addAll(header)
        // Only the first seasonal promotion that has attributes counts, and only its first
        // attribute's text is shown.
        liveDataProduct.value?.promotions?.firstOrNull {
            it.type == Promotions.SEASONAL && !it.attributes.isNullOrEmpty()
        }?.let { promotion ->
            listSort += ProductRecyclerModel(productRecyclerViewType = ProductRecyclerViewTypes.SEASONAL_PROMOTION, cmpDescription = promotion.attributes?.firstOrNull()?.text)
        }
        // A null or blank CMP description adds no row.
        liveDataProduct.value?.cmpDescription?.let { cmpDescription ->
            if (!cmpDescription.isBlank()) {
                listSort += ProductRecyclerModel(productRecyclerViewType = ProductRecyclerViewTypes.CMP_PROMOTION, cmpType = liveDataProduct.value?.cmpType, cmpDescription = liveDataProduct.value?.cmpDescription)
            }
        }

        // A non-null tag list adds the row even when the list is empty.
        tagGroups?.let {
            listSort += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.PRODUCT_TAGS,
                tagGroups = it)
        }

        listSort += ProductRecyclerModel(
            productRecyclerViewType = ProductRecyclerViewTypes.AVAILABILITY,
            product = liveDataProduct.value,
            productAvailability = productAvailability,
            productShelves = productShelves,
            delivery = productDelivery,
            productOnStock = productOnStock,
            isProductNotificationSet = notificationState.value ?: false,
            isProductNotificationEnabled = productNotificationEnabled,
            availabilityUpdatedOn = availabilityUpdatedOn
        )

        listSort += ProductRecyclerModel(
            productRecyclerViewType = ProductRecyclerViewTypes.DELIVERY,
            delivery = productDelivery,
            productOnStock = productOnStock,
            product = liveDataProduct.value
        )

        otherBrands?.run {
            listSort += this
        }

        if (hasRichContent) {
            listSort += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.RICH_CONTENT
            )

            listSort += ProductRecyclerModel(
                productRecyclerViewType = ProductRecyclerViewTypes.SEPARATOR
            )
        }


        if (additionals.isNotEmpty()) {
            listSort.addAll(additionals)
        }

        if (opinions.isNotEmpty()) {
            listSort.addAll(opinions)
        }

        // The also-in-promotion slider needs both a promotion price and a filled slot, and it gets
        // its own separator.
        if (hasPromotion()) {
            alsoInPromotion?.run {
                listSort += this

                listSort += ProductRecyclerModel(
                    productRecyclerViewType = ProductRecyclerViewTypes.SEPARATOR
                )
            }
        }

        specialProducts?.run {
            listSort += this
        }

        premieres?.run {
            listSort += this
        }

        similarProducts?.run {
            listSort += this
        }

        alsoBought?.run {
            listSort += this
        }

        sameBrand?.run {
            listSort += this
        }

        lineProducts?.run {
            listSort += this
        }

        return listSort
    }

    private fun hasPromotion(): Boolean {
        // True whenever the old price differs from 0.0, which also holds when no product is
        // loaded.
        return liveDataProduct.value?.oldPrice != 0.0
    }

    /**
     * Loads the product card and then everything derived from it, strictly in sequence inside one
     * coroutine. Any exception stops the sequence, is logged, and clears the progress flag,
     * keeping whatever fields were already set.
     */
    private fun downloadData(productId: Int) {
        viewModelScope.launch {
            try {
                val responseProduct = productDaoV5.getProductCard(productId)
                // Direct assignment works because viewModelScope runs on the main dispatcher. The
                // value is set before the null check, so a missing body stores null, and a later
                // getProduct without an id loads again.
                liveDataProduct.value = responseProduct.body()

                val product = responseProduct.body() ?: run {
                    progressLiveData.postValue(false)
                    return@launch
                }

                // The flag is set before addAdditions runs so the addition rows carry it. It is
                // reset for each loaded product.
                hasSpecialPromotion = false
                // The flag is true when at least one promotion is of the special type.
                for (promotion in product.promotions) {
                    if (promotion.type == Promotions.SPECIAL)
                        hasSpecialPromotion = true
                }

                // Product details use the virtual shop number, while shelves, availability and
                // notifications use the availability shop.
                val currentShopId = deliveryHelper.getVirtualShopNumber()
                // One call returns ratings, reviews, additions, availability, tags and slider
                // lists. Each non-null part is stored below, and a null part leaves the earlier
                // value.
                val results = productDetailsUseCase.invokeCoroutines(product, currentShopId)
                addHeader(product, results.productRatings?.productRatings?.firstOrNull())
                results.additionals?.let { addAdditions(it) }
                addOpinion(results.productRatings, results.productReviewsResponse)
                results.productAvailable?.let { productAvailability = it }
                results.tags?.let { tagGroups = it }
                results.lineProducts?.let { addSlider(ProductSliderTypes.LINE_PRODUCTS, it) }
                results.otherBrandsProducts?.let {
                    addSlider(
                        ProductSliderTypes.OTHER_BRANDS,
                        it
                    )
                }
                results.recommendedProducts?.let {
                    addSlider(ProductSliderTypes.SAME_BRAND, it.products, it.sliderName)
                }
                // Each of these steps may read fields set by the ones before it. Several also
                // rebuild or refresh on their own, and the final sortValues makes sure the last
                // list includes all of them.
                getProductShelves()
                updateProductAvalibilty()
                handleAvailabilityUpdateWithNotification()
                updateAvailabilityUpdateDate()
                loadProductStock()
                loadSelectedProductAvailability()
                sortValues()
                progressLiveData.postValue(false)
            } catch (e: Exception) {
                Timber.w(e)
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * After the server accepts a down vote, updates the matching review in the opinion row. It
     * marks the review down-voted and adds one down vote, and if the review was up-voted it
     * removes that up vote. For example, 3 up and 1 down with an earlier up vote becomes 2 up and
     * 2 down. The new state is saved for the user and the list is rebuilt. A rejected vote changes
     * nothing.
     */
    fun reviewsDownVote(product: ProductReviewItem) {
        viewModelScope.launch {
            val isSuccess = productDetailsUseCase.reviewsDownVote(product.reviewId)
            if (isSuccess) {
                opinions
                    .firstOrNull { it.productRecyclerViewType == ProductRecyclerViewTypes.OPINION }
                    ?.let {
                        val pr = it.productReviewsResponse
                            ?.productsReviewsItems
                            ?.firstOrNull { p ->
                                p.reviewId == product.reviewId
                            }
                        pr?.let {
                            it.downVoted = true
                            it.downVotes++

                            if (it.upVoted) {
                                it.upVoted = false
                                it.upVotes--
                            }

                            saveUserReviews(
                                UserReview(
                                    product.reviewId,
                                    false,
                                    true
                                )
                            )
                        }


                        sortValues()
                    }
            }
        }
    }

    /**
     * Mirror of reviewsDownVote. On success it marks the review up-voted and adds one up vote,
     * withdraws an existing down vote, saves the state and rebuilds. For example, 2 up and 4 down
     * with an earlier down vote becomes 3 up and 3 down.
     */
    fun reviewsUpVote(product: ProductReviewItem) {
        viewModelScope.launch {
            val isSuccess = productDetailsUseCase.reviewsUpVote(product.reviewId)
            if (isSuccess) {
                opinions
                    .firstOrNull { it.productRecyclerViewType == ProductRecyclerViewTypes.OPINION }
                    ?.let {
                        val pr = it.productReviewsResponse
                            ?.productsReviewsItems
                            ?.firstOrNull { p ->
                                p.reviewId == product.reviewId
                            }
                        pr?.let {
                            it.upVoted = true
                            it.upVotes++

                            if (it.downVoted) {
                                it.downVoted = false
                                it.downVotes--
                            }

                            saveUserReviews(
                                UserReview(
                                    product.reviewId,
                                    true,
                                    false
                                )
                            )
                        }

                        sortValues()
                    }
            }
        }
    }

    /**
     * Saved votes are keyed by user id. Logged-out users get an empty list, so no local marks are
     * applied to reviews.
     */
    fun getUserReviews(): List<UserReview> {
        if (!loginHelper.isLoged)
            return emptyList()

        val userId = loginHelper.userId
        return preferencesHelper
            .userReviews[userId] ?: emptyList()
    }

    /**
     * Copies the stored map and the user's list, then either replaces the flags of the entry for
     * the same review id or appends a new one. The whole map is written back, so each user keeps
     * one entry per review. Errors are logged, and that vote then remains unsaved.
     */
    private fun saveUserReviews(userReview: UserReview) {
        try {
            val userId = loginHelper.userId
            val userReviews = preferencesHelper.userReviews.toMutableMap()
            val reviewList = (userReviews[userId] ?: emptyList()).toMutableList()
            val localReview = reviewList.find { it.reviewId == userReview.reviewId }
            if (localReview != null) {
                localReview.voteUp = userReview.voteUp
                localReview.voteDown = userReview.voteDown
            } else {
                reviewList.add(userReview)
            }
            userReviews[userId] = reviewList

            preferencesHelper.userReviews = userReviews
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Requests the next page with the current sort and grade filter, then appends its reviews to
     * those already shown. The page number is raised before the call and lowered again when the
     * call returns null, so the same page is requested next time.
     */
    fun loadMoreReviews() {
        pageNumberReview++

        viewModelScope.launch {
            val reviewResponse = productDetailsUseCase.loadReviews(
                productId ?: 0,
                pageNumberReview,
                sortTypeSelected,
                gradesSelected
            )

            if (reviewResponse == null) pageNumberReview--
            if (reviewResponse != null) {
                opinions
                    .firstOrNull { it.productRecyclerViewType == ProductRecyclerViewTypes.OPINION }
                    ?.let {
                        // The new response object replaces the old one but carries the combined
                        // list. Any other response fields therefore come from the latest page.
                        val newListReviews = (it.productReviewsResponse?.productsReviewsItems ?: emptyList()) +
                                    reviewResponse.productsReviewsItems
                        reviewResponse.productsReviewsItems = newListReviews
                        it.productReviewsResponse = reviewResponse

                        val userReviews = getUserReviews()
                        if (userReviews.isNotEmpty()) {
                            // Saved votes are applied over the whole combined list, including
                            // reviews that were already marked.
                            reviewResponse.productsReviewsItems.forEach { pr ->
                                val userReview = userReviews.firstOrNull { pr.reviewId == it.reviewId }
                                userReview?.let { ur ->
                                    pr.upVoted = ur.voteUp
                                    pr.downVoted = ur.voteDown

                                    if (ur.voteUp && pr.upVotes == 0) {
                                        pr.upVotes = 1
                                    }

                                    if (ur.voteDown && pr.downVotes == 0) {
                                        pr.downVotes = 1
                                    }
                                }
                            }
                        }

                        sortValues()
                    }
            }
        }
    }

    /**
     * Goes back to page one with the current sort and grade filter, dropping the appended pages.
     */
    fun hideMoreReviews() {
        loadReviewsWithFilter(null, null)
    }

    /**
     * A null argument keeps the previous sort or grades. Every call restarts at page one and
     * replaces the shown reviews with that page, with saved votes applied, and a null response
     * leaves the row as it was.
     */
    fun loadReviewsWithFilter(
        sort: String? = null,
        grades: List<Int>? = null
    ) {
        sort?.let {
            sortTypeSelected = it
        }

        grades?.let {
            gradesSelected = it
        }

        pageNumberReview = 1

        viewModelScope.launch {
            val reviewResponse = productDetailsUseCase.loadReviews(
                productId ?: 0,
                pageNumberReview,
                sortTypeSelected,
                gradesSelected
            )

            reviewResponse?.let {
                opinions
                    .firstOrNull { it.productRecyclerViewType == ProductRecyclerViewTypes.OPINION }
                    ?.let { opinion ->
                        opinion.productReviewsResponse = reviewResponse

                        val userReviews = getUserReviews()
                        if (userReviews.isNotEmpty()) {
                            reviewResponse.productsReviewsItems.forEach { pr ->
                                val userReview = userReviews.firstOrNull { pr.reviewId == it.reviewId }
                                userReview?.let { ur ->
                                    pr.upVoted = ur.voteUp
                                    pr.downVoted = ur.voteDown

                                    if (ur.voteUp && pr.upVotes == 0) {
                                        pr.upVotes = 1
                                    }

                                    if (ur.voteDown && pr.downVotes == 0) {
                                        pr.downVotes = 1
                                    }
                                }
                            }
                        }

                        sortValues()
                    }
            }
        }
    }

    /**
     * Copies the withdrawn-review display flag onto the stored review with the same id. It does
     * not rebuild the list, so the change appears at the next rebuild.
     */
    fun setWithdrawnReview(product: ProductReviewItem) {
       opinions.firstOrNull { it.productRecyclerViewType == ProductRecyclerViewTypes.OPINION }
           ?.productReviewsResponse?.productsReviewsItems
           ?.find { product.reviewId == it.reviewId }
           ?.apply {
               isShowWithdrawnReview = product.isShowWithdrawnReview
           }
    }

    /**
     * Maps the shown product's availability to the basket icon. For AVAILABLE, the icon depends on
     * the online stock: a positive available quantity shows it, while zero or missing stock data
     * gives NO_STOCK. Availability values without a branch, or no product, post nothing.
     */
    private fun loadSelectedProductAvailability() {
        liveDataProduct.value?.availability?.run {
            when (this) {
                Availability.AVAILABLE -> {
                    viewModelScope.launch {
                        val isProductAvailable = productOnStock?.run {
                            availableQuantity > 0
                        } ?: false

                        val state = if (isProductAvailable) {
                            BasketIconState.SHOW_ICON
                        } else {
                            BasketIconState.NO_STOCK
                        }

                        basketState.postValue(state)
                    }
                }

                Availability.NOT_AVAILABLE_ONLINE -> basketState.postValue(BasketIconState.NO_AVAILABLE_ONLINE)
                Availability.UPCOMING -> basketState.postValue(BasketIconState.HIDE)
            }
        }
    }

    /**
     * Updates the basket icon, builds a fresh row list and passes it on for slider availability.
     * That list is posted only after availability returns.
     */
    private fun refreshStocks() {
        val currentShopId = deliveryHelper.getAvailabilityShop()
        loadSelectedProductAvailability()
        val products = createProductRecyclerList()
        refreshStocks(currentShopId, products)
    }

    fun setNotificationState(state: Boolean) {
        notificationState.postValue(state)
    }

    /**
     * Collects the ids of every slider product in the rows and asks for their availability in one
     * call for the given shop. Online and in-shop levels and a basket icon are written back onto
     * each matching product before the same list is posted. The first courier shop supplies the
     * online level, and the first non-courier shop supplies the shop level. The icon shows only
     * when the product is available online and is not marked NOT_AVAILABLE_ONLINE.
     */
    private fun refreshStocks(shopNumber: Int, products: List<ProductRecyclerModel>) {
        if (products.isEmpty()) return

        val productsId = arrayListOf<Int>()

        products.forEach {
            val recommendedProducts = it.productRecyclerViewSlider?.products
            val ids = recommendedProducts
                ?.map { p -> p.id } ?: emptyList()
            productsId.addAll(ids)
        }

        viewModelScope.launch {
            val responses = loadProductsUseCase.invokeAvailability(
                productsId,
                shopNumber
            )

            responses.forEach { productsAvailability ->
                products.forEach { productRecyclerModel ->
                    productRecyclerModel.productRecyclerViewSlider?.products?.firstOrNull { sliderProduct ->
                        sliderProduct.id == productsAvailability.productId
                    }?.let { sliderProduct ->
                        sliderProduct.onlineAvailability = productsAvailability.shops
                            .firstOrNull { pr -> pr.isCourierShop }?.availabilityLevel?.availabilityLevel
                        sliderProduct.shopAvailability = productsAvailability.shops
                            .firstOrNull { pr -> !pr.isCourierShop }?.availabilityLevel?.availabilityLevel
                        sliderProduct.basketIconState = if (sliderProduct.isAvailableOnline() &&
                            sliderProduct.availability != Availability.NOT_AVAILABLE_ONLINE) {
                            BasketIconState.SHOW_ICON
                        } else {
                            BasketIconState.HIDE
                        }
                    }
                }
            }

            // Slider rows in this list are the same objects held in the slider slots, so these
            // product updates also survive later rebuilds.
            liveRecyclerModel.postValue(products)
        }
    }

    //region Rich Content---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private fun getRichContent(productId: Int) {
        // Uses the newer endpoint when the remote flag is on, and falls back to the older one when
        // the newer call is unsuccessful. An exception from either path clears the rich-content
        // flag.
        viewModelScope.launch {
            try {
                 if (remoteConfigParametersUseCase.getBooleanSuspend("newRichContentEnable", false)){
                     fetchNewRichContent(productId)
                 } else {
                     fetchOldRichContent(productId)
                }
            } catch (ex: Exception) {
                hasRichContent = false
                Timber.w(ex)
            }
        }
    }

    private suspend fun fetchNewRichContent(productId: Int) {
        // A successful status alone sets both flags. The body is not inspected and no rebuild
        // starts here.
        val esRichContentCall = productDaoV5.getRichContentProduct(productId)
        if (esRichContentCall.isSuccessful){
            hasRichContent = true
            hasNewRichContent = true
        } else {
            fetchOldRichContent(productId)
        }
    }

    private suspend fun fetchOldRichContent(productId: Int) {
        val richContent = productDaoV5.getRichContentV5Async(productId)
        // Shows rich content only when the body carries non-empty HTML, and then rebuilds. A
        // successful response without HTML leaves the flag unchanged, while an unsuccessful one
        // clears it.
        if (richContent.isSuccessful) {
            richContent.body()?.let { body ->
                body.data?.html?.takeIf { it.isNotEmpty() }?.let { html ->
                    hasRichContent = true
                    sortValues()
                }
            }
        } else {
            hasRichContent = false
        }
    }
    //endregion Rich Content------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private suspend fun getProductShelves() {
        // Asks for the shelves of this single product in the availability shop, sending 0 when no
        // id is stored. await suspends until the response arrives, and a failure propagates to the
        // caller's catch block.
        val id = listOf(productId ?: 0)

        val productsItemBody = ProductsItemBody(id)

        val response =
            shopDaoV5.getShelvesAsync(deliveryHelper.getAvailabilityShopNumber(), productsItemBody)
        productShelves = response.await().products
    }

    /**
     * Public suspend entry that refreshes only the availability-related data. It does nothing when
     * the id is 0, the availability shop number is 0, or no product is loaded. Unlike
     * downloadData, it ends with refreshStocks, so sliders get fresh availability. Exceptions are
     * logged and clear the progress flag.
     */
    suspend fun loadProductAvailabilityData() {

        if ((productId == 0 && productId != null) || deliveryHelper.getAvailabilityShopNumber() == 0 || liveDataProduct.value == null)
            return

        try {
            progressLiveData.postValue(true)
            getProductShelves()
            updateProductAvalibilty()
            handleAvailabilityUpdateWithNotification()
            updateAvailabilityUpdateDate()
            refreshStocks()
            progressLiveData.postValue(false)
        } catch (ex: Exception) {
            Timber.d(ex)
            progressLiveData.postValue(false)
        }
    }

    private fun handleAvailabilityUpdateWithNotification() {
        // The notification state is looked up only for logged-in users while the feature flag is
        // on. Otherwise the list is rebuilt directly.
        if (loginHelper.isLoged && productNotificationEnabled) {
            isProductNotifyEnabled()
        } else sortValues()
    }

    /**
     * Matches the current product against the user's notification list. The sku and shop id are
     * compared after removing quote characters, and a shop id reading null never matches. For
     * example, a sku of "123" with quotes matches product 123. On success only notificationState
     * is posted, and the AVAILABILITY row reads it at the next rebuild. Only a failure rebuilds
     * the list here.
     */
    private fun isProductNotifyEnabled() {
        viewModelScope.launch {
            try {
                val response = IxleraHelper.loadNotificationProducts()

                val notifyProduct =
                    response.content.products.firstOrNull { notifyProduct ->
                        notifyProduct.sku.replace("\"",
                            "") == productId.toString()
                                && notifyProduct.shopId.replace("\"", "") != "null"
                                && notifyProduct.shopId.replace("\"",
                            "") == deliveryHelper.getAvailabilityShopNumber().toString()
                    }
                //Logic for product notify
                notificationState.postValue(notifyProduct != null)

            } catch (ex: Exception) {
                sortValues()
                Timber.w(ex)
            }
        }
    }

    private fun loadDeliveryDetails() {
        viewModelScope.launch {
            try {
                // A thrown error is only logged and keeps the previous tiles. An unsuccessful
                // response clears them, and a successful response without a body changes nothing.
                val result = deliveryDaoV5.getProductTiles()

                if (result.isSuccessful) {
                    result.body()?.let {
                        updateProductShipment(it.data as ProductTiles?)
                    }
                } else updateProductShipment(null)

            } catch (ex: Exception) {
                Timber.d(ex)
            }
        }
    }

    /**
     * Skips the stock request for an id of 0, no virtual shop, no loaded product, or an upcoming
     * product, keeping the previous stock value. Otherwise it stores the online stock and
     * refreshes the basket icon and slider availability. Errors are logged and the stored stock is
     * left as it was.
     */
    private suspend fun loadProductStock() {
        val currentShopId = deliveryHelper.getVirtualShopNumber()

        if ((productId == 0 && productId != null) || currentShopId == 0 || liveDataProduct.value == null || liveDataProduct.value?.availability == Availability.UPCOMING)
            return

        try {
            val stock = productDetailsUseCase.loadProductOnlineStock(
                productId ?: 0,
                currentShopId
            )

            productOnStock = stock
            refreshStocks()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
}
