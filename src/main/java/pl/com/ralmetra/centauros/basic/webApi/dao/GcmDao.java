/*
 * Retrofit endpoint that POSTs a PushSignature body to push/signify, relative to the base URL, and
 * reads the reply as a BaseServerResponse with no type argument.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.push.model.PushSignature;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GcmDao {
    @POST("push/signify")
    Call<BaseServerResponse> markAsOpened(@Body PushSignature pushSignature);
}
