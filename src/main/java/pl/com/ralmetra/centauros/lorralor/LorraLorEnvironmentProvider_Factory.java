/*
 * Lets the injection graph obtain LorraLorEnvironmentProvider objects from a single UrlManager
 * dependency. create() wraps the provider, get() reads it, and newInstance calls the constructor.
 * Callers that already hold a UrlManager can call newInstance directly.
 */
package pl.com.ralmetra.centauros.lorralor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;

/**
 * Each get() builds a new LorraLorEnvironmentProvider from whatever UrlManager the provider
 * returns at that moment. Nothing is cached here.
 */
public final class LorraLorEnvironmentProvider_Factory implements Factory<LorraLorEnvironmentProvider> {
  private final Provider<UrlManager> urlManagerProvider;

  public LorraLorEnvironmentProvider_Factory(Provider<UrlManager> urlManagerProvider) {
    this.urlManagerProvider = urlManagerProvider;
  }

  @Override
  public LorraLorEnvironmentProvider get() {
    // The UrlManager provider is read once per call, so scoping that provider controls whether
    // instances share one manager.
    return newInstance(urlManagerProvider.get());
  }

  public static LorraLorEnvironmentProvider_Factory create(
      Provider<UrlManager> urlManagerProvider) {
    return new LorraLorEnvironmentProvider_Factory(urlManagerProvider);
  }

  public static LorraLorEnvironmentProvider newInstance(UrlManager urlManager) {
    // This is the only constructor call in this factory, so a change to the constructor's
    // parameters needs matching edits here and in get().
    return new LorraLorEnvironmentProvider(urlManager);
  }
}
