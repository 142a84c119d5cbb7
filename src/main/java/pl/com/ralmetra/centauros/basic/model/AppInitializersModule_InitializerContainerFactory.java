/*
 * Dagger factory that builds the AppInitializersContainer from a set of AppInitializer objects.
 * get() takes the set from the stored provider and passes it to the static initializerContainer
 * method. That method calls AppInitializersModule.initializerContainer and null-checks the result.
 * create() allocates a new factory with the given provider each time.
 */
package pl.com.ralmetra.centauros.basic.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.appinitializers.AppInitializer;
import pl.com.ralmetra.centauros.appinitializers.AppInitializersContainer;

/**
 * A {@link dagger.internal.Factory} for creating {@link AppInitializersContainer} instances.
 */
public final class AppInitializersModule_InitializerContainerFactory implements Factory<AppInitializersContainer> {
  private final Provider<Set<AppInitializer>> initializersProvider;

  public AppInitializersModule_InitializerContainerFactory(
      Provider<Set<AppInitializer>> initializersProvider) {
    this.initializersProvider = initializersProvider;
  }

  @Override
  public AppInitializersContainer get() {
    // The set is fetched from the provider on each call rather than cached, so the container is
    // built from whatever set the provider returns then.
    return initializerContainer(initializersProvider.get());
  }

  public static AppInitializersModule_InitializerContainerFactory create(
      Provider<Set<AppInitializer>> initializersProvider) {
    return new AppInitializersModule_InitializerContainerFactory(initializersProvider);
  }

  /**
   * Any set the caller supplies, including an empty one, goes straight to the module method; only
   * a null container is rejected.
   */
  public static AppInitializersContainer initializerContainer(Set<AppInitializer> initializers) {
    return Preconditions.checkNotNullFromProvides(AppInitializersModule.initializerContainer(initializers));
  }
}
