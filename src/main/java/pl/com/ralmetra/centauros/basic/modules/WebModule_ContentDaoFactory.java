/*
 * Gives Dagger a way to obtain ContentDao. get fetches a Retrofit from the provider and forwards
 * it, with the stored module, to the static contentDao method, which wraps the module call in a
 * non-null check.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ContentDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for ContentDao, reached through the module method contentDao. Every get
 * repeats the module call.
 */
public final class WebModule_ContentDaoFactory implements dagger.internal.Factory<ContentDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_ContentDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ContentDao get() {
    return contentDao(module, builderProvider.get());
  }

  public static WebModule_ContentDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_ContentDaoFactory(module, builderProvider);
  }

  public static ContentDao contentDao(WebModule instance, Retrofit builder) {
    // A null from the module method ends in NullPointerException here rather than reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.contentDao(builder));
  }
}
