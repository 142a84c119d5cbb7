/*
 * Dagger module that puts each app initializer into a Set multibinding and wraps that set in an
 * AppInitializersContainer. Most initializers are built with no arguments. The Datadog and beacon
 * initializers take remote config parameters, and Datadog also takes a UrlManager, so the graph
 * must supply both.
 */
package pl.com.ralmetra.centauros.basic.model

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import kotlin.jvm.JvmStatic
import pl.com.ralmetra.centauros.appinitializers.AppInitializer
import pl.com.ralmetra.centauros.appinitializers.AppInitializersContainer
import pl.com.ralmetra.centauros.appinitializers.BeaconInitializer
import pl.com.ralmetra.centauros.appinitializers.DatadogInitializer
import pl.com.ralmetra.centauros.appinitializers.EmojiCompatInitializer
import pl.com.ralmetra.centauros.appinitializers.FacebookInitializer
import pl.com.ralmetra.centauros.appinitializers.FirebaseInitializer
import pl.com.ralmetra.centauros.appinitializers.ThreetenInitializer
import pl.com.ralmetra.centauros.appinitializers.TimberInitializer
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager

@Module
object AppInitializersModule {
    @Provides
    @JvmStatic
    fun initializerContainer(initializers: Set<@JvmSuppressWildcards AppInitializer>) = AppInitializersContainer(initializers)

    @Provides @JvmStatic @IntoSet
    fun timberInitializer(): AppInitializer = TimberInitializer()

    @Provides @JvmStatic @IntoSet
    fun emojiCompatInitialier(): AppInitializer = EmojiCompatInitializer()

    @Provides @JvmStatic @IntoSet
    fun threetenInitializer(): AppInitializer = ThreetenInitializer()

    @Provides @JvmStatic @IntoSet
    fun firebaseInitializer(): AppInitializer = FirebaseInitializer()

    @Provides @JvmStatic @IntoSet
    fun datadogInitializer(remoteConfigParametersUseCase: RemoteConfigParametersUseCase, urlManager: UrlManager): AppInitializer =
            DatadogInitializer(remoteConfigParametersUseCase, urlManager)

    @Provides @JvmStatic @IntoSet
    fun beaconInitializer(remoteConfigParametersUseCase: RemoteConfigParametersUseCase): AppInitializer =
            BeaconInitializer(remoteConfigParametersUseCase)

    @Provides @JvmStatic @IntoSet
    fun facebookInitializer(): AppInitializer = FacebookInitializer()
}
