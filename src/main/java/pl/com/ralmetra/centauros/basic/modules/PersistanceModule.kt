/*
 * Dagger module that builds two SharedPreferences-backed stores, each over its own private
 * preferences file, so their keys cannot collide. The providers are unscoped, so every injection
 * creates a new store object around the named file.
 */
package pl.com.ralmetra.centauros.basic.modules

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

import pl.com.ralmetra.centauros.dashboard.infrastructure.home.SharedPrefsWelcomeMessageStore
import pl.com.ralmetra.centauros.productsAddingAction.SharedPrefsProductsListStore

@Module
object PersistanceModule {

    @JvmStatic
    @Provides
    fun provideWelcomeMessageStore(context: Context): SharedPrefsWelcomeMessageStore {
        // The !! asserts that the platform-typed result is non-null. MODE_PRIVATE limits the file
        // to this app.
        val prefs: SharedPreferences = context.getSharedPreferences("welcome-message-store", Context.MODE_PRIVATE)!!
        return SharedPrefsWelcomeMessageStore(prefs)
    }

    @JvmStatic
    @Provides
    fun provideProductsListStore(context: Context): SharedPrefsProductsListStore {
        val prefs: SharedPreferences = context.getSharedPreferences("products-list-store", Context.MODE_PRIVATE)!!
        return SharedPrefsProductsListStore(prefs)
    }

}
