/*
 * Feeds Dagger the result of the module method gtpDao. get pulls a Retrofit from the provider and
 * hands it, with the stored module, to the static helper, which makes the module call and throws
 * if it returns null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for GtpDao, reached through the module method gtpDao. Every get
 * repeats the module call.
 */
public final class WebModule_GtpDaoFactory implements dagger.internal.Factory<GtpDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_GtpDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public GtpDao get() {
    return gtpDao(module, builderProvider.get());
  }

  public static WebModule_GtpDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_GtpDaoFactory(module, builderProvider);
  }

  public static GtpDao gtpDao(WebModule instance, Retrofit builder) {
    // A null from instance.gtpDao becomes NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.gtpDao(builder));
  }
}
