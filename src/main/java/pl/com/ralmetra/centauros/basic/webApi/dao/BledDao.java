/*
 * Retrofit endpoint that POSTs a SignifyRequest as the request body to bled/signify, relative to
 * the base URL, and reads a Boolean server response.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.ble.model.SignifyRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BledDao {
    @POST("bled/signify")
    Call<BaseServerResponse<Boolean>> signify(@Body SignifyRequest request);
}
