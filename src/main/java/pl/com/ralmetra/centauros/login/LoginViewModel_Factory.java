/*
 * Builds LoginViewModel instances for Dagger from a UserDaoV5, a DashboardHomeRepositoryCoroutines
 * and a LoyaltyProfileManager. create stores their Providers. get then asks each Provider for a
 * value and hands all three to newInstance, which calls the view model's constructor, so every
 * get() yields a new view model.
 */
package pl.com.ralmetra.centauros.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.dashboard.LoyaltyProfileManager;
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserDaoV5> userDaoV5Provider;

  /**
   * The field name drops the Coroutines suffix of its type; arguments reach the constructor by
   * position, not by name.
   */
  private final Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider;

  private final Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider;

  public LoginViewModel_Factory(Provider<UserDaoV5> userDaoV5Provider,
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider,
      Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider) {
    this.userDaoV5Provider = userDaoV5Provider;
    this.dashboardHomeRepositoryProvider = dashboardHomeRepositoryProvider;
    this.loyaltyProfileManagerProvider = loyaltyProfileManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Pulls the values in the constructor's parameter order. Adding a dependency to LoginViewModel
    // means changing this call, newInstance, the constructor and create together.
    return newInstance(userDaoV5Provider.get(), dashboardHomeRepositoryProvider.get(), loyaltyProfileManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserDaoV5> userDaoV5Provider,
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider,
      Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider) {
    return new LoginViewModel_Factory(userDaoV5Provider, dashboardHomeRepositoryProvider, loyaltyProfileManagerProvider);
  }

  /**
   * Static, so callers that hold plain values can construct the view model without Providers.
   */
  public static LoginViewModel newInstance(UserDaoV5 userDaoV5,
      DashboardHomeRepositoryCoroutines dashboardHomeRepository,
      LoyaltyProfileManager loyaltyProfileManager) {
    return new LoginViewModel(userDaoV5, dashboardHomeRepository, loyaltyProfileManager);
  }
}
