/*
 * Builds AmoyaNoteDetailViewModel for Dagger from two stored providers, one for the AmoyaDao and
 * one for the SavedStateHandle. get() reads both providers and hands the results to newInstance,
 * which passes them to the constructor unchanged.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao;

public final class AmoyaNoteDetailViewModel_Factory implements Factory<AmoyaNoteDetailViewModel> {
  private final Provider<AmoyaDao> amoyaDaoProvider;

  /**
   * This provider supplies the SavedStateHandle that Hilt scopes to the ViewModel being created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AmoyaNoteDetailViewModel_Factory(Provider<AmoyaDao> amoyaDaoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.amoyaDaoProvider = amoyaDaoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AmoyaNoteDetailViewModel get() {
    // Both providers are queried on every call, first the DAO and then the handle. Nothing is
    // cached, so each call builds a fresh ViewModel.
    return newInstance(amoyaDaoProvider.get(), savedStateHandleProvider.get());
  }

  public static AmoyaNoteDetailViewModel_Factory create(Provider<AmoyaDao> amoyaDaoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AmoyaNoteDetailViewModel_Factory(amoyaDaoProvider, savedStateHandleProvider);
  }

  public static AmoyaNoteDetailViewModel newInstance(AmoyaDao amoyaDao,
      SavedStateHandle savedStateHandle) {
    return new AmoyaNoteDetailViewModel(amoyaDao, savedStateHandle);
  }
}
