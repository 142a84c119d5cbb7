/*
 * Feeds Dagger the result of the module method ralmetraRunDao. get pulls a Retrofit from the
 * stored provider and passes it with the module to the static helper, which calls the module and
 * rejects a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.ralmetraRun.RalmetraRunDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for RalmetraRunDao, reached through the module method ralmetraRunDao. Every get
 * repeats the module call.
 */
public final class WebModule_RalmetraRunDaoFactory implements dagger.internal.Factory<RalmetraRunDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_RalmetraRunDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public RalmetraRunDao get() {
    return ralmetraRunDao(module, builderProvider.get());
  }

  public static WebModule_RalmetraRunDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_RalmetraRunDaoFactory(module, builderProvider);
  }

  public static RalmetraRunDao ralmetraRunDao(WebModule instance, Retrofit builder) {
    // checkNotNullFromProvides throws NullPointerException if instance.ralmetraRunDao returns
    // null, so the helper and get never return null.
    return Preconditions.checkNotNullFromProvides(instance.ralmetraRunDao(builder));
  }
}
