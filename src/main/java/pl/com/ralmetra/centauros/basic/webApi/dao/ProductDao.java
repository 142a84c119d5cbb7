/*
 * Retrofit GET endpoint that fetches a product's description as a String inside
 * BaseServerResponse, controlled by two boolean query flags.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProductDao {
    /**
     * The leading slash makes Retrofit resolve this from the host root, so any path in the base
     * URL is dropped; (5, false, true) gives
     * /products/5/description?hideSpecialProduct=false&isHtml=true.
     */
    @GET("/products/{productId}/description")
    Call<BaseServerResponse<String>> getProductDescription(@Path("productId") int productId,
                                                           @Query("hideSpecialProduct") boolean hideSpecialProduct,
                                                           @Query("isHtml") boolean isHtml);
}
