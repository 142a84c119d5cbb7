/*
 * Supplies RecommendationsDao to Dagger from a stored WebModule and a Retrofit provider. get asks
 * the provider for a Retrofit and delegates to the static recommendationsDao method, which calls
 * the module and throws when it returns null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.RecommendationsDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for RecommendationsDao, reached through the module method recommendationsDao. Every get
 * repeats the module call.
 */
public final class WebModule_RecommendationsDaoFactory implements dagger.internal.Factory<RecommendationsDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_RecommendationsDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public RecommendationsDao get() {
    return recommendationsDao(module, builderProvider.get());
  }

  public static WebModule_RecommendationsDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_RecommendationsDaoFactory(module, builderProvider);
  }

  public static RecommendationsDao recommendationsDao(WebModule instance, Retrofit builder) {
    // The static form serves callers that already have a module and a Retrofit; it performs the
    // same null check that get relies on.
    return Preconditions.checkNotNullFromProvides(instance.recommendationsDao(builder));
  }
}
