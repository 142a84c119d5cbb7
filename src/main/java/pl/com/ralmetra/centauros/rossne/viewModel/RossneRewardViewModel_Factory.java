/*
 * Builds RossneRewardViewModel objects from a LoyaltyDao provider and a LoginHelper provider. get
 * reads both providers on every call and passes the values to newInstance, which runs the view
 * model constructor. create is a static shortcut for the factory constructor.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao;

public final class RossneRewardViewModel_Factory implements Factory<RossneRewardViewModel> {
  private final Provider<LoyaltyDao> loyaltyDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public RossneRewardViewModel_Factory(Provider<LoyaltyDao> loyaltyDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.loyaltyDaoProvider = loyaltyDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public RossneRewardViewModel get() {
    // The loyalty DAO is fetched before the login helper, matching the constructor's parameter
    // order. The factory keeps no view model between calls.
    return newInstance(loyaltyDaoProvider.get(), loginHelperProvider.get());
  }

  public static RossneRewardViewModel_Factory create(Provider<LoyaltyDao> loyaltyDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new RossneRewardViewModel_Factory(loyaltyDaoProvider, loginHelperProvider);
  }

  public static RossneRewardViewModel newInstance(LoyaltyDao loyaltyDao, LoginHelper loginHelper) {
    return new RossneRewardViewModel(loyaltyDao, loginHelper);
  }
}
