/*
 * Builds DynamicLinksDaoProvider objects for Dagger from a Gson provider. Each get call fetches a
 * Gson and constructs a new DynamicLinksDaoProvider. newInstance lets callers skip the provider
 * when they already hold a Gson.
 */
package pl.com.ralmetra.centauros.deepLinking.dynamicLinks;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicLinksDaoProvider_Factory implements Factory<DynamicLinksDaoProvider> {
  private final Provider<Gson> gsonProvider;

  public DynamicLinksDaoProvider_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DynamicLinksDaoProvider get() {
    return newInstance(gsonProvider.get());
  }

  public static DynamicLinksDaoProvider_Factory create(Provider<Gson> gsonProvider) {
    return new DynamicLinksDaoProvider_Factory(gsonProvider);
  }

  public static DynamicLinksDaoProvider newInstance(Gson gson) {
    return new DynamicLinksDaoProvider(gson);
  }
}
