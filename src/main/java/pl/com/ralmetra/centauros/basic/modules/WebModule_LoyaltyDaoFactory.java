/*
 * Supplies LoyaltyDao to Dagger. get takes a Retrofit from the stored provider and forwards it
 * with the WebModule to the static loyaltyDao method, and that method calls the module and throws
 * on a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for LoyaltyDao, reached through the module method loyaltyDao. Every get
 * repeats the module call.
 */
public final class WebModule_LoyaltyDaoFactory implements dagger.internal.Factory<LoyaltyDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_LoyaltyDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public LoyaltyDao get() {
    // Each call asks the provider again, so the module receives whatever Retrofit the provider
    // yields at that moment.
    return loyaltyDao(module, builderProvider.get());
  }

  public static WebModule_LoyaltyDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_LoyaltyDaoFactory(module, builderProvider);
  }

  public static LoyaltyDao loyaltyDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.loyaltyDao(builder));
  }
}
