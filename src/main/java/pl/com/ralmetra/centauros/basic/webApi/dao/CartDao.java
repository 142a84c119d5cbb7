/*
 * Declares the Retrofit HTTP endpoints for cart pricing. Both methods POST the caller's list of
 * CartItem objects as the JSON-style request body, keyed by an order token and a shop number in
 * the URL. Each returns an unexecuted Call, which the caller must execute or enqueue.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao;

import java.util.List;

import pl.com.ralmetra.centauros.basket.model.CartItem;
import pl.com.ralmetra.centauros.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros.checkout.model.ResultDiscount;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CartDao {

    /**
     * The boolean and int path values are written into the URL as text, so a checked coupon with
     * delivery type 2 gives .../ecoupon/true/DELIVERY/2; the dateTimeCmp string is inserted
     * URL-encoded as given.
     */
    @POST("cart/{orderToken}/shop/{shopNumber}/datetimecmp/{dateTimeCmp}/ecoupon/{isCheckedCoupon}/DELIVERY/{deliveryType}")
    Call<ResultDiscount.ServerResponse> getPromotionsCouponsTokenDate(@Path("orderToken") String orderToken,
                                                                 @Path("shopNumber") int shopNumber,
                                                                 @Path("dateTimeCmp") String dateTimeCmp,
                                                                 @Path("isCheckedCoupon") boolean isChecked,
                                                                 @Path("deliveryType") int typeDelivery,
                                                                 @Body List<CartItem> cartItemList);

    @POST("cart/{orderToken}/shop/{shopNumber}/products")
    Call<CartItemDetails.ListServerResponse> getProductsList(@Path("orderToken") String orderToken,
                                                         @Path("shopNumber") int shopNumber,
                                                         @Body List<CartItem> productsId);

}
