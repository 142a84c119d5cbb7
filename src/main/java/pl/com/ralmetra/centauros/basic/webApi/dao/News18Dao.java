/*
 * Retrofit GET endpoint for one product's reviews, where productId fills the path segment and a
 * from/to range goes into the query.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao;

import pl.com.ralmetra.centauros.premiereProgram.model.ProductReviewResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface News18Dao {
    /**
     * Example: productReviews(7, 0, 20) requests news18/7/reviews?From=0&To=20 against the base
     * URL, with capitalised query names.
     */
    @GET("news18/{productId}/reviews")
    Call<ProductReviewResult.ServerResponse> productReviews(@Path("productId") int productId,
                                                               @Query("From") int from,
                                                               @Query("To") int to);
}
