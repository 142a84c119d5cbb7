/*
 * Builds AmoyaFinishViewModel objects for Dagger from an AmoyaDao Provider. The factory keeps only
 * that Provider. get takes a dao and hands it to newInstance, which calls the constructor, and
 * create is the static way to build the factory.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaFinishViewModel_Factory implements Factory<AmoyaFinishViewModel> {
  private final Provider<AmoyaDao> amoyaDaoProvider;

  public AmoyaFinishViewModel_Factory(Provider<AmoyaDao> amoyaDaoProvider) {
    this.amoyaDaoProvider = amoyaDaoProvider;
  }

  @Override
  public AmoyaFinishViewModel get() {
    // Caches nothing, so each get builds a new view model.
    return newInstance(amoyaDaoProvider.get());
  }

  public static AmoyaFinishViewModel_Factory create(Provider<AmoyaDao> amoyaDaoProvider) {
    return new AmoyaFinishViewModel_Factory(amoyaDaoProvider);
  }

  public static AmoyaFinishViewModel newInstance(AmoyaDao amoyaDao) {
    return new AmoyaFinishViewModel(amoyaDao);
  }
}
