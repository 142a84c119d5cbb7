/*
 * Supplies PayUDaoAsync through Dagger using the module's payUDaoAsync method, the same module
 * method that WebModule_MembersInjector calls when it injects into a WebModule.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.payU.dao.PayUDaoAsync;

import retrofit2.Retrofit;

public final class WebModule_PayUDaoAsyncFactory implements Factory<PayUDaoAsync> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_PayUDaoAsyncFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayUDaoAsync get() {
    // Each get() draws a new Retrofit from the provider and calls the module again.
    return payUDaoAsync(module, retrofitProvider.get());
  }

  public static WebModule_PayUDaoAsyncFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_PayUDaoAsyncFactory(module, retrofitProvider);
  }

  public static PayUDaoAsync payUDaoAsync(WebModule instance, Retrofit retrofit) {
    // Unlike the injector's path, this path rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.payUDaoAsync(retrofit));
  }
}
