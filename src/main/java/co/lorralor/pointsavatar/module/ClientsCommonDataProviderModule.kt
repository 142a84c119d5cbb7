/*
 * Provides one BaseAuthenticationAndTokenDataProvider for the component, built from the
 * application context and the shared Moshi, so AuthInterceptor and AuthAuthenticator both read
 * this same instance.
 */
package co.lorralor.pointsavatar.module

import android.content.Context
import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProvider
import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProviderImpl
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object ClientsCommonDataProviderModule {
    @Provides
    @Singleton
    fun provideBaseTokenAndAuthData(
        @ApplicationContext context: Context, moshi: Moshi
    ): BaseAuthenticationAndTokenDataProvider {
        return BaseAuthenticationAndTokenDataProviderImpl(context, moshi)
    }
}
