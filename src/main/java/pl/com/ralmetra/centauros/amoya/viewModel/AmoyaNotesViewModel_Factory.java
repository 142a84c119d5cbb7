/*
 * Builds AmoyaNotesViewModel for Dagger. Each get() pulls an AmoyaDao from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao;

public final class AmoyaNotesViewModel_Factory implements Factory<AmoyaNotesViewModel> {
  private final Provider<AmoyaDao> amoyaDaoProvider;

  public AmoyaNotesViewModel_Factory(Provider<AmoyaDao> amoyaDaoProvider) {
    this.amoyaDaoProvider = amoyaDaoProvider;
  }

  @Override
  public AmoyaNotesViewModel get() {
    // The provider is read on every call and nothing is cached, so each call returns a new
    // ViewModel.
    return newInstance(amoyaDaoProvider.get());
  }

  public static AmoyaNotesViewModel_Factory create(Provider<AmoyaDao> amoyaDaoProvider) {
    return new AmoyaNotesViewModel_Factory(amoyaDaoProvider);
  }

  public static AmoyaNotesViewModel newInstance(AmoyaDao amoyaDao) {
    return new AmoyaNotesViewModel(amoyaDao);
  }
}
