/*
 * Retrofit endpoints for product listings: paged upcoming and new products, plus marketing
 * products with opinions, all wrapped in BaseServerResponseV5.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import java.util.ArrayList

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.news.model.MarketingProduct
import pl.com.ralmetra.centauros.news.model.PremiereProducts

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PremiereDao {
    /**
     * categoryId is nullable, and Retrofit omits a query parameter whose value is null, so passing
     * null sends no CategoryId at all.
     */
    @GET("products/api/Products/soon")
    fun comingSoon(
        @Query("SortOrder") sortOrder: String,
        @Query("PageSize") pageSize: Int,
        @Query("Page") page: Int,
        @Query("CategoryId") categoryId: Int?,
        @Query("ShopNumber") shopNumber: Int
    ): Call<BaseServerResponseV5<PremiereProducts>>

    @GET("marketing/api/Products")
    fun marketingProductsOpinions(): Call<BaseServerResponseV5<ArrayList<MarketingProduct>>>

    /**
     * Takes the same paging and filter parameters as comingSoon, but reads the premieres endpoint.
     */
    @GET("products/api/Products/premieres")
    fun whatNew(
        @Query("SortOrder") sortOrder: String,
        @Query("PageSize") pageSize: Int,
        @Query("Page") page: Int,
        @Query("CategoryId") categoryId: Int?,
        @Query("ShopNumber") shopNumber: Int
    ): Call<BaseServerResponseV5<PremiereProducts>>
}
