package pl.com.ralmetra.centauros.basic.webApi.dao

import kotlinx.coroutines.Deferred
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.category.model.BrandSlider
import pl.com.ralmetra.centauros.category.model.Filter
import pl.com.ralmetra.centauros.category.model.NavigationItem
import pl.com.ralmetra.centauros.category.model.TagCategory
import pl.com.ralmetra.centauros.categoryV6.model.AdditionalCategoryResponse
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.categoryV6.model.BrandGroupResponse
import pl.com.ralmetra.centauros.categoryV6.model.BrandSliderResponse
import pl.com.ralmetra.centauros.categoryV6.model.BrandTopResponse
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.ingredients.model.IngredientResponse
import pl.com.ralmetra.centauros.productV2.model.Additional
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.RichContent
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productV2.model.SliderRecommended
import pl.com.ralmetra.centauros.productV2.model.SurveyResults
import pl.com.ralmetra.centauros.productV2.model.TagsGroup
import pl.com.ralmetra.centauros.promotion.model.PromotionMetadata
import pl.com.ralmetra.centauros.richContent.data.model.RichContentResponse
import pl.com.ralmetra.centauros.scanner.model.ProductScanner
import pl.com.ralmetra.centauros.search.model.GridProducts
import pl.com.ralmetra.centauros.searchV6.model.GridProductsV2
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths without a leading slash resolve under the base URL's path, while paths starting with "/"
 * resolve from the host root. Adding or dropping that slash changes where the request goes when
 * the base URL has a path segment.
 */
interface ProductDaoV5 {

  companion object {

    /**
     * Item count the slider endpoints request when callers omit quantity. For example,
     * sameBrand/123 is sent as sameBrand/123?quantity=10.
     */
    const val DEFAULT_QUANTITY = 10

  }

  /**
   * Null arguments are left out of the query. Each non-null element of statuses becomes its own
   * repeated parameter, so listOf("A", null, "B") sends statuses=A&statuses=B, and an empty list
   * sends nothing.
   */
  @GET("products/api/Categories")
  fun getCategories(
    @Query("seasonalCampaignId") seasonalCampaignId: String? = null,
    @Query("search") search: String? = null,
    @Query("couponId") couponId: String? = null,
    @Query("statuses") statuses: List<String?>? = null
  ): Call<Category.ListServerResponse>

  /**
   * Same request as getCategories, but the body is returned directly, so a non-2xx status surfaces
   * as an exception rather than as a Response to inspect.
   */
  @GET("products/api/Categories")
  suspend fun getCategoriesAsync(
    @Query("seasonalCampaignId") seasonalCampaignId: String? = null,
    @Query("search") search: String? = null,
    @Query("couponId") couponId: String? = null,
    @Query("statuses") statuses: List<String?>? = null
  ): Category.ListServerResponse

  /**
   * Wrapped in Response so the caller checks the status code; an HTTP error does not throw here.
   */
  @GET("products/v2/api/Sliders/promotionProducts")
  suspend fun getPromotionProducts(
    @Query("shopNumber")
    shopNumber: Int,
    @Query("quantity")
    quantity: Int = DEFAULT_QUANTITY
  ): Response<SliderProduct.Companion.ListServerResponse>

  @GET("products/api/Products/{productId}/additionals")
  suspend fun getAsyncAdditionals(
    @Path("productId")
    productId: Int
  ): BaseServerResponseV5<List<Additional>>

  /**
   * quantity has a default but shopNumber after it does not, so callers skipping quantity must
   * pass shopNumber by name. The same holds for getAsyncOtherBrands and getAsyncLineProducts.
   */
  @GET("products/v2/api/Sliders/sameBrand/{productId}")
  suspend fun getAsyncSameBrand(
    @Path("productId")
    productId: Int,
    @Query("quantity")
    quantity: Int = DEFAULT_QUANTITY,
    @Query("shopNumber")
    shopNumber: Int
  ): BaseServerResponseV5<List<SliderProduct>>

  @GET("products/v2/api/Sliders/otherBrands/{productId}")
  suspend fun getAsyncOtherBrands(
    @Path("productId")
    productId: Int,
    @Query("quantity")
    quantity: Int = DEFAULT_QUANTITY,
    @Query("shopNumber")
    shopNumber: Int
  ): BaseServerResponseV5<List<SliderProduct>>

  @GET("products/v2/api/Sliders/line/{productId}")
  suspend fun getAsyncLineProducts(
    @Path("productId")
    productId: Int,
    @Query("quantity")
    quantity: Int = DEFAULT_QUANTITY,
    @Query("shopNumber")
    shopNumber: Int
  ): BaseServerResponseV5<List<SliderProduct>>

  /**
   * Same endpoint as getRichContentV5. This variant suspends and returns the raw Response, while
   * the other returns a Call that runs only when executed or enqueued.
   */
  @GET("products/api/products/{productId}/additionals/richContent")
  suspend fun getRichContentV5Async(@Path("productId") productId: Int): Response<RichContent>

  @GET("products/api/products/{productId}/additionals/richContent")
  fun getRichContentV5(@Path("productId") productId: Int): Call<RichContent>

  @GET("products/api/Categories/redirections")
  suspend fun getCategoriesRedirections(): BaseServerResponseV5<List<NavigationItem>>

  @GET("banners/api/Banners/mobile/CategoriesView/all")
  suspend fun getAdditionalCategories(): BaseServerResponseV5<AdditionalCategoryResponse>

  @GET("products/v2/api/Products/{productId}")
  suspend fun getSingleProductAsync(
    @Path("productId")
    productId: Int,
    @Query("shopNumber")
    shopNumber: Int
  ): BaseServerResponseV5<Product>

  /**
   * Query names are sent exactly as written, casing included. searchQuery and sortOrder are
   * non-null, so both are always sent. Empty lists add no parameter, and a null in statuses is
   * skipped.
   */
  @GET("products/v3/api/Products")
  fun products(
    @Query("PageSize") pageSize: Int,
    @Query("Page") page: Int,
    @Query("shopNumber") shopNumber: Int?,
    @Query("search") searchQuery: String?,
    @Query("CategoryId") categoryId: Int?,
    @Query("PriceTo") priceTo: Float?,
    @Query("priceFrom") priceFrom: Float?,
    @Query("Rating") rating: Float?,
    @Query("SortOrder") sortOrder: String?,
    @Query("BrandIds") brands: List<Int>?,
    @Query("SeasonalCampaignIds") seasonalCampaignIds: List<String>?,
    @Query("Tags") tags: List<String>?, @Query("Statuses") statuses: List<String?>?,
    @Query("CouponId") couponId: String? = null
  ): Call<BaseServerResponseV5<GridProducts>>

  /**
   * Suspend twin of products with the same parameters; a non-2xx response throws instead of being
   * returned.
   */
  @GET("products/v3/api/Products")
  suspend fun productsAsync(
    @Query("PageSize") pageSize: Int,
    @Query("Page") page: Int,
    @Query("shopNumber") shopNumber: Int?,
    @Query("search") searchQuery: String?,
    @Query("CategoryId") categoryId: Int?,
    @Query("PriceTo") priceTo: Float?,
    @Query("priceFrom") priceFrom: Float?,
    @Query("Rating") rating: Float?,
    @Query("SortOrder") sortOrder: String?,
    @Query("BrandIds") brands: List<Int>?,
    @Query("SeasonalCampaignIds") seasonalCampaignIds: List<String>?,
    @Query("Tags")
    tags: List<String>?,
    @Query("Statuses") statuses: List<String?>?,
    @Query("CouponId") couponId: String? = null
  ): BaseServerResponseV5<GridProducts>

  /**
   * The nullable filters default to null and are then dropped from the query, so callers only name
   * the ones they use.
   */
  @GET("/products/v3/api/Products/prices/max")
  fun maxPrice(
    @Query("shopNumber") shopNumber: Int?,
    @Query("CategoryId") categoryId: Int?,
    @Query("BrandIds") brandIds: List<Int>?,
    @Query("Statuses") statuses: List<String?>?,
    @Query("Tags") tags: List<String>?,
    @Query("search") searchQuery: String?,
    @Query("Rating") rating: Float? = null,
    @Query("Brands") brands: List<String>? = null,
    @Query("SeasonalCampaignIds") seasonalCampaignIds: List<String>? = null,
    @Query("CouponId") couponId: String? = null
  ): Call<BaseServerResponseV5<Double>>

  /**
   * Fetches a list of products based on the provided filters and pagination parameters.
   * This API endpoint retrieves grid products from the server, allowing for various search criteria,
   * sorting and filtering.
   *
   * @param pageSize The number of products to be displayed per page. This parameter controls pagination.
   * @param page The current page number of the product listing. Used for offset-based pagination.
   * @param searchQuery The query string used to search products.
   * @param categoryId Optional category ID to filter products within a specific category.
   * @param priceTo Optional maximum price to filter products that are priced below a certain value.
   * @param priceFrom Optional minimum price to filter products that are priced above a certain value.
   * @param rating Optional rating filter to include only products with a minimum rating.
   * @param sortOrder Specifies the order in which the products are sorted (e.g., ascending, descending).
   * @param brands List of brand IDs to filter products by specific brands.
   * @param promotionTags List of promotion tags
   * @param recommendedTags List of recommended tags
   * @param seasonalIds List of seasonal campaigns IDs to filter products that belong to seasonal campaigns.
   * @param dynamicTags List of dynamic tags
   * @param clientUUID Client UUID identifying the user.
   * @param correlationId Optional correlation ID for tracking requests and responses.
   * @param couponId Optional coupon ID to filter products that are available with a specific coupon.
   * @return The grid products that match the provided filters.
   */
  @GET("products/v4/api/Products")
  suspend fun productsAsyncV4(
    @Query("PageSize") pageSize: Int,
    @Query("Page") page: Int,
    @Query("search") searchQuery: String?,
    @Query("CategoryId") categoryId: Int?,
    @Query("PriceTo") priceTo: Float?,
    @Query("priceFrom") priceFrom: Float?,
    @Query("Rating") rating: Float?,
    @Query("SortOrder") sortOrder: String?,
    @Query("BrandIds") brands: List<Int>?,
    @Query("PromotionTags") promotionTags: List<String>?,
    @Query("RecommendedTags") recommendedTags: List<String>?,
    @Query("SeasonalCampaignsIds") seasonalIds: List<String>?,
    @Query("DynamicTags") dynamicTags: List<String>?,
    @Query("ClientUUID") clientUUID: String,
    @Query("CorrelationId") correlationId: String? = null,
    @Query("CouponId") couponId: String? = null
  ): BaseServerResponseV5<GridProductsV2>

  @GET("products/api/Categories/{categoryId}/tags")
  fun tags(
    @Path("categoryId") categoryId: Int?,
    @Query("Search") searchQuery: String? = null
  ): Call<BaseServerResponseV5<ArrayList<TagCategory>>>

  @GET("products/v2/api/Products/filters")
  fun filters(): Call<BaseServerResponseV5<ArrayList<Filter>>>

  /**
   * Three functions hit this endpoint with Ids and differ only in the type the body is read into.
   * Each id is sent as a separate repeated Ids parameter.
   */
  @GET("products/v3/api/Products")
  suspend fun getProductsByIdsReturnProducts(
    @Query("shopNumber")
    shopNumber: Int,
    @Query("Ids")
    ids: List<Int>,
  ): BaseServerResponseV5<List<Product>>

  @GET("products/v3/api/Products")
  suspend fun getProductsByIdsResponse(
    @Query("shopNumber")
    shopNumber: Int,
    @Query("Ids")
    ids: List<Int>,
  ): Response<BaseServerResponseV5<List<Product>>>

  @GET("products/v3/api/Products")
  suspend fun getProductsByIds(
    @Query("shopNumber")
    shopNumber: Int,
    @Query("Ids")
    ids: List<Int>,
  ): BaseServerResponseV5<List<ListProduct>>

  /**
   * Get a list of recommended products based on the given product id and client uuid.
   */
  @GET("products/v4/api/Sliders/{productId}/recommended")
  suspend fun getAsyncSliders(
    @Path("productId") productId: Int,
    @Query("uuid") uuID: String,
  ): BaseServerResponseV5<List<SliderRecommended>>

  /**
   * Get the promotions metadata.
   */
  @GET("/products/v2/api/Products/promotions/metadata")
  fun promotionMetadata(): Deferred<Response<BaseServerResponseV5<PromotionMetadata>>>

  /**
   * Every filter is optional and omitted when null, so a call with only productId sends just the
   * path.
   */
  @GET("/products/v2/api/Products/{productId}/tags")
  suspend fun getAsyncProductTags(
    @Path("productId") productId: Int,
    @Query("ShopNumber") shopNumber: Int? = null,
    @Query("PageSize") pageSize: Int? = null,
    @Query("Page") page: Int? = null,
    @Query("PriceTo") priceTo: Float? = null,
    @Query("priceFrom") priceFrom: Float? = null,
    @Query("Rating") rating: Float? = null,
    @Query("SortOrder") sortOrder: String? = null,
    @Query("Brands") brands: List<String>? = null,
    @Query("SeasonalCampaignIds") seasonalCampaignIds: List<String>? = null,
    @Query("Tags") tags: List<String>? = null,
    @Query("Statuses") statuses: List<String>? = null,
    @Query("Search") searchQuery: String? = null
  ): BaseServerResponseV5<List<TagsGroup>>

  @GET("/additionals/api/Brands/slider")
  suspend fun getBrandSlider(): BaseServerResponseV5<BrandSlider>

  /**
   * Returns the parsed body as is, without the BaseServerResponseV5 wrapper most calls here use.
   */
  @GET("/additionals/api/BrandSliders/{id}/recommended")
  suspend fun getBrandSlidersRecommended(@Path("id") brand: Int): BrandSliderResponse

  @GET("/additionals/api/IngredientRead")
  suspend fun getIngredient(@Query("ingredientName") ingredientName: String): Response<IngredientResponse>

  @GET("/additionals/api/brands")
  fun getGroupedBrands(@Query("search") search: String? = null): Call<BrandGroupResponse>

  @GET("/additionals/api/brands/top")
  fun getTopBrands(@Query("count") count: Int? = null): Call<BrandTopResponse>

  @GET("/additionals/api/brands/{id}")
  fun getBrand(@Path("id") brand: Int): Deferred<BaseServerResponseV5<Brand>>

  @GET("/additionals/api/Additionals/SurveyResults/{evoId}")
  fun getSurveyResults(@Path("evoId") evoId: Int): Call<BaseServerResponseV5<SurveyResults>>

  @GET("productscatalog/api/v1/ProductCard/{productId}")
  suspend fun getProductCard(@Path("productId") productId: Int): Response<Product>

  /**
   * The EAN is URL-encoded into a single path segment, so a "/" inside it is escaped rather than
   * adding a segment.
   */
  @GET("products/v4/api/Products/id/{ean}")
  suspend fun getScannedProductV4Suspend(
    @Path("ean") ean: String,
  ): Response<BaseServerResponseV5<ProductScanner>>

  /**
   * Same request as getScannedProductV4Suspend, exposed as Deferred for callers that await a
   * handle instead of suspending.
   */
  @GET("products/v4/api/Products/id/{ean}")
  fun getScannedProductV4Deferred(
    @Path("ean") ean: String,
  ): Deferred<Response<BaseServerResponseV5<ProductScanner>>>

  /**
   * Pobiera ekspercki kontent produktu (rozszerzony opis)
   */
  @GET("richcontentreader/api/product/{id}/richcontent")
  suspend fun getRichContentProduct(@Path("id") id: Int): Response<RichContentResponse>

  /**
   * Pobiera podgląd kontentu
   */
  @GET("richcontent/api/RichContents/preview/{token}")
  suspend fun getRichContentPreview(@Path("token") token: String): Response<RichContentResponse>
}
