/*
 * Supplies singleton networking pieces: a logging OkHttpClient, two Retrofit builders and a Moshi.
 * Each builder is one mutable instance shared by every consumer, so a setting one consumer adds,
 * such as a base URL, stays on it for the next.
 */
package co.lorralor.pointsavatar.module

import co.lorralor.pointsavatar.common.model.EnvironmentData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
object ClientComponentsDataModule {

    /**
     * Singleton, so every "LoggerOkHttp" consumer shares one client and its connection pool. BASIC
     * logging here writes only request lines and response codes, no headers or bodies.
     */
    @Provides
    @Named("LoggerOkHttp")
    @Singleton
    fun provideLoggerOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC

        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
    }

    @Provides
    @Named("ClientsRetrofitBuilder")
    @Singleton
    fun provideRetrofitBuilder(): Retrofit.Builder {
        // The base URL is read once, when this singleton is first made; a later change to
        // environmentChosenInApp does not reach this builder.
        return Retrofit.Builder()
            .baseUrl(EnvironmentData.environmentChosenInApp.mainClientsUrlPart)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
    }

    @Provides
    @Named("RetrofitBuilderWithOkHttpLogger")
    @Singleton
    fun provideRetrofitBuilderWithOkHttpLogger(
        @Named("LoggerOkHttp") okHttpClient: OkHttpClient,
    ): Retrofit.Builder {
        // No base URL is set here, so build() throws until the consumer sets one.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
    }

    @Provides
    @Singleton
    fun provideMoshi() : Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
