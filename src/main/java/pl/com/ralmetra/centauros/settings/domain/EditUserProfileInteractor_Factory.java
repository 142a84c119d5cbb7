/*
 * Assembles EditUserProfileInteractor for Dagger from six providers: user DAO, user use case,
 * login helper, analytics helper, dashboard home repository and loyalty profile manager. The
 * constructor stores the providers, and they are resolved only when get() runs. get() fetches one
 * value from each and passes all six to newInstance, which calls the interactor constructor.
 * create() is a static wrapper around the constructor, and newInstance can also be called directly
 * with ready instances.
 */
package pl.com.ralmetra.centauros.settings.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.dashboard.LoyaltyProfileManager;
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines;
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase;

public final class EditUserProfileInteractor_Factory implements Factory<EditUserProfileInteractor> {
  private final Provider<UserDaoV5> userDaoV5Provider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider;

  private final Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider;

  public EditUserProfileInteractor_Factory(Provider<UserDaoV5> userDaoV5Provider,
      Provider<UserUseCase> userUseCaseProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider,
      Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider) {
    this.userDaoV5Provider = userDaoV5Provider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.dashboardHomeRepositoryProvider = dashboardHomeRepositoryProvider;
    this.loyaltyProfileManagerProvider = loyaltyProfileManagerProvider;
  }

  @Override
  public EditUserProfileInteractor get() {
    // Arguments must stay in the interactor constructor's order. All six have distinct types, so a
    // swap fails to compile rather than silently mixing values.
    return newInstance(userDaoV5Provider.get(), userUseCaseProvider.get(), loginHelperProvider.get(), analyticsHelperProvider.get(), dashboardHomeRepositoryProvider.get(), loyaltyProfileManagerProvider.get());
  }

  public static EditUserProfileInteractor_Factory create(Provider<UserDaoV5> userDaoV5Provider,
      Provider<UserUseCase> userUseCaseProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider,
      Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider) {
    // No provider is resolved here; dependencies are built only when get() is called.
    return new EditUserProfileInteractor_Factory(userDaoV5Provider, userUseCaseProvider, loginHelperProvider, analyticsHelperProvider, dashboardHomeRepositoryProvider, loyaltyProfileManagerProvider);
  }

  /**
   * Lets callers that already hold the six dependencies skip the providers. get() delegates here,
   * so both paths build the interactor the same way.
   */
  public static EditUserProfileInteractor newInstance(UserDaoV5 userDaoV5,
      UserUseCase userUseCase, LoginHelper loginHelper, AnalyticsHelper analyticsHelper,
      DashboardHomeRepositoryCoroutines dashboardHomeRepository,
      LoyaltyProfileManager loyaltyProfileManager) {
    return new EditUserProfileInteractor(userDaoV5, userUseCase, loginHelper, analyticsHelper, dashboardHomeRepository, loyaltyProfileManager);
  }
}
