/*
 * Resolves a TakeAndGoDao through its provider on every get and hands it to newInstance. create
 * wraps a provider without resolving it, and newInstance skips providers for callers that already
 * have the dao.
 */
package pl.com.ralmetra.centauros.profile.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;

/**
 * Dagger factory for RalmetraGoProfileUseCase, which is backed by TakeAndGoDao.
 */
public final class RalmetraGoProfileUseCase_Factory implements Factory<RalmetraGoProfileUseCase> {
  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  public RalmetraGoProfileUseCase_Factory(Provider<TakeAndGoDao> takeAndGoDaoProvider) {
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
  }

  @Override
  public RalmetraGoProfileUseCase get() {
    // Each call does a new provider lookup, so any reuse of the dao depends on the provider's
    // scope.
    return newInstance(takeAndGoDaoProvider.get());
  }

  public static RalmetraGoProfileUseCase_Factory create(
      Provider<TakeAndGoDao> takeAndGoDaoProvider) {
    return new RalmetraGoProfileUseCase_Factory(takeAndGoDaoProvider);
  }

  public static RalmetraGoProfileUseCase newInstance(TakeAndGoDao takeAndGoDao) {
    return new RalmetraGoProfileUseCase(takeAndGoDao);
  }
}
