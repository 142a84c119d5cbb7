package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface DeliveryDao {

    /**
     * The city of a post code, as the address forms fill it in.
     */
    @GET("deliveries/zipcodes/{zipCode}/city")
    suspend fun getCityFromZipCodeAsync(@Path("zipCode") zipCode: String?): BaseServerResponse<String>
}
