/*
 * Builds AmoyaFreshRitualsViewModel objects for Dagger from an AmoyaDao Provider. The factory
 * holds only the Provider. get draws a dao and passes it to newInstance, which calls the
 * constructor, and create is the static way to build the factory.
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
public final class AmoyaFreshRitualsViewModel_Factory implements Factory<AmoyaFreshRitualsViewModel> {
  private final Provider<AmoyaDao> amoyaDaoProvider;

  public AmoyaFreshRitualsViewModel_Factory(Provider<AmoyaDao> amoyaDaoProvider) {
    this.amoyaDaoProvider = amoyaDaoProvider;
  }

  @Override
  public AmoyaFreshRitualsViewModel get() {
    // Keeps no view model between calls, so each get returns a new one built around whatever dao
    // the Provider supplies.
    return newInstance(amoyaDaoProvider.get());
  }

  public static AmoyaFreshRitualsViewModel_Factory create(Provider<AmoyaDao> amoyaDaoProvider) {
    return new AmoyaFreshRitualsViewModel_Factory(amoyaDaoProvider);
  }

  public static AmoyaFreshRitualsViewModel newInstance(AmoyaDao amoyaDao) {
    return new AmoyaFreshRitualsViewModel(amoyaDao);
  }
}
