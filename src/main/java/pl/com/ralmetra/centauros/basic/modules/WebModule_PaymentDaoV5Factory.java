/*
 * Provides PaymentsDaoV5 values through the module's paymentDaoV5 method, passing it a Retrofit
 * drawn from the stored provider at each get() call.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5;

import retrofit2.Retrofit;

public final class WebModule_PaymentDaoV5Factory implements Factory<PaymentsDaoV5> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_PaymentDaoV5Factory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsDaoV5 get() {
    // The factory keeps no result, so repeated calls repeat both the provider lookup and the
    // module call.
    return paymentDaoV5(module, retrofitProvider.get());
  }

  public static WebModule_PaymentDaoV5Factory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_PaymentDaoV5Factory(module, retrofitProvider);
  }

  public static PaymentsDaoV5 paymentDaoV5(WebModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides makes a null return fail immediately with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.paymentDaoV5(retrofit));
  }
}
