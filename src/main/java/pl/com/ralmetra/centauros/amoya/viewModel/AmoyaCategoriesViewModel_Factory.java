/*
 * Builds AmoyaCategoriesViewModel objects for Dagger from an AmoyaDao Provider. The factory keeps
 * only the Provider. get takes a dao from it and passes it to newInstance, which calls the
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
public final class AmoyaCategoriesViewModel_Factory implements Factory<AmoyaCategoriesViewModel> {
  private final Provider<AmoyaDao> amoyaDaoProvider;

  public AmoyaCategoriesViewModel_Factory(Provider<AmoyaDao> amoyaDaoProvider) {
    this.amoyaDaoProvider = amoyaDaoProvider;
  }

  @Override
  public AmoyaCategoriesViewModel get() {
    // Nothing is stored, so each call makes a new view model.
    return newInstance(amoyaDaoProvider.get());
  }

  public static AmoyaCategoriesViewModel_Factory create(Provider<AmoyaDao> amoyaDaoProvider) {
    return new AmoyaCategoriesViewModel_Factory(amoyaDaoProvider);
  }

  public static AmoyaCategoriesViewModel newInstance(AmoyaDao amoyaDao) {
    return new AmoyaCategoriesViewModel(amoyaDao);
  }
}
