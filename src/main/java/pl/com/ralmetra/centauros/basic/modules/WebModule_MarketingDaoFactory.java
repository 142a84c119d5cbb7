/*
 * Supplies MarketingDao instances through Dagger's Factory interface: get() takes a Retrofit from
 * the stored provider and passes it, together with the stored WebModule, to the static
 * marketingDao helper.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingDao;

import retrofit2.Retrofit;

public final class WebModule_MarketingDaoFactory implements Factory<MarketingDao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_MarketingDaoFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MarketingDao get() {
    // No result is kept, so each call asks retrofitProvider again and runs the module method
    // again.
    return marketingDao(module, retrofitProvider.get());
  }

  public static WebModule_MarketingDaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_MarketingDaoFactory(module, retrofitProvider);
  }

  public static MarketingDao marketingDao(WebModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.marketingDao(retrofit));
  }
}
