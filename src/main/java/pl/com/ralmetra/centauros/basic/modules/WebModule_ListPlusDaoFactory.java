/*
 * Supplies ListPlusDao to Dagger from a stored WebModule and a Retrofit provider. get obtains a
 * Retrofit and calls the static listPlusDao method, which runs the module method and applies a
 * non-null check to its result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for ListPlusDao, reached through the module method listPlusDao. Every get
 * repeats the module call.
 */
public final class WebModule_ListPlusDaoFactory implements dagger.internal.Factory<ListPlusDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_ListPlusDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ListPlusDao get() {
    return listPlusDao(module, builderProvider.get());
  }

  public static WebModule_ListPlusDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_ListPlusDaoFactory(module, builderProvider);
  }

  public static ListPlusDao listPlusDao(WebModule instance, Retrofit builder) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // ListPlusDao obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.listPlusDao(builder));
  }
}
