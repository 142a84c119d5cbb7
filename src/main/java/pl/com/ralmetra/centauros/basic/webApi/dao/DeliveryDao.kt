package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The older deliveries API (built on the V4 client with the V5 token): the city of a postal code,
 * which the address forms fill in.
 */
interface DeliveryDao {

    @GET("deliveries/zipcodes/{zipCode}/city")
    suspend fun getCityFromZipCodeAsync(@Path("zipCode") zipCode: String?): BaseServerResponse<String>
}
