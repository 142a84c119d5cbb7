/*
 * Declares the Retrofit endpoints of the coupon screens: a paged product query for a coupon's
 * products, the benefits list and coupon self-assignment. All three are suspend functions. The
 * product query returns the parsed body directly, so a non-2xx reply surfaces as an HttpException.
 * The other two return Response, so the caller checks the status itself.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.couponRenovation.model.CouponAssignmentRequestBody
import pl.com.ralmetra.centauros.couponRenovation.model.CouponAssignmentResponseBody
import pl.com.ralmetra.centauros.searchV6.model.GridProductsV2
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefitResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit leaves a nullable query argument passed as null out of the URL. A list argument becomes
 * one repeated parameter per element, e.g. BrandIds [1, 2] is sent as BrandIds=1&BrandIds=2.
 */
interface CouponsDaoV5 {

    /** The products a coupon covers: the product list query of ProductDaoV5 with the coupon as channel. */
    @GET("products/v4/api/Products")
    suspend fun productsAsyncV4(@Query("PageSize") page_size: Int,
                                @Query("Page") page: Int,
                                @Query("search") search: String?,
                                @Query("CategoryId") category_id: Int?,
                                @Query("PriceTo") price_to: Float?,
                                @Query("priceFrom") price_from: Float?,
                                @Query("Rating") rating: Float?,
                                @Query("SortOrder") sort_order: String?,
                                @Query("BrandIds") brands: List<Int>?,
                                @Query("PromotionTags") promotions: List<String>?,
                                @Query("RecommendedTags") recommendations: List<String>?,
                                @Query("SeasonalCampaignsIds") seasonals: List<String>?,
                                @Query("DynamicTags") preferences: List<String>?,
                                @Query("ClientUUID") uuid: String?,
                                @Query("ChannelId") channelId: String?): BaseServerResponseV5<GridProductsV2>

    @GET("coupons/v5/benefits")
    suspend fun getBenefits(): Response<VoucherBenefitResponse>

    /**
     * The result is a BaseServerResponseV5 inside a Response, so the caller reads the HTTP status
     * first and the envelope's content second.
     */
    @POST("coupons/v5/coupons/selfAssignment")
    suspend fun selfAssignCouponAsync(@Body body: CouponAssignmentRequestBody): Response<BaseServerResponseV5<CouponAssignmentResponseBody>>
}
