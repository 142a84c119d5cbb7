/*
 * Provides ProductDaoV5 through the module's productDaoV5 method, a binding separate from
 * ProductDao with its own Retrofit provider.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;

import retrofit2.Retrofit;

public final class WebModule_ProductDaoV5Factory implements Factory<ProductDaoV5> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_ProductDaoV5Factory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductDaoV5 get() {
    // Each call looks up a new Retrofit and calls the module again.
    return productDaoV5(module, retrofitProvider.get());
  }

  public static WebModule_ProductDaoV5Factory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_ProductDaoV5Factory(module, retrofitProvider);
  }

  public static ProductDaoV5 productDaoV5(WebModule instance, Retrofit retrofit) {
    // A null from the module triggers a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.productDaoV5(retrofit));
  }
}
