package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.payU.dao.PayUDao;

import retrofit2.Retrofit;

/**
 * Dagger factory for PayUDao. Each get pulls a Retrofit and repeats the module call, so no instance
 * is kept here.
 */
public final class WebModule_PayUDaoFactory implements Factory<PayUDao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_PayUDaoFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayUDao get() {
    return payUDao(module, retrofitProvider.get());
  }

  public static WebModule_PayUDaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_PayUDaoFactory(module, retrofitProvider);
  }

  public static PayUDao payUDao(WebModule instance, Retrofit retrofit) {
    // A null from payUDao throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.payUDao(retrofit));
  }
}
