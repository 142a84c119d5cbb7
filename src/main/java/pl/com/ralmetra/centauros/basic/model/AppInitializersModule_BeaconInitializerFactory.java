/*
 * Dagger factory that builds the beacon AppInitializer. get() pulls a
 * RemoteConfigParametersUseCase from the stored provider and passes it to the static
 * beaconInitializer method. That method delegates to AppInitializersModule.beaconInitializer and
 * sends the result through Preconditions.checkNotNullFromProvides. create() returns a new factory
 * on each call, so each factory keeps its own provider.
 */
package pl.com.ralmetra.centauros.basic.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.appinitializers.AppInitializer;
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;

/**
 * A {@link dagger.internal.Factory} for creating {@link AppInitializer} instances.
 */
public final class AppInitializersModule_BeaconInitializerFactory implements Factory<AppInitializer> {
  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  public AppInitializersModule_BeaconInitializerFactory(
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
  }

  @Override
  public AppInitializer get() {
    // The provider is asked again on every get(), so whether the use case is shared depends on the
    // provider, not on this factory.
    return beaconInitializer(remoteConfigParametersUseCaseProvider.get());
  }

  public static AppInitializersModule_BeaconInitializerFactory create(
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    return new AppInitializersModule_BeaconInitializerFactory(remoteConfigParametersUseCaseProvider);
  }

  /**
   * Static entry point so callers can build the initializer without a factory instance; a null
   * from the module method makes the precondition check throw.
   */
  public static AppInitializer beaconInitializer(
      RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    return Preconditions.checkNotNullFromProvides(AppInitializersModule.beaconInitializer(remoteConfigParametersUseCase));
  }
}
