/*
 * Supplies MarketingContentsDao to Dagger from a stored WebModule and a Retrofit provider. create
 * and the constructor keep both references, and get passes a freshly requested Retrofit to the
 * static marketingContentsDao method, which calls the module and rejects null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for MarketingContentsDao, reached through the module method marketingContentsDao. Every get
 * repeats the module call.
 */
public final class WebModule_MarketingContentsDaoFactory implements dagger.internal.Factory<MarketingContentsDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_MarketingContentsDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public MarketingContentsDao get() {
    return marketingContentsDao(module, builderProvider.get());
  }

  public static WebModule_MarketingContentsDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_MarketingContentsDaoFactory(module, builderProvider);
  }

  public static MarketingContentsDao marketingContentsDao(WebModule instance, Retrofit builder) {
    // A null from the module's marketingContentsDao raises NullPointerException here, so no caller
    // receives a null MarketingContentsDao from this factory.
    return Preconditions.checkNotNullFromProvides(instance.marketingContentsDao(builder));
  }
}
