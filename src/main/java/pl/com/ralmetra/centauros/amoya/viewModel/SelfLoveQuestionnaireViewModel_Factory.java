/*
 * Builds SelfLoveQuestionnaireViewModel for Dagger. Each get() pulls an AmoyaDao from the stored
 * provider and passes it to newInstance, which calls the constructor with it.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao;

public final class SelfLoveQuestionnaireViewModel_Factory implements Factory<SelfLoveQuestionnaireViewModel> {
  private final Provider<AmoyaDao> amoyaDaoProvider;

  public SelfLoveQuestionnaireViewModel_Factory(Provider<AmoyaDao> amoyaDaoProvider) {
    this.amoyaDaoProvider = amoyaDaoProvider;
  }

  @Override
  public SelfLoveQuestionnaireViewModel get() {
    // No instance is cached, so each call reads the provider again and returns a new ViewModel.
    return newInstance(amoyaDaoProvider.get());
  }

  public static SelfLoveQuestionnaireViewModel_Factory create(
      Provider<AmoyaDao> amoyaDaoProvider) {
    return new SelfLoveQuestionnaireViewModel_Factory(amoyaDaoProvider);
  }

  public static SelfLoveQuestionnaireViewModel newInstance(AmoyaDao amoyaDao) {
    return new SelfLoveQuestionnaireViewModel(amoyaDao);
  }
}
