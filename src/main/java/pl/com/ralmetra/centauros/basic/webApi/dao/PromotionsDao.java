/*
 * Declares Retrofit endpoints for promoted products and magazine pages. Each returns an unexecuted
 * Call whose body is a product list or a server-response wrapper from the model classes.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao;

import pl.com.ralmetra.centauros.product.model.Product;
import pl.com.ralmetra.centauros.promotion.model.MagazinePage;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PromotionsDao {

    /**
     * A leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments of the base URL, unlike the magazinePages and getGobeProducts calls.
     */
    @GET("/shops/{shopId}/promotions/randomProducts/{count}")
    Call<Product.ListServerResponse> getRandomPromotions(@Path("shopId") int shopId,
                                                         @Path("count") int countPromotions);

    @GET("/shops/{shopNumber}/products/{productId}/promotionAlso/{count}")
    Call<Product.ListServerResponse> getPromotionAlso(@Path("productId") int productId,
                                                      @Path("shopNumber") int shopNumber,
                                                      @Path("count") int countPromotionAlso);

    @GET("magazinePages")
    Call<MagazinePage.ServerResponse> getMagazine(@Query("PageSize") int pageSize,
                                                  @Query("PageNumber") int pageNumber,
                                                  @Query("Sort") int sort,
                                                  @Query("CategoryId") int categoryId);

    @GET("promotions/getGobeProducts")
    Call<Product.ListServerResponse> getGobeProducts(@Query("shopId") int shopId);
}
