/*
 * Builds RossneRegistrationViewModel for Dagger from ten dependencies: two user DAOs, a login
 * helper, use cases to load and register a loyalty profile, two AnalyticsHelper instances, the
 * Facebook AppEventsLogger, a steps manager and a profile use case. The constructor and create()
 * only store the providers. get() resolves one instance from each provider per call and passes
 * them by position to newInstance. newInstance then calls the view model's constructor, so the
 * same ten-slot order runs through every method here.
 */
package pl.com.ralmetra.centauros.rossne;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.loyaltyprofile.LoadUserLoyaltyProfileUseCase;
import pl.com.ralmetra.centauros.loyaltyprofile.RegisterUserLoyaltyProfileUseCase;
import pl.com.ralmetra.centauros.rossne.domain.RossneStepsManager;
import pl.com.ralmetra.centauros.rossne2.useCases.RossneProfileUseCase;

public final class RossneRegistrationViewModel_Factory implements Factory<RossneRegistrationViewModel> {
  private final Provider<UserDaoV5> userDaoV5Provider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<LoadUserLoyaltyProfileUseCase> loadUserLoyaltyProfileUseCaseProvider;

  private final Provider<RegisterUserLoyaltyProfileUseCase> registerUserLoyaltyProfileUseCaseProvider;

  /**
   * This provider has the same type as analyticsHelperProvider and differs only by position.
   * Swapping the two in any call still compiles, but the view model would receive the helpers in
   * the wrong slots.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<RossneStepsManager> rossneStepsManagerProvider;

  private final Provider<RossneProfileUseCase> rossneProfileUseCaseProvider;

  /**
   * The constructor only stores the providers, so building the factory creates none of the
   * dependencies.
   */
  public RossneRegistrationViewModel_Factory(Provider<UserDaoV5> userDaoV5Provider,
      Provider<UserDao> userDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<LoadUserLoyaltyProfileUseCase> loadUserLoyaltyProfileUseCaseProvider,
      Provider<RegisterUserLoyaltyProfileUseCase> registerUserLoyaltyProfileUseCaseProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<RossneStepsManager> rossneStepsManagerProvider,
      Provider<RossneProfileUseCase> rossneProfileUseCaseProvider) {
    this.userDaoV5Provider = userDaoV5Provider;
    this.userDaoProvider = userDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.loadUserLoyaltyProfileUseCaseProvider = loadUserLoyaltyProfileUseCaseProvider;
    this.registerUserLoyaltyProfileUseCaseProvider = registerUserLoyaltyProfileUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.rossneStepsManagerProvider = rossneStepsManagerProvider;
    this.rossneProfileUseCaseProvider = rossneProfileUseCaseProvider;
  }

  @Override
  public RossneRegistrationViewModel get() {
    // Each call resolves all ten providers in field order and builds a new view model. If any
    // provider throws, the exception escapes before the constructor runs, and no partial view
    // model is created.
    return newInstance(userDaoV5Provider.get(), userDaoProvider.get(), loginHelperProvider.get(), loadUserLoyaltyProfileUseCaseProvider.get(), registerUserLoyaltyProfileUseCaseProvider.get(), firebaseAnalyticsProvider.get(), analyticsHelperProvider.get(), appEventsLoggerProvider.get(), rossneStepsManagerProvider.get(), rossneProfileUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same ten parameters in the same order.
   */
  public static RossneRegistrationViewModel_Factory create(
      Provider<UserDaoV5> userDaoV5Provider, Provider<UserDao> userDaoProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<LoadUserLoyaltyProfileUseCase> loadUserLoyaltyProfileUseCaseProvider,
      Provider<RegisterUserLoyaltyProfileUseCase> registerUserLoyaltyProfileUseCaseProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<RossneStepsManager> rossneStepsManagerProvider,
      Provider<RossneProfileUseCase> rossneProfileUseCaseProvider) {
    return new RossneRegistrationViewModel_Factory(userDaoV5Provider, userDaoProvider, loginHelperProvider, loadUserLoyaltyProfileUseCaseProvider, registerUserLoyaltyProfileUseCaseProvider, firebaseAnalyticsProvider, analyticsHelperProvider, appEventsLoggerProvider, rossneStepsManagerProvider, rossneProfileUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. firebaseAnalytics must go
   * sixth and analyticsHelper seventh, matching the constructor's positions, because their types
   * alone cannot tell them apart.
   */
  public static RossneRegistrationViewModel newInstance(UserDaoV5 userDaoV5, UserDao userDao,
      LoginHelper loginHelper, LoadUserLoyaltyProfileUseCase loadUserLoyaltyProfileUseCase,
      RegisterUserLoyaltyProfileUseCase registerUserLoyaltyProfileUseCase,
      AnalyticsHelper firebaseAnalytics, AnalyticsHelper analyticsHelper,
      AppEventsLogger appEventsLogger, RossneStepsManager rossneStepsManager,
      RossneProfileUseCase rossneProfileUseCase) {
    return new RossneRegistrationViewModel(userDaoV5, userDao, loginHelper, loadUserLoyaltyProfileUseCase, registerUserLoyaltyProfileUseCase, firebaseAnalytics, analyticsHelper, appEventsLogger, rossneStepsManager, rossneProfileUseCase);
  }
}
