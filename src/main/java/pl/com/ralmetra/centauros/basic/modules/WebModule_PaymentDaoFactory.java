/*
 * Produces PaymentDao instances by handing the stored WebModule a Retrofit from the provider
 * whenever get() is called, through the static paymentDao helper.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao;

import retrofit2.Retrofit;

public final class WebModule_PaymentDaoFactory implements Factory<PaymentDao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_PaymentDaoFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentDao get() {
    // No caching: the provider and the module method both run on each call.
    return paymentDao(module, retrofitProvider.get());
  }

  public static WebModule_PaymentDaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_PaymentDaoFactory(module, retrofitProvider);
  }

  public static PaymentDao paymentDao(WebModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module's paymentDao method returns null.
    return Preconditions.checkNotNullFromProvides(instance.paymentDao(retrofit));
  }
}
