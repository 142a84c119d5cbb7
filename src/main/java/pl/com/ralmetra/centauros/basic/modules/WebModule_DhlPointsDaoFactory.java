/*
 * Feeds Dagger the object returned by the module method dhlPointsDao. get obtains a Retrofit from
 * the stored provider and passes it with the module to the static helper, which throws if the
 * module returns null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for DhlPointsDao, reached through the module method dhlPointsDao. Every get
 * repeats the module call.
 */
public final class WebModule_DhlPointsDaoFactory implements dagger.internal.Factory<DhlPointsDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_DhlPointsDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public DhlPointsDao get() {
    return dhlPointsDao(module, builderProvider.get());
  }

  public static WebModule_DhlPointsDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_DhlPointsDaoFactory(module, builderProvider);
  }

  public static DhlPointsDao dhlPointsDao(WebModule instance, Retrofit builder) {
    // The static form lets callers that already hold a module and a Retrofit skip the provider;
    // the null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.dhlPointsDao(builder));
  }
}
