/*
 * Supplies the PaymentDaoAsync type through the module's paymentDaoV2 method, passing it a
 * Retrofit from the stored provider; the factory's name follows that method, not the returned
 * type.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync;

import retrofit2.Retrofit;

public final class WebModule_PaymentDaoV2Factory implements Factory<PaymentDaoAsync> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_PaymentDaoV2Factory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentDaoAsync get() {
    // Every call fetches a new Retrofit and invokes the module method again.
    return paymentDaoV2(module, retrofitProvider.get());
  }

  public static WebModule_PaymentDaoV2Factory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_PaymentDaoV2Factory(module, retrofitProvider);
  }

  public static PaymentDaoAsync paymentDaoV2(WebModule instance, Retrofit retrofit) {
    // A null result from paymentDaoV2 becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.paymentDaoV2(retrofit));
  }
}
