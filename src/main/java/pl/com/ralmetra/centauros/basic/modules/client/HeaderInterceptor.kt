/*
 * Adds Authorization, Accept, User-Agent, appversion and MarketingAutomationUuid headers to each
 * outgoing request and writes Crashlytics breadcrumbs for the request and its response. The bearer
 * token comes from UpdateAuthTokenUseCase only while LoginHelper reports a logged-in user. The
 * OkHttp thread blocks while the token is fetched.
 */
package pl.com.ralmetra.centauros.basic.modules.client

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.ixlera.useCase.GetIxleraTokenUseCase
import timber.log.Timber

@Singleton
class HeaderInterceptor @Inject constructor(
    private val updateAuthTokenUseCase: UpdateAuthTokenUseCase,
    private val loginHelper: LoginHelper,
    private val getIxleraTokenUseCase: GetIxleraTokenUseCase,
    private val preferencesHelper: PreferencesHelper
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (loginHelper.isLoged) {
            // runBlocking lets the suspending token call run inside the synchronous intercept
            // method; the network thread waits until it returns.
            runBlocking {
                try {
                    val authorization = "Bearer ${updateAuthTokenUseCase.getToken()}"
                    Timber.i("${Thread.currentThread().id} Authorization: Bearer ***")
                    builder.addHeader(
                        "Authorization",
                        authorization
                    )
                        .build()
                } catch (e: UpdateAuthTokenUseCase.LogoutRequiredException) {
                    Timber.e(" ${Thread.currentThread().id} UpdateAuthTokenUseCase.LogoutRequiredException ${e.message}")
                    // The request is still sent after this logout, just without an Authorization
                    // header.
                    loginHelper.logout(true, null)
                }
            }
        }
        builder.addHeader("Accept", "application/json")
            .build()
        // header() replaces an existing User-Agent, while addHeader() for Accept and
        // MarketingAutomationUuid adds a value beside any already present.
        builder.header(
            "User-Agent",
            chain.request().headers.get("User-Agent") + "; system=Android; appversion=${preferencesHelper.versionName}; version_number=12140"
        )
            .build()

        builder.header(
            "appversion",
            preferencesHelper.versionName
        )

        //Ixlera
        builder.addHeader("MarketingAutomationUuid", getIxleraTokenUseCase.getToken())
            .build()

        // A random tag from 0 to 9999 pairs the request and response breadcrumbs, e.g. "4821 -
        // url" followed by "4821 - url 200".
        val rand = Random.nextInt(10000)
        FirebaseCrashlytics.getInstance().log("$rand - ${chain.request().url}")

        val request = builder.build()
        // The authorization token is not written to the log
        request.headers.forEach { (first, second) ->  Timber.i("headers - $first ${if (first.equals("Authorization", ignoreCase = true)) "***" else second}")}

        val response = chain.proceed(request)

        // A failure while logging the response goes only to Timber, so the response is still
        // returned.
        try {
            FirebaseCrashlytics.getInstance().log("$rand - ${response.request.url} ${response.code}")
        } catch (e: Exception) {
            Timber.w(e)
        }

        return response
    }

}
