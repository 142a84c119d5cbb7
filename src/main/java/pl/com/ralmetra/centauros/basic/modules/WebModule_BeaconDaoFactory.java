/*
 * Makes a BeaconDao by calling beaconDao on a WebModule held since construction, with a Retrofit
 * resolved when get runs.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.BeaconDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for BeaconDao, reached through the module method beaconDao. Every get
 * repeats the module call.
 */
public final class WebModule_BeaconDaoFactory implements dagger.internal.Factory<BeaconDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_BeaconDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public BeaconDao get() {
    // The module and the freshly resolved Retrofit go through the static method, so get and direct
    // callers share one code path and one null check.
    return beaconDao(module, builderProvider.get());
  }

  public static WebModule_BeaconDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_BeaconDaoFactory(module, builderProvider);
  }

  public static BeaconDao beaconDao(WebModule instance, Retrofit builder) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.beaconDao(builder));
  }
}
