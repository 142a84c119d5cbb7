/*
 * Wires each internal data provider to a Retrofit builder, choosing between the authenticated one
 * (AuthInterceptor, AuthAuthenticator and body logging) and the plain basic-logging one. Neither
 * builder has a base URL, so the implementations must set it before building. Only the dashboard
 * provider is scoped; the others are rebuilt on every injection.
 */
package co.lorralor.pointsavatar.module

import android.content.Context
import co.lorralor.pointsavatar.dataProvider.MapDataProviderImpl
import co.lorralor.pointsavatar.dataProvider.internal.ARGamesDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.ARGamesDataProviderImpl
import co.lorralor.pointsavatar.dataProvider.internal.AuthenticationDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.AuthenticationDataProviderImpl
import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProviderImpl
import co.lorralor.pointsavatar.dataProvider.internal.FriendsDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.FriendsDataProviderImpl
import co.lorralor.pointsavatar.dataProvider.internal.MapDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.RankDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.RankDataProviderImpl
import co.lorralor.pointsavatar.dataProvider.internal.UserOptionsDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.UserOptionsDataProviderImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Named
import retrofit2.Retrofit

@Module
object InternalDataProviderModule {

    @Provides
    @ActivityRetainedScoped
    fun provideDashboardData(
        @Named("RetrofitBuilderWithOkHttpInterceptorAndAuthenticator")
        retrofitBuilder: Retrofit.Builder,
    ) : DashboardDataProvider {
        // ActivityRetainedScoped gives one instance per retained activity component, so it
        // survives configuration changes such as rotation but not the activity being finished.
        return DashboardDataProviderImpl(retrofitBuilder)
    }

    @Provides
    fun provideUserOptionsData(
        @Named("RetrofitBuilderWithOkHttpInterceptorAndAuthenticator")
        retrofitBuilder: Retrofit.Builder,
    ) : UserOptionsDataProvider {
        // Each injection of the authenticated builder yields a new Builder, so settings this
        // provider adds are not seen by the others.
        return UserOptionsDataProviderImpl(retrofitBuilder)
    }

    /**
     * Gets the builder without AuthInterceptor or AuthAuthenticator. These requests skip the
     * interceptor's changes and a 401 is not retried.
     */
    @Provides
    fun provideAuthData(
        @Named("RetrofitBuilderWithOkHttpLogger") retrofitBuilder: Retrofit.Builder,
    ) : AuthenticationDataProvider {
        // The logger builder is a singleton, so this provider shares one mutable Builder with the
        // map and AR games providers.
        return AuthenticationDataProviderImpl(retrofitBuilder)
    }

    @Provides
    fun provideFriendsData(
        @Named("RetrofitBuilderWithOkHttpInterceptorAndAuthenticator")
        retrofitBuilder: Retrofit.Builder
    ) : FriendsDataProvider {
        // Gets its own authenticated builder and OkHttpClient, so its requests use a connection
        // pool separate from the other providers.
        return FriendsDataProviderImpl(retrofitBuilder)
    }

    @Provides
    fun provideRankData(
        @Named("RetrofitBuilderWithOkHttpInterceptorAndAuthenticator")
        retrofitBuilder: Retrofit.Builder,
    ) : RankDataProvider {
        return RankDataProviderImpl(retrofitBuilder)
    }

    @Provides
    fun provideMapData(
        @ApplicationContext context: Context,
        @Named("RetrofitBuilderWithOkHttpInterceptorAndAuthenticator")
        retrofitBuilderWithOkHttpInterceptorAndAuthenticator: Retrofit.Builder,
        @Named("RetrofitBuilderWithOkHttpLogger") retrofitBuilderWithOkHttpLogger: Retrofit.Builder,
    ) : MapDataProvider {
        // Gets both builders, so it can send some calls through the auth chain and others without
        // it, sharing the logger builder with the auth and AR games providers.
        return MapDataProviderImpl(context, retrofitBuilderWithOkHttpInterceptorAndAuthenticator,
            retrofitBuilderWithOkHttpLogger)
    }

    @Provides
    fun provideARGames(
        @Named("RetrofitBuilderWithOkHttpInterceptorAndAuthenticator")
        retrofitBuilderWithOkHttpInterceptorAndAuthenticator: Retrofit.Builder,
        @Named("RetrofitBuilderWithOkHttpLogger") retrofitBuilderWithOkHttpLogger: Retrofit.Builder,
    ) : ARGamesDataProvider {
        // Same split as the map provider: an authenticated builder of its own plus the shared
        // logger builder.
        return ARGamesDataProviderImpl(retrofitBuilderWithOkHttpInterceptorAndAuthenticator,
            retrofitBuilderWithOkHttpLogger)
    }
}
