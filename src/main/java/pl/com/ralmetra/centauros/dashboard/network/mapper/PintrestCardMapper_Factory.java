/*
 * Supplies PintrestCardMapper objects for Dagger, each built around a PintrestTabMapper taken from
 * the stored provider.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PintrestCardMapper_Factory implements Factory<PintrestCardMapper> {
  private final Provider<PintrestTabMapper> pintrestTabMapperProvider;

  public PintrestCardMapper_Factory(Provider<PintrestTabMapper> pintrestTabMapperProvider) {
    this.pintrestTabMapperProvider = pintrestTabMapperProvider;
  }

  @Override
  public PintrestCardMapper get() {
    // Each call fetches a PintrestTabMapper and constructs a new card mapper; nothing is cached
    // here.
    return newInstance(pintrestTabMapperProvider.get());
  }

  public static PintrestCardMapper_Factory create(
      Provider<PintrestTabMapper> pintrestTabMapperProvider) {
    return new PintrestCardMapper_Factory(pintrestTabMapperProvider);
  }

  public static PintrestCardMapper newInstance(PintrestTabMapper pintrestTabMapper) {
    return new PintrestCardMapper(pintrestTabMapper);
  }
}
