/*
 * Creates OrlenPointsDao objects for Dagger by calling the stored WebModule's orlenPointsDao
 * method with a Retrofit taken from the provider at request time.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.OrlenPointsDao;

import retrofit2.Retrofit;

public final class WebModule_OrlenPointsDaoFactory implements Factory<OrlenPointsDao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_OrlenPointsDaoFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrlenPointsDao get() {
    // Two calls mean two provider lookups and two module calls; nothing is reused between them.
    return orlenPointsDao(module, retrofitProvider.get());
  }

  public static WebModule_OrlenPointsDaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_OrlenPointsDaoFactory(module, retrofitProvider);
  }

  public static OrlenPointsDao orlenPointsDao(WebModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides guarantees a non-null return by throwing a NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.orlenPointsDao(retrofit));
  }
}
