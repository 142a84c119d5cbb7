/*
 * Builds the authenticated networking stack: AuthInterceptor and AuthAuthenticator are wrapped
 * around a body-logging OkHttpClient, which then backs a Retrofit builder handed to
 * InternalDataProviderModule. Both auth pieces share the singleton
 * BaseAuthenticationAndTokenDataProvider. Nothing here is scoped, so each injection builds a new
 * client with its own connection pool, and a new builder.
 */
package co.lorralor.pointsavatar.module

import android.content.Context
import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.service.AuthAuthenticator
import co.lorralor.pointsavatar.common.service.AuthInterceptor
import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProvider
import co.lorralor.pointsavatar.service.friends.FriendsApiServiceFromDummyJson
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
object InternalComponentsDataModule {

    @Provides
    fun provideAuthInterceptor(
        baseAuthenticationAndTokenDataProvider: BaseAuthenticationAndTokenDataProvider
    ): AuthInterceptor {
        return AuthInterceptor(baseAuthenticationAndTokenDataProvider)
    }

    @Provides
    fun provideAuthAuthenticator(
        baseAuthenticationAndTokenDataProvider: BaseAuthenticationAndTokenDataProvider,
        @ApplicationContext context: Context
    ): AuthAuthenticator {
        return AuthAuthenticator(baseAuthenticationAndTokenDataProvider, context)
    }

    @Provides
    @Named("OkHttpClientWithInterceptorAndAuthenticator")
    fun provideOkHttpClientWithInterceptorAndAuthenticator(
        authInterceptor: AuthInterceptor,
        authAuthenticator: AuthAuthenticator,
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // BODY logs headers and full bodies of requests and responses, buffering each body in
        // memory to print it.
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Keep the access token out of the request log
        logging.redactHeader("Authorization")

        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .addInterceptor(logging)
            .authenticator(authAuthenticator)
            .build()
    }

    @Provides
    @Named("InternalRetrofitBuilder")
    fun provideInternalRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(EnvironmentData.environmentChosenInApp.environmentTypeModel.model.mainAuthInternalUrlPart)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
    }

    @Provides
    @Named("RetrofitBuilderWithOkHttpInterceptorAndAuthenticator")
    fun provideInternalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator(
        @Named("OkHttpClientWithInterceptorAndAuthenticator") okHttpClient: OkHttpClient,
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
    }

    @Provides
    fun provideSuggestedFriendsAPIService(
        @Named("LoggerOkHttp") okHttpClient: OkHttpClient,
        @Named("InternalRetrofitBuilder") retrofit: Retrofit.Builder
    ): FriendsApiServiceFromDummyJson {
        // Puts the basic-logging client, which has no auth handling, on a fresh internal builder,
        // so these calls carry no AuthInterceptor changes and a 401 is not retried.
        return retrofit
            .client(okHttpClient)
            .build()
            .create(FriendsApiServiceFromDummyJson::class.java)
    }
}
