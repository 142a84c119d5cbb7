/*
 * Builds the Retrofit service that fetches the navigation shop ids. Each prepareDao call builds a
 * new OkHttpClient and Retrofit instance, reads UrlManager at that moment to choose the host, and
 * decodes JSON with the injected "V5" Gson.
 */
package pl.com.ralmetra.centauros.shopNavigation.clientProvider

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Named

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.shopNavigation.model.NavigationShopsAvailability

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class ShopNavigationDaoProvider @Inject constructor(
    @Named("V5") val gson: Gson,
    private val urlManager: UrlManager
) {
    /**
     * Level NONE logs nothing, so raising it is the only change needed to log requests.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    // The staging host is used once the URL has been switched in UrlManager.
    fun prepareDao(): ShopNavigationDao {
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
            .let {
                // The base URL ends with a slash, so the relative path of the endpoint is appended
                // to it.
                Retrofit.Builder()
                    .baseUrl(if (urlManager.isUrlChanged) "https://navigation-staging.shop.example/" else "https://navigation.shop.example/")
                    .client(it)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(ShopNavigationDao::class.java)
            }
    }

    interface ShopNavigationDao {
        /**
         * With a Response wrapper, Retrofit does not throw on a non-2xx status. Instead, body() is
         * null, so the caller has to check for it.
         */
        @GET("navigation-generator/database/shop_ids")
        suspend fun getNavigationShopsIdAsync(): Response<NavigationShopsAvailability>
    }
}
