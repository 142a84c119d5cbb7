/*
 * Supplies CharitiesDao to Dagger by pairing a stored WebModule with a Retrofit provider. get
 * obtains a Retrofit, passes it with the module to the static charitiesDao method, and that method
 * calls the module and refuses a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CharitiesDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for CharitiesDao, reached through the module method charitiesDao. Every get
 * repeats the module call.
 */
public final class WebModule_CharitiesDaoFactory implements dagger.internal.Factory<CharitiesDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_CharitiesDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CharitiesDao get() {
    return charitiesDao(module, builderProvider.get());
  }

  public static WebModule_CharitiesDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_CharitiesDaoFactory(module, builderProvider);
  }

  public static CharitiesDao charitiesDao(WebModule instance, Retrofit builder) {
    // checkNotNullFromProvides throws NullPointerException when instance.charitiesDao returns
    // null, so callers of get or of this static method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.charitiesDao(builder));
  }
}
