/*
 * Builds ChangePasswordViewModel instances for Dagger from five providers that the constructor or
 * create() stores. Each get() asks every provider for one value and passes the five results to
 * newInstance, which calls the view model constructor. Because the factory holds providers rather
 * than resolved objects, dependencies are looked up only when a view model is requested. Any
 * scoping or sharing of those dependencies is decided by the providers.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.dashboard.LoyaltyProfileManager;
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  // Each field holds one provider for one constructor argument; none is read until get() runs.
  private final Provider<UserDaoV5> userDaoV5Provider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider;

  private final Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider;

  private final Provider<AuthDaoV5> authDaoV5Provider;

  public ChangePasswordViewModel_Factory(Provider<UserDaoV5> userDaoV5Provider,
      Provider<Resources> resourcesProvider,
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider,
      Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider,
      Provider<AuthDaoV5> authDaoV5Provider) {
    this.userDaoV5Provider = userDaoV5Provider;
    this.resourcesProvider = resourcesProvider;
    this.dashboardHomeRepositoryProvider = dashboardHomeRepositoryProvider;
    this.loyaltyProfileManagerProvider = loyaltyProfileManagerProvider;
    this.authDaoV5Provider = authDaoV5Provider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Providers are read in constructor parameter order: user DAO, resources, dashboard
    // repository, loyalty manager, then auth DAO. A provider that throws aborts construction
    // before the view model exists.
    return newInstance(userDaoV5Provider.get(), resourcesProvider.get(), dashboardHomeRepositoryProvider.get(), loyaltyProfileManagerProvider.get(), authDaoV5Provider.get());
  }

  // Static equivalent of the constructor with no caching, so two calls yield two independent
  // factories.
  public static ChangePasswordViewModel_Factory create(
      Provider<UserDaoV5> userDaoV5Provider, Provider<Resources> resourcesProvider,
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider,
      Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider,
      Provider<AuthDaoV5> authDaoV5Provider) {
    return new ChangePasswordViewModel_Factory(userDaoV5Provider, resourcesProvider, dashboardHomeRepositoryProvider, loyaltyProfileManagerProvider, authDaoV5Provider);
  }

  // Argument order must match ChangePasswordViewModel's constructor, so a change there means
  // updating this method, get(), create() and the fields together.
  public static ChangePasswordViewModel newInstance(UserDaoV5 userDaoV5, Resources resources,
      DashboardHomeRepositoryCoroutines dashboardHomeRepository,
      LoyaltyProfileManager loyaltyProfileManager, AuthDaoV5 authDaoV5) {
    return new ChangePasswordViewModel(userDaoV5, resources, dashboardHomeRepository, loyaltyProfileManager, authDaoV5);
  }
}
