/*
 * Dagger module that builds the app's Retrofit singletons and the interceptors they use. Each
 * named Retrofit provider delegates to builder. The isV5 flag picks the base URL and Gson, and
 * each provider passes the matching host-selection interceptor. authApiClient is built on its own
 * with an inline header interceptor and only the coroutine call adapter. Base URLs are read from
 * UrlManager once, when each singleton is created. After that, only the host interceptors can
 * redirect requests.
 */
package pl.com.ralmetra.centauros.basic.modules.client

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.webApi.RetrofitErrorMapper
import pl.com.ralmetra.centauros.basic.webApi.RxJava2ErrorHandlingCallAdapterFactory
import pl.com.ralmetra.centauros.utils.LoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.CallAdapter.Factory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ClientModuleNew {

    /**
     * BuildConfig.ChangeApi becomes the interceptor's enable flag; when false, requests keep the
     * host of the Retrofit base URL.
     */
    @Provides
    @Inject
    @Singleton
    fun hostSelectionInterceptor(urlManager: UrlManager): HostSelectInterceptor {
        return HostSelectionInterceptor(BuildConfig.ChangeApi, urlManager)
    }

    @Provides
    @Inject
    @Named("V5")
    @Singleton
    fun hostSelectionInterceptorV5(
        urlManager: UrlManager,
        crashliticsLogCrashUseCase: CrashliticsLogCrashUseCase
    ): HostSelectInterceptor {
        return HostSelectionInterceptorV5(BuildConfig.ChangeApi, urlManager, crashliticsLogCrashUseCase)
    }

    @Provides
    fun provideNetworkErrorMapper(): Function<Throwable, Throwable> =
        RetrofitErrorMapper()

    /**
     * Builder registers this after CoroutineCallAdapterFactory, and Retrofit asks factories in
     * order, so this one handles only return types the coroutine adapter declines.
     */
    @Provides
    fun provideRetrofitCallAdapterFactory(errorMapper: Function<Throwable, Throwable>): CallAdapter.Factory =
        RxJava2ErrorHandlingCallAdapterFactory(errorMapper)

    /**
     * LogDisabled and V4withV5token use the non-V5 URL, Gson and host interceptor; V5 and
     * V5LogDisabled use the V5 ones.
     */
    @Inject
    @Provides
    @Named("LogDisabled")
    @Singleton
    fun   builderNoLog(gson: Gson,@Named("V5") gsonV5: Gson, hostSelectionInterceptor: HostSelectInterceptor,callAdapterFactory: Factory,headerInterceptor: HeaderInterceptor,urlManager: UrlManager): Retrofit =
        builder(gson,gsonV5,false, false,hostSelectionInterceptor,callAdapterFactory,headerInterceptor,urlManager)

    @Inject
    @Provides
    @Named("V4withV5token")
    @Singleton
    fun   builderTokenV5(gson: Gson,@Named("V5") gsonV5: Gson,hostSelectionInterceptor: HostSelectInterceptor,callAdapterFactory: Factory,headerInterceptor: HeaderInterceptor,urlManager: UrlManager): Retrofit =
        builder(gson,gsonV5,true, false,hostSelectionInterceptor,callAdapterFactory,headerInterceptor,urlManager)

    @Inject
    @Provides
    @Named("V5")
    @Singleton
    fun   builderV5(gson: Gson,@Named("V5") gsonV5: Gson, @Named("V5") hostSelectionInterceptor: HostSelectInterceptor,callAdapterFactory: Factory,headerInterceptor: HeaderInterceptor,urlManager: UrlManager): Retrofit =
        builder(gson,gsonV5,true, true,hostSelectionInterceptor,callAdapterFactory,headerInterceptor,urlManager)

    @Inject
    @Provides
    @Named("V5LogDisabled")
    @Singleton
    fun builderV5LogDisabled(gson: Gson, @Named("V5") gsonV5: Gson, @Named("V5") hostSelectionInterceptor: HostSelectInterceptor, callAdapterFactory: Factory, headerInterceptor: HeaderInterceptor, urlManager: UrlManager): Retrofit =
        builder(gson, gsonV5,false, true, hostSelectionInterceptor, callAdapterFactory, headerInterceptor, urlManager)

    /**
     * Same flags as the V5 client, but its Gson comes from the V5EncodingDisable qualifier, so
     * only JSON conversion differs.
     */
    @Inject
    @Provides
    @Named("V5EncodingDisable")
    @Singleton
    fun builderV5EncodingDisable(gson: Gson, @Named( "V5EncodingDisable") gsonV5: Gson, @Named("V5") hostSelectionInterceptor: HostSelectInterceptor, callAdapterFactory: Factory, headerInterceptor: HeaderInterceptor, urlManager: UrlManager): Retrofit =
        builder(gson, gsonV5,true, true, hostSelectionInterceptor, callAdapterFactory, headerInterceptor, urlManager)

    /**
     * isV5 selects the base URL and the Gson together, so the V5 URL is always paired with gsonV5.
     */
    fun   builder(gson: Gson,gsonV5: Gson,logEnable:Boolean,isV5:Boolean, hostSelectionInterceptor: Interceptor, callAdapterFactory: Factory,headerInterceptor: HeaderInterceptor,urlManager: UrlManager):Retrofit{
        // With level NONE this interceptor passes requests through without logging anything.
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // Application interceptors run in the order added, so the host is rewritten first.
        // HeaderInterceptor is a network interceptor, so it runs after them, sees the rewritten
        // request, and runs again for each network attempt such as a redirect.
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(hostSelectionInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .apply { networkInterceptors().add(headerInterceptor) }
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        // A base URL that is not absolute or lacks a trailing slash makes Retrofit.Builder throw
        // when this singleton is first created.
        return Retrofit.Builder()
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addCallAdapterFactory(callAdapterFactory)
            .baseUrl(if (isV5) urlManager.urlV5 else urlManager.url)
            .addConverterFactory(GsonConverterFactory.create(if (isV5)gsonV5 else gson))
            .client(client).build()
    }

    /**
     * Without HeaderInterceptor, requests from this client get no Authorization, appversion or
     * MarketingAutomationUuid headers.
     */
    @Inject
    @Singleton
    @Provides
    @Named("authApi")
    fun authApiClient(urlManager: UrlManager,@Named("V5") gsonV5: Gson,@Named("V5") hostSelectionInterceptor: HostSelectInterceptor): Retrofit{


        val interceptor_log = HttpLoggingInterceptor()
        interceptor_log.level = HttpLoggingInterceptor.Level.NONE



        // The inline interceptor adds Accept and appends system and version fields to the
        // User-Agent. If the request has none, the JVM http.agent property is used as the base.
        // LoggingInterceptor is added last, so it sees those headers.
        val client = OkHttpClient.Builder()
            .addInterceptor(hostSelectionInterceptor)
            .addInterceptor(interceptor_log)
            .addInterceptor(
                Interceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("Accept", "application/json")
                            .header(
                                "User-Agent",
                                (chain.request().headers.get("User-Agent") ?: System.getProperty("http.agent")) + "; system=Android; version_name=5.90.2; version_number=12140"
                            )
                            .build()
                    )
                }
            )
            .addInterceptor(LoggingInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(urlManager.urlV5)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gsonV5))
            .client(client)
            .build()
    }

}
