/*
 * Supplies MagazineDao to Dagger from a stored WebModule and a Retrofit provider. get requests a
 * Retrofit and delegates to the static magazineDao method, which calls the module and refuses null
 * with NullPointerException.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.MagazineDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for MagazineDao, reached through the module method magazineDao. Every get
 * repeats the module call.
 */
public final class WebModule_MagazineDaoFactory implements dagger.internal.Factory<MagazineDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_MagazineDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public MagazineDao get() {
    return magazineDao(module, builderProvider.get());
  }

  public static WebModule_MagazineDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_MagazineDaoFactory(module, builderProvider);
  }

  public static MagazineDao magazineDao(WebModule instance, Retrofit builder) {
    // Callers that already hold a module and a Retrofit can use this static method directly and
    // skip the provider, yet still get the null check.
    return Preconditions.checkNotNullFromProvides(instance.magazineDao(builder));
  }
}
