/*
 * Dagger module that supplies app-wide objects: encrypted preferences, the
 * CurrencyUtils.polishFormat formatter, three Gson configurations, analytics, resources and the
 * application Context. Most providers are @Singleton, so one instance is built and then shared.
 * The AppEventsLogger and StatusMapper providers are unscoped and return a fresh object for each
 * injection. The Context provider passes the application context to the resources, broadcast
 * helper, analytics and logger providers.
 */
package pl.com.ralmetra.centauros.basic.modules

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.text.NumberFormat

import javax.inject.Named
import javax.inject.Singleton

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.qualifiers.CurrencyFormatter
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.EncryptedSharedPreferencesUseCase
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.categoryV6.helper.StatusMapper

import timber.log.Timber

@Module
class BasicUtilsModule {

    @Singleton
    @Provides
    fun getSharedPreferences(encryptedSharedPreferencesUseCase: EncryptedSharedPreferencesUseCase): SharedPreferences {
        // Calls the use case's invoke operator, and whatever preferences it returns become the
        // single SharedPreferences binding for the graph.
        return encryptedSharedPreferencesUseCase()
    }

    @Singleton
    @Provides
    @CurrencyFormatter
    fun currencyFormatter(): NumberFormat = CurrencyUtils.polishFormat

    @Singleton
    @Provides
    fun getBroadcastHelper(context: Context?) = BroadcastHelper(context)

    @Singleton
    @Provides
    fun prepareGson(): Gson = GsonBuilder().apply {
        setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // With this unqualified Gson, JSON keys start with an uppercase letter, so a field named
        // userName maps to UserName. Dates use a pattern with no time zone.
        setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
    }.create()

    @Singleton
    @Provides
    @Named("V5")
    fun prepareGsonV5(): Gson {
        return gsonBuilder().create()
    }

    @Singleton
    @Provides
    @Named("V5EncodingDisable")
    fun prepareGsonV5EncodingDisable(): Gson {
        // Starts from the same base as V5, but characters such as < and > are written without HTML
        // escaping, and parsing accepts lenient JSON.
        return gsonBuilder().disableHtmlEscaping().setLenient().create()
    }

    /**
     * Shared base for both named V5 instances. IDENTITY keeps JSON keys exactly as the fields are
     * declared.
     */
    private fun gsonBuilder() = GsonBuilder().apply {
        setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
    }

    @Singleton
    @Provides
    fun getFirebaseAnalytics(
        context: Context,
        loginHelper: LoginHelper?,
        deliveryHelper: DeliveryHelper?,
        preferencesHelper: PreferencesHelper?,
        urlManager: UrlManager
    ): FirebaseAnalytics {
        Timber.v("FirebaseAnalytics new Instance No Loged")
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The !! assertions throw NullPointerException if any helper is null, so the instance is
        // returned only after its properties have been set.
        AnalyticsHelper.setFirebaseProperties(
            loginHelper!!,
            deliveryHelper!!,
            firebaseAnalytics,
            context,
            preferencesHelper!!,
            urlManager
        )
        return firebaseAnalytics
    }

    /**
     * Unscoped, so each injection point gets its own logger.
     */
    @Provides
    fun getAppEventsLogger(context: Context): AppEventsLogger {
        return AppEventsLogger.newLogger(context)
    }

    @Singleton
    @Provides
    fun getResources(context: Context): Resources {
        return context.resources
    }

    @Provides
    fun getStatusMapper(): StatusMapper {
        return StatusMapper()
    }

    @Singleton
    @Provides
    fun getContext(@ApplicationContext app: Context): Context {
        return app
    }
}
