/*
 * Groups the Retrofit endpoints for order checkout and order history. Checkout calls are keyed by
 * an order token string: saveStep1Order and saveStep2Order POST OrderDetails bodies, while
 * saveOrder and saveWithStep2 return an OrderSavingResult. History calls put a user id, a numeric
 * order id and the order token together in the path. Text and agreement lookups pass integer type
 * codes as path or query values. Every method returns an unexecuted Call.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao;

import java.util.List;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros.checkout.model.LastOrder;
import pl.com.ralmetra.centauros.checkout.model.OrderDetails;
import pl.com.ralmetra.centauros.checkout.model.OrderSavingResult;
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement;
import pl.com.ralmetra.centauros.checkout2.model.TextByDate;
import pl.com.ralmetra.centauros.checkout2.model.TextByShop;
import pl.com.ralmetra.centauros.order.model.BankChange;
import pl.com.ralmetra.centauros.order.model.OrderHistoryFooter;
import pl.com.ralmetra.centauros.order.model.OrderHistoryHeader;
import pl.com.ralmetra.centauros.order.model.OrderHistorySummary;
import pl.com.ralmetra.centauros.orderList.model.OrderHistory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderDao {

    /**
     * Both values go out as plain query parameters, so getOrders(5, 0, 20) requests
     * users/5/orders/history?from=0&to=20.
     */
    @GET("users/{userId}/orders/history")
    Call<OrderHistory.ListServerResponse> getOrders(@Path("userId") int userId,
                                                                               @Query("from") int from,
                                                                               @Query("to") int to);

    /**
     * Every flag and the delivery id are always sent, because primitive parameters cannot be null
     * and so are never left out of the query string.
     */
    @GET("user/lastorder")
    Call<LastOrder.ServerResponse> getLastOrder(@Query("ifDelivery") boolean ifDelivery,
                                                @Query("ifPayment") boolean ifPayment,
                                                @Query("ifShipping") boolean ifShipping,
                                                @Query("deliveryId") int deliveryId);

    @GET("order/textsbydate/{type}")
    Call<BaseServerResponse<TextByDate>> getTextsByDate(@Path("type") int type);

    /**
     * This overload and the next share a name but hit different URLs: this one is keyed by order
     * token plus delivery type, the next by the numeric order id alone.
     */
    @GET("order/{orderToken}/textsbydelivery/{deliveryType}")
    Call<BaseServerResponse<List<String>>> getTextsByDelivery(@Path("orderToken") String orderToken,
                                                              @Path("deliveryType") int type);

    @GET("order/{orderId}/textsbydelivery")
    Call<BaseServerResponse<List<String>>> getTextsByDelivery(@Path("orderId") int orderId);

    /**
     * Mixes path and query values, so getTextsByShop(1, 2, 3, 4) requests
     * order/textsbyshop/appType/1/orderType/2?place=3&shippingDestinationNumber=4.
     */
    @GET("order/textsbyshop/appType/{appType}/orderType/{orderType}")
    Call<BaseServerResponse<List<TextByShop>>> getTextsByShop(@Path("appType") int appType,
                                                              @Path("orderType") int orderType,
                                                              @Query("place") int place,
                                                              @Query("shippingDestinationNumber") int shippingDestinationNumber);

    @GET("order/agreementsbyselected/{ordertype}/{apptype}")
    Call<BaseServerResponse<List<OrderAgreement>>> getOrderAgreement(@Path("ordertype") int orderType,
                                                                     @Path("apptype") int appType,
                                                                     @Query("paymenttype") int paymentType,
                                                                     @Query("deliveryType") int deliveryType,
                                                                     @Query("allAgreements") boolean allAgreements);

    /**
     * Saving is a GET here. The browserOrSystem segment takes a free-form string that is
     * URL-encoded into the path, and a null string makes Retrofit throw instead of sending.
     */
    @GET("order/{orderToken}/application/{appType}/system/{browserOrSystem}/save")
    Call<OrderSavingResult.ServerResponse> saveOrder(@Path("orderToken") String orderToken,
                                                     @Path("appType") int appType,
                                                     @Path("browserOrSystem") String applicationType);

    /**
     * Cancel, payment change and confirm share this path prefix and return a plain
     * BaseServerResponse, so the caller gets only the server's status wrapper back.
     */
    @POST("users/{userId}/order/{orderId}/orderToken/{orderToken}/cancel")
    Call<BaseServerResponse> orderHistoryCancel(
            @Path("userId") int userId,
            @Path("orderId") int orderId,
            @Path("orderToken") String orderToken
            );

    @POST("users/{userId}/order/{orderId}/orderToken/{orderToken}/payment/{paymentNewType}/change")
    Call<BaseServerResponse> orderHistoryChangePayment(
            @Path("userId") int userId,
            @Path("orderId") int orderId,
            @Path("orderToken") String orderToken,
            @Path("paymentNewType") int paymentNewType
    );

    @POST("users/{userId}/order/{orderId}/orderToken/{orderToken}/confirm")
    Call<BaseServerResponse> orderHistoryConfirm(
            @Path("userId") int userId,
            @Path("orderId") int orderId,
            @Path("orderToken") String orderToken
    );

    /**
     * The four history GETs take identical arguments; each returns a different part of one order:
     * footer, header, summary or products.
     */
    @GET("users/{userId}/order/{orderId}/orderToken/{orderToken}/historyFooter")
    Call<OrderHistoryFooter.ServerResponse> orderHistoryFooter(
            @Path("userId") int userId,
            @Path("orderId") int orderId,
            @Path("orderToken") String orderToken);

    @GET("users/{userId}/order/{orderId}/orderToken/{orderToken}/historyHeader")
    Call<OrderHistoryHeader.ServerResponse> orderHistoryHeader(
            @Path("userId") int userId,
            @Path("orderId") int orderId,
            @Path("orderToken") String orderToken);

    /**
     * Reads the historySummary endpoint and returns OrderHistorySummary, despite the method name.
     */
    @GET("users/{userId}/order/{orderId}/orderToken/{orderToken}/historySummary")
    Call<OrderHistorySummary.ServerResponse> orderHistoryPayment(
            @Path("userId") int userId,
            @Path("orderId") int orderId,
            @Path("orderToken") String orderToken);

    @GET("users/{userId}/order/{orderId}/orderToken/{orderToken}/historyProducts")
    Call<CartItemDetails.ListServerResponse> orderHistoryProduct(
            @Path("userId") int userId,
            @Path("orderId") int orderId,
            @Path("orderToken") String orderToken);

    /**
     * The OrderDetails body is serialized by the Retrofit converter. Steps 1 and 2 post the same
     * body type to separate URLs.
     */
    @POST("order/{orderToken}/step1/save")
    Call<BaseServerResponse> saveStep1Order(@Path("orderToken") String orderToken,
                                            @Body OrderDetails orderDetails);

    @POST("order/{orderToken}/step2/save")
    Call<BaseServerResponse> saveStep2Order(@Path("orderToken") String orderToken,
                                            @Body OrderDetails orderDetails);

    /**
     * Unlike saveOrder, this POSTs the OrderDetails body together with the save, and it returns
     * the same OrderSavingResult wrapper.
     */
    @POST("order/{orderToken}/application/{appType}/system/{browserOrSystem}/saveWithStep2")
    Call<OrderSavingResult.ServerResponse> saveWithStep2(@Path("orderToken") String orderToken,
                                                         @Path("appType") int appType,
                                                         @Path("browserOrSystem") String applicationType,
                                                         @Body OrderDetails orderDetails);

    /**
     * The edit/false/9 segments are fixed in the URL, so only the order id and the BankChange body
     * vary between calls.
     */
    @POST("order/{orderId}/edit/false/9/setbank")
    Call<BaseServerResponse> changeBank(@Path("orderId") int orderId,
                                        @Body BankChange bankChange);
}
