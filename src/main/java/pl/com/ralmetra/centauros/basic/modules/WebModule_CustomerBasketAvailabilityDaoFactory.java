/*
 * Produces CustomerBasketAvailabilityDao for Dagger from a stored WebModule and a Retrofit
 * provider. create and the constructor just keep both references; get pulls a Retrofit and hands
 * it with the module to the static customerBasketAvailabilityDao method, which checks the module's
 * result for null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerBasketAvailabilityDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for CustomerBasketAvailabilityDao, reached through the module method customerBasketAvailabilityDao. Every get
 * repeats the module call.
 */
public final class WebModule_CustomerBasketAvailabilityDaoFactory implements dagger.internal.Factory<CustomerBasketAvailabilityDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_CustomerBasketAvailabilityDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CustomerBasketAvailabilityDao get() {
    return customerBasketAvailabilityDao(module, builderProvider.get());
  }

  public static WebModule_CustomerBasketAvailabilityDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_CustomerBasketAvailabilityDaoFactory(module, builderProvider);
  }

  public static CustomerBasketAvailabilityDao customerBasketAvailabilityDao(WebModule instance, Retrofit builder) {
    // A null from the module method raises NullPointerException here, so no injected
    // CustomerBasketAvailabilityDao is ever null.
    return Preconditions.checkNotNullFromProvides(instance.customerBasketAvailabilityDao(builder));
  }
}
