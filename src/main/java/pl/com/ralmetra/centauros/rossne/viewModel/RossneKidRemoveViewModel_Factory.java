/*
 * Builds a RossneKidRemoveViewModel for Dagger from RossneDao, LoginHelper, UserDao and LoyaltyDao
 * providers. get resolves each provider at call time and passes the results to newInstance, which
 * runs the constructor. create builds a factory from the four providers. This constructor takes
 * LoginHelper second and UserDao third, unlike the add-baby factories.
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
public final class RossneKidRemoveViewModel_Factory implements Factory<RossneKidRemoveViewModel> {
  private final Provider<RossneDao> rossneDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<LoyaltyDao> loyaltyDaoProvider;

  public RossneKidRemoveViewModel_Factory(Provider<RossneDao> rossneDaoProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<UserDao> userDaoProvider,
      Provider<LoyaltyDao> loyaltyDaoProvider) {
    this.rossneDaoProvider = rossneDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.userDaoProvider = userDaoProvider;
    this.loyaltyDaoProvider = loyaltyDaoProvider;
  }

  @Override
  public RossneKidRemoveViewModel get() {
    // Produces a fresh view model on every call. The order RossneDao, LoginHelper, UserDao,
    // LoyaltyDao must match the view model's constructor, so swapping the two middle arguments
    // would not compile.
    return newInstance(rossneDaoProvider.get(), loginHelperProvider.get(), userDaoProvider.get(), loyaltyDaoProvider.get());
  }

  public static RossneKidRemoveViewModel_Factory create(Provider<RossneDao> rossneDaoProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<UserDao> userDaoProvider,
      Provider<LoyaltyDao> loyaltyDaoProvider) {
    return new RossneKidRemoveViewModel_Factory(rossneDaoProvider, loginHelperProvider, userDaoProvider, loyaltyDaoProvider);
  }

  // Usable directly when all four dependencies are already resolved.
  public static RossneKidRemoveViewModel newInstance(RossneDao rossneDao, LoginHelper loginHelper,
      UserDao userDao, LoyaltyDao loyaltyDao) {
    return new RossneKidRemoveViewModel(rossneDao, loginHelper, userDao, loyaltyDao);
  }
}
