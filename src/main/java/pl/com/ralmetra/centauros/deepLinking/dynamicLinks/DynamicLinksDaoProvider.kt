/*
 * Builds a Retrofit client with one endpoint, which posts a DynamicLinkRequest to the short-link
 * resolve API and converts the JSON with the injected V5 Gson. Each prepareDao call creates a new
 * OkHttpClient and Retrofit instance.
 */
package pl.com.ralmetra.centauros.deepLinking.dynamicLinks

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pl.com.ralmetra.centauros.deepLinking.dynamicLinks.model.DynamicLinkRequest
import pl.com.ralmetra.centauros.deepLinking.dynamicLinks.model.DynamicLinkResponse
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

class DynamicLinksDaoProvider @Inject constructor(@Named("V5") val gson: Gson) {

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * getLink returns the whole Response rather than only the body, so a non-success HTTP status
     * does not throw: it comes back as a Response whose body() is null.
     */
    interface DynamicLicksDao {
        @POST("api/v1/short_links/resolve")
        suspend fun getLink(@Body ralmetraRunRegisterBody: DynamicLinkRequest): Response<DynamicLinkResponse>
    }

    fun prepareDao() =
        Retrofit.Builder()
            .baseUrl("https://dynalinks.app/")
            .client(OkHttpClient.Builder().addInterceptor(loggingInterceptor).build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(DynamicLicksDao::class.java)
}
