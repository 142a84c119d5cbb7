/*
 * Produces CustomerSatisfactionDao for Dagger. get takes a Retrofit from the provider and passes
 * it, with the stored module, to the static customerSatisfactionDao method; that method calls the
 * module and throws on a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for CustomerSatisfactionDao, reached through the module method customerSatisfactionDao. Every get
 * repeats the module call.
 */
public final class WebModule_CustomerSatisfactionDaoFactory implements dagger.internal.Factory<CustomerSatisfactionDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_CustomerSatisfactionDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CustomerSatisfactionDao get() {
    // The provider is consulted on each get, so the module receives whatever Retrofit that
    // provider returns at the time of the call.
    return customerSatisfactionDao(module, builderProvider.get());
  }

  public static WebModule_CustomerSatisfactionDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_CustomerSatisfactionDaoFactory(module, builderProvider);
  }

  public static CustomerSatisfactionDao customerSatisfactionDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.customerSatisfactionDao(builder));
  }
}
