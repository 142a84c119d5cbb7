/*
 * Produces ProductsRatingsDao instances for Dagger: get() takes the current Retrofit from the
 * provider, and the static productsRatingsDao helper passes it to the stored WebModule.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ProductsRatingsDao;

import retrofit2.Retrofit;

public final class WebModule_ProductsRatingsDaoFactory implements Factory<ProductsRatingsDao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_ProductsRatingsDaoFactory(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductsRatingsDao get() {
    // Nothing is memoized, so the provider and the module method run on every call.
    return productsRatingsDao(module, retrofitProvider.get());
  }

  public static WebModule_ProductsRatingsDaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_ProductsRatingsDaoFactory(module, retrofitProvider);
  }

  public static ProductsRatingsDao productsRatingsDao(WebModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so get()
    // only returns non-null values.
    return Preconditions.checkNotNullFromProvides(instance.productsRatingsDao(retrofit));
  }
}
