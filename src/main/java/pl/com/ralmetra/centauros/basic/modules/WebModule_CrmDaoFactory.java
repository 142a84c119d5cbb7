/*
 * Hands CrmDao to Dagger. get draws a Retrofit from the provider and calls the static crmDao
 * method with the stored module, and that method runs the module call through a non-null check.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for CrmDao, reached through the module method crmDao. Every get
 * repeats the module call.
 */
public final class WebModule_CrmDaoFactory implements dagger.internal.Factory<CrmDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_CrmDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CrmDao get() {
    return crmDao(module, builderProvider.get());
  }

  public static WebModule_CrmDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_CrmDaoFactory(module, builderProvider);
  }

  public static CrmDao crmDao(WebModule instance, Retrofit builder) {
    // When instance.crmDao yields null, checkNotNullFromProvides throws NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.crmDao(builder));
  }
}
