/*
 * Creates a ShoppingMissionsDao per get. It passes the module and a freshly requested Retrofit to
 * WebModule.shoppingMissionsDao, then checks that the result is not null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingMissionsDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for ShoppingMissionsDao, reached through the module method shoppingMissionsDao. Every get
 * repeats the module call.
 */
public final class WebModule_ShoppingMissionsDaoFactory implements dagger.internal.Factory<ShoppingMissionsDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_ShoppingMissionsDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ShoppingMissionsDao get() {
    return shoppingMissionsDao(module, builderProvider.get());
  }

  /**
   * Same as calling the constructor; the static form lets wiring code build the factory without
   * naming its constructor.
   */
  public static WebModule_ShoppingMissionsDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_ShoppingMissionsDaoFactory(module, builderProvider);
  }

  public static ShoppingMissionsDao shoppingMissionsDao(WebModule instance, Retrofit builder) {
    // A null from shoppingMissionsDao surfaces here as a NullPointerException rather than later,
    // where the DAO is used.
    return Preconditions.checkNotNullFromProvides(instance.shoppingMissionsDao(builder));
  }
}
