/*
 * Retrofit endpoints for the user's favourite products: a filtered, paged list, the categories,
 * the full set of ids, adding, removing, a check for one product, the unavailable products and
 * clearing the list. The write calls return Response<Unit>, so callers judge them by status code
 * alone. The reads come wrapped in BaseServerResponseV5.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.favorite.model.AddToFavoriteRequest
import pl.com.ralmetra.centauros.favorite.model.FavoriteCategoryResponse
import pl.com.ralmetra.centauros.favorite.model.FavoriteProductResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoriteDao {

    /**
     * A null categoryId is left out of the query; isOnPromotion and shopNumber are always sent.
     */
    @GET("favorites/v5/products")
    suspend fun loadFavoriteProducts(@Query("page") page: Int,
                                     @Query("pageSize") pageSize: Int,
                                     @Query("isOnPromotion") isOnPromotion: Boolean,
                                     @Query("categoryId") categoryId: Int?,
                                     @Query("shopNumber") shopNumber: Int): Response<BaseServerResponseV5<FavoriteProductResponse>>

    @GET("favorites/v5/categories")
    suspend fun getCategories(): Response<BaseServerResponseV5<FavoriteCategoryResponse>>

    /**
     * Returns every favourite id in one reply, whereas isProductFavorite answers for one product
     * at a time.
     */
    @GET("favorites/v5/ids")
    suspend fun getAllFavoriteIds(): Response<BaseServerResponseV5<List<Int>>>

    @POST("favorites/v5/products")
    suspend fun addProduct(@Body addToFavoriteRequest: AddToFavoriteRequest?): Response<Unit>

    @DELETE("favorites/v5/products/{productId}")
    suspend fun deleteProduct(@Path("productId") productId: Int): Response<Unit>

    @GET("favorites/v5/products/{productId}")
    suspend fun isProductFavorite(@Path("productId") productId: Int): Response<BaseServerResponseV5<Boolean>>

    @GET("favorites/v5/products/unavailable")
    suspend fun loadUnavailableProducts(): Response<BaseServerResponseV5<FavoriteProductResponse>>

    /**
     * A DELETE on the collection path with no id, unlike deleteProduct.
     */
    @DELETE("favorites/v5/products")
    suspend fun clearList(): Response<Unit>
}
