/*
 * Builds ShopNavigationDaoProvider instances for Dagger from a Gson and a UrlManager, each taken
 * from its Provider when get() is called. create() only wraps the Providers, and newInstance()
 * builds one directly from values that are already resolved.
 */
package pl.com.ralmetra.centauros.shopNavigation.clientProvider;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;

public final class ShopNavigationDaoProvider_Factory implements Factory<ShopNavigationDaoProvider> {
  private final Provider<Gson> gsonProvider;

  private final Provider<UrlManager> urlManagerProvider;

  public ShopNavigationDaoProvider_Factory(Provider<Gson> gsonProvider,
      Provider<UrlManager> urlManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  @Override
  public ShopNavigationDaoProvider get() {
    // Each call asks both Providers again and constructs a new DAO provider; whether Gson or
    // UrlManager is shared depends on how those Providers are scoped.
    return newInstance(gsonProvider.get(), urlManagerProvider.get());
  }

  public static ShopNavigationDaoProvider_Factory create(Provider<Gson> gsonProvider,
      Provider<UrlManager> urlManagerProvider) {
    return new ShopNavigationDaoProvider_Factory(gsonProvider, urlManagerProvider);
  }

  public static ShopNavigationDaoProvider newInstance(Gson gson, UrlManager urlManager) {
    return new ShopNavigationDaoProvider(gson, urlManager);
  }
}
