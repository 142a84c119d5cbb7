/*
 * Declares the Retrofit requests for product reviews and ratings: a paged, filtered list of
 * reviews, up and down votes on a single review, and a rating summary for a product.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.productV2.model.ProductRatingsResponse
import pl.com.ralmetra.centauros.productV2.model.ProductReviewsResponse
import pl.com.ralmetra.centauros.productV2.model.ProductsReviewsBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductsRatingsDao {

  /**
   * Each element of grades and statuses is sent as its own repeated query parameter, so an empty
   * list adds no parameter at all.
   */
  @GET("productsratings/products-reviews")
  suspend fun productReviews(
    @Query("productId") productId: Int,
    @Query("pageSize") pageSize: Int,
    @Query("pageNumber") pageNumber: Int,
    @Query("sort") sort: String,
    @Query("grades") grades: List<Int>,
    @Query("statuses") statuses: List<String>
  ): Response<ProductReviewsResponse>

  /**
   * Both vote calls return Response<Void?>. An HTTP error status comes back as a value rather than
   * a thrown exception, and only the status code shows whether the vote worked.
   */
  @POST("productsratings/products-reviews/{id}/up-vote")
  suspend fun productReviewsUpVote(
    @Path("id") id: String,
    @Body body: ProductsReviewsBody
  ): Response<Void?>

  @POST("productsratings/products-reviews/{id}/down-vote")
  suspend fun productReviewsDownVote(
    @Path("id") id: String,
    @Body body: ProductsReviewsBody
  ): Response<Void?>

  @GET("productsratings/products-ratings")
  suspend fun productRatings(@Query("productId") productId: Int): Response<ProductRatingsResponse>

}
