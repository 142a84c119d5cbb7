/*
 * Creates ProductAvailabilityDao objects for Dagger: the constructor stores a WebModule and a
 * Retrofit provider, and get() passes the provider's Retrofit to the module's
 * productAvailabilityDao method through the static helper.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ProductAvailabilityDao;

import retrofit2.Retrofit;

public final class WebModule_ProductAvailabilityDaoFactory implements Factory<ProductAvailabilityDao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_ProductAvailabilityDaoFactory(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductAvailabilityDao get() {
    // The Retrofit is requested on every call, and neither it nor the returned DAO is kept.
    return productAvailabilityDao(module, retrofitProvider.get());
  }

  public static WebModule_ProductAvailabilityDaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_ProductAvailabilityDaoFactory(module, retrofitProvider);
  }

  public static ProductAvailabilityDao productAvailabilityDao(WebModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.productAvailabilityDao(retrofit));
  }
}
