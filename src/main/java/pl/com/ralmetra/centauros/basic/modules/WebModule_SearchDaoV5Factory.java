/*
 * Builds a SearchDaoV5 each time get is called, by pulling a Retrofit from the provider and
 * passing it with the module to WebModule.searchDaoV5.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.SearchDaoV5;
import retrofit2.Retrofit;

/**
 * Dagger factory for SearchDaoV5, reached through the module method searchDaoV5. Every get
 * repeats the module call.
 */
public final class WebModule_SearchDaoV5Factory implements dagger.internal.Factory<SearchDaoV5> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_SearchDaoV5Factory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public SearchDaoV5 get() {
    // The provider is asked first and the module second, so if the Retrofit provider throws, the
    // module method is never reached.
    return searchDaoV5(module, builderProvider.get());
  }

  public static WebModule_SearchDaoV5Factory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_SearchDaoV5Factory(module, builderProvider);
  }

  public static SearchDaoV5 searchDaoV5(WebModule instance, Retrofit builder) {
    // A null from searchDaoV5 is turned into a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.searchDaoV5(builder));
  }
}
