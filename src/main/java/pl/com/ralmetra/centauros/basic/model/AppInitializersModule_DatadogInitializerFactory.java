/*
 * Dagger factory that builds the Datadog AppInitializer from two dependencies: a
 * RemoteConfigParametersUseCase and a UrlManager, each held as its own provider. get() resolves
 * both providers and hands them to the static datadogInitializer method. That method forwards them
 * to AppInitializersModule.datadogInitializer and rejects a null result via
 * Preconditions.checkNotNullFromProvides. create() makes a fresh factory per call.
 */
package pl.com.ralmetra.centauros.basic.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.appinitializers.AppInitializer;
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;

/**
 * A {@link dagger.internal.Factory} for creating {@link AppInitializer} instances.
 */
public final class AppInitializersModule_DatadogInitializerFactory implements Factory<AppInitializer> {
  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  private final Provider<UrlManager> urlManagerProvider;

  public AppInitializersModule_DatadogInitializerFactory(
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<UrlManager> urlManagerProvider) {
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  @Override
  public AppInitializer get() {
    // Both providers are queried on each call, use case first and then UrlManager, in the same
    // order the module method takes them.
    return datadogInitializer(remoteConfigParametersUseCaseProvider.get(), urlManagerProvider.get());
  }

  public static AppInitializersModule_DatadogInitializerFactory create(
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<UrlManager> urlManagerProvider) {
    return new AppInitializersModule_DatadogInitializerFactory(remoteConfigParametersUseCaseProvider, urlManagerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the initializer directly; a null return
   * from the module causes the check to throw.
   */
  public static AppInitializer datadogInitializer(
      RemoteConfigParametersUseCase remoteConfigParametersUseCase, UrlManager urlManager) {
    return Preconditions.checkNotNullFromProvides(AppInitializersModule.datadogInitializer(remoteConfigParametersUseCase, urlManager));
  }
}
