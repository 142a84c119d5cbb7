/*
 * Builds RossneSettingsViewModel objects from four stored providers. Each get() call resolves
 * every provider once and passes the values to newInstance, which calls the view model's
 * constructor, so each call returns a new view model. create() wraps the constructor, and
 * newInstance builds from values already in hand without using any provider.
 */
package pl.com.ralmetra.centauros.rossne2.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase;
import pl.com.ralmetra.centauros.rossne2.useCases.RossneSettingsUseCase;

public final class RossneSettingsViewModel_Factory implements Factory<RossneSettingsViewModel> {
  private final Provider<RossneSettingsUseCase> rossneSettingsUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Keeps the providers unresolved and unchecked; a null provider fails only when get() later
   * calls it.
   */
  public RossneSettingsViewModel_Factory(
      Provider<RossneSettingsUseCase> rossneSettingsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.rossneSettingsUseCaseProvider = rossneSettingsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public RossneSettingsViewModel get() {
    // Arguments are evaluated left to right, so the settings use case is resolved first and the
    // analytics helper last, once per get() call.
    return newInstance(rossneSettingsUseCaseProvider.get(), userUseCaseProvider.get(), loginHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static RossneSettingsViewModel_Factory create(
      Provider<RossneSettingsUseCase> rossneSettingsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RossneSettingsViewModel_Factory(rossneSettingsUseCaseProvider, userUseCaseProvider, loginHelperProvider, analyticsHelperProvider);
  }

  /**
   * Takes ready values and does no lookup, so the view model receives exactly these four objects.
   */
  public static RossneSettingsViewModel newInstance(RossneSettingsUseCase rossneSettingsUseCase,
      UserUseCase userUseCase, LoginHelper loginHelper, AnalyticsHelper analyticsHelper) {
    return new RossneSettingsViewModel(rossneSettingsUseCase, userUseCase, loginHelper, analyticsHelper);
  }
}
