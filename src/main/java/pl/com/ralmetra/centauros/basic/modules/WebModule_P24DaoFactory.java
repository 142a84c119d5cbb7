/*
 * Provides P24Dao by delegating to the module's p24Dao method with a Retrofit from the stored
 * provider; create() is a static shortcut for the constructor.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao;

import retrofit2.Retrofit;

public final class WebModule_P24DaoFactory implements Factory<P24Dao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_P24DaoFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public P24Dao get() {
    // The provider is queried on each call, so this factory holds no Retrofit of its own.
    return p24Dao(module, retrofitProvider.get());
  }

  public static WebModule_P24DaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_P24DaoFactory(module, retrofitProvider);
  }

  public static P24Dao p24Dao(WebModule instance, Retrofit retrofit) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.p24Dao(retrofit));
  }
}
