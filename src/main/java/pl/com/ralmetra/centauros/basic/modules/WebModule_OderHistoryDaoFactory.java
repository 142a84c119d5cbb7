/*
 * Provides OrderHistoryDao, which the module produces in its oderHistoryDao method, by passing
 * that method a Retrofit taken from the stored provider whenever get() is called.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.OrderHistoryDao;

import retrofit2.Retrofit;

public final class WebModule_OderHistoryDaoFactory implements Factory<OrderHistoryDao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_OderHistoryDaoFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderHistoryDao get() {
    // The Retrofit is fetched at call time, not at construction, so the provider is consulted on
    // every request.
    return oderHistoryDao(module, retrofitProvider.get());
  }

  public static WebModule_OderHistoryDaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_OderHistoryDaoFactory(module, retrofitProvider);
  }

  public static OrderHistoryDao oderHistoryDao(WebModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.oderHistoryDao(retrofit));
  }
}
