/*
 * Feeds Dagger the result of the module method gcmDaoDao. get obtains a Retrofit from the stored
 * provider and calls the static helper with the module, and that helper invokes the module and
 * throws on null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.GcmDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for GcmDao, reached through the module method gcmDaoDao. Every get
 * repeats the module call.
 */
public final class WebModule_GcmDaoDaoFactory implements dagger.internal.Factory<GcmDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_GcmDaoDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public GcmDao get() {
    return gcmDaoDao(module, builderProvider.get());
  }

  public static WebModule_GcmDaoDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_GcmDaoDaoFactory(module, builderProvider);
  }

  public static GcmDao gcmDaoDao(WebModule instance, Retrofit builder) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // this helper and get never return null.
    return Preconditions.checkNotNullFromProvides(instance.gcmDaoDao(builder));
  }
}
