/*
 * Supplies OrderDaoAsync instances: the factory keeps a WebModule and a Retrofit provider, and
 * each get() feeds the provider's current Retrofit into the module's orderDaoAsync method.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync;

import retrofit2.Retrofit;

public final class WebModule_OrderDaoAsyncFactory implements Factory<OrderDaoAsync> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_OrderDaoAsyncFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderDaoAsync get() {
    // Results are not stored, so every call returns whatever the module produces at that moment.
    return orderDaoAsync(module, retrofitProvider.get());
  }

  public static WebModule_OrderDaoAsyncFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_OrderDaoAsyncFactory(module, retrofitProvider);
  }

  public static OrderDaoAsync orderDaoAsync(WebModule instance, Retrofit retrofit) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.orderDaoAsync(retrofit));
  }
}
