/*
 * Supplies ProductDao by calling the stored WebModule's productDao method with a Retrofit obtained
 * from the provider each time get() runs.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDao;

import retrofit2.Retrofit;

public final class WebModule_ProductDaoFactory implements Factory<ProductDao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_ProductDaoFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductDao get() {
    // Results are not cached between calls.
    return productDao(module, retrofitProvider.get());
  }

  public static WebModule_ProductDaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_ProductDaoFactory(module, retrofitProvider);
  }

  public static ProductDao productDao(WebModule instance, Retrofit retrofit) {
    // A null return from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.productDao(retrofit));
  }
}
