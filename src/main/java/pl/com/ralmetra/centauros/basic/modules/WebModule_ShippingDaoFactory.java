/*
 * Yields a ShippingDao from WebModule.shippingDao, fed with a Retrofit taken from the injected
 * provider on every request, with null results rejected.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ShippingDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for ShippingDao, reached through the module method shippingDao. Every get
 * repeats the module call.
 */
public final class WebModule_ShippingDaoFactory implements dagger.internal.Factory<ShippingDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  /**
   * Stores both references for the life of the factory; no Retrofit is requested and no DAO is
   * built until get runs.
   */
  public WebModule_ShippingDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ShippingDao get() {
    return shippingDao(module, builderProvider.get());
  }

  public static WebModule_ShippingDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_ShippingDaoFactory(module, builderProvider);
  }

  public static ShippingDao shippingDao(WebModule instance, Retrofit builder) {
    // checkNotNullFromProvides returns its argument unchanged when it is not null and throws a
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.shippingDao(builder));
  }
}
