/*
 * Supplies RegulationsDao to Dagger. get obtains a Retrofit from the provider and passes it, with
 * the stored WebModule, to the static regulationsDao method, which calls the module and throws
 * NullPointerException on a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.RegulationsDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for RegulationsDao, reached through the module method regulationsDao. Every get
 * repeats the module call.
 */
public final class WebModule_RegulationsDaoFactory implements dagger.internal.Factory<RegulationsDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_RegulationsDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public RegulationsDao get() {
    // Retrofit is requested fresh on every call, so the module receives whatever the provider
    // yields at that moment.
    return regulationsDao(module, builderProvider.get());
  }

  public static WebModule_RegulationsDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_RegulationsDaoFactory(module, builderProvider);
  }

  public static RegulationsDao regulationsDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.regulationsDao(builder));
  }
}
