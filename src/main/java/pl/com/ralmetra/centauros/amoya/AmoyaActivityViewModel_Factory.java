/*
 * Dagger factory that builds AmoyaActivityViewModel from AmoyaDao and LoginHelper providers;
 * create wraps the providers, get resolves both and calls newInstance, and newInstance only runs
 * the constructor.
 */
package pl.com.ralmetra.centauros.amoya;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaActivityViewModel_Factory implements Factory<AmoyaActivityViewModel> {
  private final Provider<AmoyaDao> amoyaDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public AmoyaActivityViewModel_Factory(Provider<AmoyaDao> amoyaDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.amoyaDaoProvider = amoyaDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public AmoyaActivityViewModel get() {
    // Both providers are asked on every call, and each call returns a new view model.
    return newInstance(amoyaDaoProvider.get(), loginHelperProvider.get());
  }

  public static AmoyaActivityViewModel_Factory create(Provider<AmoyaDao> amoyaDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new AmoyaActivityViewModel_Factory(amoyaDaoProvider, loginHelperProvider);
  }

  // Static so code that already holds the dependencies can build the view model without providers.
  public static AmoyaActivityViewModel newInstance(AmoyaDao amoyaDao, LoginHelper loginHelper) {
    return new AmoyaActivityViewModel(amoyaDao, loginHelper);
  }
}
