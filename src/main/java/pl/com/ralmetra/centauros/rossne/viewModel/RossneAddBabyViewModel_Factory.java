/*
 * Builds a RossneAddBabyViewModel for Dagger from four providers: RossneDao, UserDao, LoginHelper
 * and LoyaltyDao. The constructor only stores the providers and resolves nothing. Only get
 * resolves them, at call time, and hands the results to newInstance, which runs the view model
 * constructor. create is the static entry point that wires a new factory from the four providers.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RossneAddBabyViewModel_Factory implements Factory<RossneAddBabyViewModel> {
  private final Provider<RossneDao> rossneDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<LoyaltyDao> loyaltyDaoProvider;

  public RossneAddBabyViewModel_Factory(Provider<RossneDao> rossneDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<LoyaltyDao> loyaltyDaoProvider) {
    this.rossneDaoProvider = rossneDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.loyaltyDaoProvider = loyaltyDaoProvider;
  }

  @Override
  public RossneAddBabyViewModel get() {
    // The providers are read again on every call, so each get yields a fresh view model. The
    // argument order RossneDao, UserDao, LoginHelper, LoyaltyDao must match the constructor's
    // parameters.
    return newInstance(rossneDaoProvider.get(), userDaoProvider.get(), loginHelperProvider.get(), loyaltyDaoProvider.get());
  }

  public static RossneAddBabyViewModel_Factory create(Provider<RossneDao> rossneDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<LoyaltyDao> loyaltyDaoProvider) {
    return new RossneAddBabyViewModel_Factory(rossneDaoProvider, userDaoProvider, loginHelperProvider, loyaltyDaoProvider);
  }

  // Static so that code already holding resolved dependencies can construct the view model without
  // a factory instance.
  public static RossneAddBabyViewModel newInstance(RossneDao rossneDao, UserDao userDao,
      LoginHelper loginHelper, LoyaltyDao loyaltyDao) {
    return new RossneAddBabyViewModel(rossneDao, userDao, loginHelper, loyaltyDao);
  }
}
