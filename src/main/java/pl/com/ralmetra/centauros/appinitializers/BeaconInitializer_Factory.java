/*
 * Creates BeaconInitializer objects, each holding a RemoteConfigParametersUseCase taken from a
 * provider that is stored when the factory is built.
 */
package pl.com.ralmetra.centauros.appinitializers;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;

public final class BeaconInitializer_Factory implements Factory<BeaconInitializer> {
  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  public BeaconInitializer_Factory(
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
  }

  @Override
  public BeaconInitializer get() {
    // The provider is called on every get, so each BeaconInitializer is a new object, while the
    // use case it receives may be shared or fresh depending on the provider.
    return newInstance(remoteConfigParametersUseCaseProvider.get());
  }

  public static BeaconInitializer_Factory create(
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    return new BeaconInitializer_Factory(remoteConfigParametersUseCaseProvider);
  }

  /**
   * get uses this, and other code can call it directly when a use case is already at hand.
   */
  public static BeaconInitializer newInstance(
      RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    return new BeaconInitializer(remoteConfigParametersUseCase);
  }
}
