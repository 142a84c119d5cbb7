/*
 * Builds AmoyaEmotionsViewModel objects for Dagger from an AmoyaDao Provider. The factory holds
 * only the Provider. get draws a dao and passes it to newInstance, which runs the constructor, and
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
public final class AmoyaEmotionsViewModel_Factory implements Factory<AmoyaEmotionsViewModel> {
  private final Provider<AmoyaDao> amoyaDaoProvider;

  public AmoyaEmotionsViewModel_Factory(Provider<AmoyaDao> amoyaDaoProvider) {
    this.amoyaDaoProvider = amoyaDaoProvider;
  }

  @Override
  public AmoyaEmotionsViewModel get() {
    // Keeps no instance, so every call yields a new view model.
    return newInstance(amoyaDaoProvider.get());
  }

  public static AmoyaEmotionsViewModel_Factory create(Provider<AmoyaDao> amoyaDaoProvider) {
    return new AmoyaEmotionsViewModel_Factory(amoyaDaoProvider);
  }

  public static AmoyaEmotionsViewModel newInstance(AmoyaDao amoyaDao) {
    return new AmoyaEmotionsViewModel(amoyaDao);
  }
}
