/*
 * Declares Retrofit endpoints for shop, region and city lookups. Several methods share the
 * /v5/shops GET and differ only in which filter query parameters they add. The nearest-shop POST
 * appears twice: once as a Call and once as an RxJava Single, which sends the request when
 * subscribed and emits the response.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao;

import io.reactivex.Single;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.delivery.model.ShopInformation;
import pl.com.ralmetra.centauros.map.model.City;
import pl.com.ralmetra.centauros.map.model.Region;
import pl.com.ralmetra.centauros.map.model.ShopLocation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShopDao {

    /**
     * Leading slashes resolve these paths from the host root, whereas shops/nearest has none and
     * is resolved against the base URL's path.
     */
    @GET("/v5/shops")
    Call<ShopInformation.ListServerResponse> getShopsv5();

    @GET("/v5/shops")
    Call<ShopInformation.ListServerResponse> getShopsByDeliveryEnabledv5(@Query("DeliveryEnabled") boolean deliveryEnabled);

    @GET("/v5/shops")
    Call<ShopInformation.ListServerResponse> getShopsByShippingDestination(@Query("ShippingDestination") int deliveryId, @Query("DeliveryEnabled") boolean deliveryEnabled);

    @GET("/v5/shops")
    Call<ShopInformation.ListServerResponse> getShopsByCityv5(@Query("City") String city);

    @GET("/v5/shops")
    Call<ShopInformation.ListServerResponse> getShopsByRegionv5(@Query("RegionId") int id);

    @GET("/shops")
    Call<ShopInformation.ListServerResponse> getShopsById(@Query("id") int id);

    @GET("/shops")
    Call<ShopInformation.ListServerResponse> getShopsByNumber(@Query("ShopNumber") int number);

    @POST("shops/nearest")
    Call<ShopInformation.ServerResponse> shopsNearest(@Body ShopLocation shopLocation);

    @GET("/IDENTIFIER_LIST")
    Call<Region.ListServerResponse> getRegions();

    @GET("/cities")
    Call<City.ListServerResponse> getCities();

    @GET("/shops/drawShopNumber")
    Call<BaseServerResponse.IntBaseServerResponse> drawShopNumber();

    /**
     * Overloads getCities: without an argument it calls /cities, and with a region id it calls the
     * nested path under that region.
     */
    @GET("/IDENTIFIER_LIST/{regionId}/cities")
    Call<City.ListServerResponse> getCities(@Path("regionId") int id);

    @POST("shops/nearest")
    Single<ShopInformation.ServerResponse> getNearestShop(@Body ShopLocation shopLocation);
}
