/*
 * Builds SettingsViewModel instances for Dagger, the widest factory in this package with seven
 * providers. The constructor or create() stores the providers unresolved. Each get() resolves them
 * in constructor order and passes the results to newInstance, which invokes the view model
 * constructor. Several dependency types here, such as the dashboard repository, loyalty profile
 * manager, avatar use case, login helper and user use case, are also requested by other factories
 * in this package. Whether those objects are shared between view models is decided by the
 * providers' scoping, not by this class.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.dashboard.LoyaltyProfileManager;
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines;
import pl.com.ralmetra.centauros.initialsetup.AvatarUseCase;
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // One provider per constructor parameter, kept in the same order as the constructor so that
  // get() can forward them positionally.
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider;

  private final Provider<AvatarUseCase> avatarUseCaseProvider;

  private final Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public SettingsViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider,
      Provider<AvatarUseCase> avatarUseCaseProvider,
      Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.dashboardHomeRepositoryProvider = dashboardHomeRepositoryProvider;
    this.avatarUseCaseProvider = avatarUseCaseProvider;
    this.loyaltyProfileManagerProvider = loyaltyProfileManagerProvider;
    this.checkVersionHelperProvider = checkVersionHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The resolution order is login helper, dashboard repository, avatar use case, loyalty
    // manager, version check helper, preferences helper, then user use case. If any provider
    // throws, the later ones are not queried and no view model is created. Calling get() twice
    // resolves all seven providers twice.
    return newInstance(loginHelperProvider.get(), dashboardHomeRepositoryProvider.get(), avatarUseCaseProvider.get(), loyaltyProfileManagerProvider.get(), checkVersionHelperProvider.get(), preferencesHelperProvider.get(), userUseCaseProvider.get());
  }

  // Static equivalent of the constructor with no caching, so each call produces an independent
  // factory.
  public static SettingsViewModel_Factory create(Provider<LoginHelper> loginHelperProvider,
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider,
      Provider<AvatarUseCase> avatarUseCaseProvider,
      Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new SettingsViewModel_Factory(loginHelperProvider, dashboardHomeRepositoryProvider, avatarUseCaseProvider, loyaltyProfileManagerProvider, checkVersionHelperProvider, preferencesHelperProvider, userUseCaseProvider);
  }

  // Positional pass-through to SettingsViewModel's constructor: adding, removing or reordering a
  // constructor parameter requires matching edits here, in get(), create(), the constructor and
  // the fields.
  public static SettingsViewModel newInstance(LoginHelper loginHelper,
      DashboardHomeRepositoryCoroutines dashboardHomeRepository, AvatarUseCase avatarUseCase,
      LoyaltyProfileManager loyaltyProfileManager, CheckVersionHelper checkVersionHelper,
      PreferencesHelper preferencesHelper, UserUseCase userUseCase) {
    return new SettingsViewModel(loginHelper, dashboardHomeRepository, avatarUseCase, loyaltyProfileManager, checkVersionHelper, preferencesHelper, userUseCase);
  }
}
