/*
 * Creates SSeClient instances from a Gson provider and a UrlManager provider. get resolves both on
 * every call and passes them to newInstance, which calls the SSeClient constructor, so no client
 * is cached here.
 */
package pl.com.ralmetra.centauros.basic.webApi;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SSeClient_Factory implements Factory<SSeClient> {
  private final Provider<Gson> gsonProvider;

  private final Provider<UrlManager> urlManagerProvider;

  public SSeClient_Factory(Provider<Gson> gsonProvider, Provider<UrlManager> urlManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  // Gson is resolved before UrlManager, matching the constructor's parameter order.
  @Override
  public SSeClient get() {
    return newInstance(gsonProvider.get(), urlManagerProvider.get());
  }

  public static SSeClient_Factory create(Provider<Gson> gsonProvider,
      Provider<UrlManager> urlManagerProvider) {
    return new SSeClient_Factory(gsonProvider, urlManagerProvider);
  }

  public static SSeClient newInstance(Gson gson, UrlManager urlManager) {
    return new SSeClient(gson, urlManager);
  }
}
