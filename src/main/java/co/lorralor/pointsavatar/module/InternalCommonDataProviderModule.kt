/*
 * Binds the internal data providers to their implementations, each built from the application
 * context, the shared Moshi or other providers. None of these is scoped, so every injection builds
 * a fresh object, and only state kept outside them, such as the session_prefs file, is shared
 * between instances. AuthenticationAndTokenDataProvider depends on AuthenticationDataProvider,
 * which InternalDataProviderModule supplies with the builder that has no auth handling.
 */
package co.lorralor.pointsavatar.module

import android.content.Context
import android.content.SharedPreferences
import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider
import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProviderImpl
import co.lorralor.pointsavatar.dataProvider.BitmapProvider
import co.lorralor.pointsavatar.dataProvider.BitmapProviderImpl
import co.lorralor.pointsavatar.dataProvider.LocationDataProvider
import co.lorralor.pointsavatar.dataProvider.MapsProcessedDataProvider
import co.lorralor.pointsavatar.dataProvider.MapsProcessedDataProviderImpl
import co.lorralor.pointsavatar.dataProvider.PermissionsDataProvider
import co.lorralor.pointsavatar.dataProvider.PermissionsDataProviderImpl
import co.lorralor.pointsavatar.dataProvider.internal.AuthenticationDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.LocationDataProviderImpl
import co.lorralor.pointsavatar.dataProvider.internal.MapDataProvider
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
object InternalCommonDataProviderModule {

    @Provides
    fun provideTokenAndAuthData(
        @ApplicationContext context: Context, moshi: Moshi,
        authenticationDataProvider: AuthenticationDataProvider
    ): AuthenticationAndTokenDataProvider {
        return AuthenticationAndTokenDataProviderImpl(
            context,
            moshi,
            authenticationDataProvider
        )
    }

    @Provides
    fun provideMapsProcessedData(
        mapDataProvider: MapDataProvider, bitmapProvider: BitmapProvider
    ): MapsProcessedDataProvider {
        // Each injection gets a new MapsProcessedDataProviderImpl wrapping the MapDataProvider and
        // BitmapProvider made for that same injection.
        return MapsProcessedDataProviderImpl(mapDataProvider, bitmapProvider)
    }

    @Provides
    @Named("AvatarModuleSharedPreferences")
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // Android caches preferences by name within a process, so each call returns the same
        // object even though this provider is unscoped. MODE_PRIVATE keeps the file readable only
        // by this app.
        return context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE)
    }

    @Provides
    fun provideBitmap(@ApplicationContext context: Context): BitmapProvider {
        return BitmapProviderImpl(context)
    }

    @Provides
    fun providePermissionsData(
        @Named("AvatarModuleSharedPreferences") sharedPreferences: SharedPreferences, moshi: Moshi,
    ): PermissionsDataProvider {
        // Asks for the named preferences rather than any SharedPreferences, so permission data
        // lands in session_prefs.
        return PermissionsDataProviderImpl(sharedPreferences, moshi)
    }

    @Provides
    fun provideLocationClient(
        @ApplicationContext context: Context
    ) : LocationDataProvider {
        return LocationDataProviderImpl(context)
    }
}
