/*
 * Supplies CharityDao to Dagger from a stored WebModule and a Retrofit provider. The constructor
 * and create only keep the two references, and each get call runs the Retrofit provider and then
 * the module method through the static charityDao helper.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CharityDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for CharityDao, reached through the module method charityDao. Every get
 * repeats the module call.
 */
public final class WebModule_CharityDaoFactory implements dagger.internal.Factory<CharityDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_CharityDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CharityDao get() {
    // Retrofit is requested on each call, so any Retrofit the provider yields reaches the module
    // method.
    return charityDao(module, builderProvider.get());
  }

  public static WebModule_CharityDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_CharityDaoFactory(module, builderProvider);
  }

  public static CharityDao charityDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.charityDao(builder));
  }
}
