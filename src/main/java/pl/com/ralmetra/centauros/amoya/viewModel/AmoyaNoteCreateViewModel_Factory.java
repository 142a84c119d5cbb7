/*
 * Builds AmoyaNoteCreateViewModel for Dagger from the provider stored at construction. Each get()
 * asks that provider for an AmoyaDao and passes it to newInstance, which calls the constructor.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao;

public final class AmoyaNoteCreateViewModel_Factory implements Factory<AmoyaNoteCreateViewModel> {
  private final Provider<AmoyaDao> amoyaDaoProvider;

  public AmoyaNoteCreateViewModel_Factory(Provider<AmoyaDao> amoyaDaoProvider) {
    this.amoyaDaoProvider = amoyaDaoProvider;
  }

  @Override
  public AmoyaNoteCreateViewModel get() {
    // The result is not cached, so every call returns a new ViewModel.
    return newInstance(amoyaDaoProvider.get());
  }

  public static AmoyaNoteCreateViewModel_Factory create(
      Provider<AmoyaDao> amoyaDaoProvider) {
    return new AmoyaNoteCreateViewModel_Factory(amoyaDaoProvider);
  }

  public static AmoyaNoteCreateViewModel newInstance(AmoyaDao amoyaDao) {
    return new AmoyaNoteCreateViewModel(amoyaDao);
  }
}
