/*
 * Builds RegisterUseCase objects for Dagger from four providers: RalmetraRunDao,
 * CalculateUserAgeUseCase, LoginHelper and AnalyticsHelper. The constructor and create only store
 * the providers, and nothing is resolved until get is called. get pulls one value from each
 * provider and passes them through newInstance to the use case constructor.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.ralmetraRun.RalmetraRunDao;

public final class RegisterUseCase_Factory implements Factory<RegisterUseCase> {
  private final Provider<RalmetraRunDao> ralmetraRunDaoProvider;

  private final Provider<CalculateUserAgeUseCase> calculateUserAgeUseCaseProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public RegisterUseCase_Factory(Provider<RalmetraRunDao> ralmetraRunDaoProvider,
      Provider<CalculateUserAgeUseCase> calculateUserAgeUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.ralmetraRunDaoProvider = ralmetraRunDaoProvider;
    this.calculateUserAgeUseCaseProvider = calculateUserAgeUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public RegisterUseCase get() {
    // Providers are asked in constructor-argument order. If RegisterUseCase's constructor
    // parameters change, this call, newInstance and create must change together, or the code no
    // longer compiles.
    return newInstance(ralmetraRunDaoProvider.get(), calculateUserAgeUseCaseProvider.get(), loginHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static RegisterUseCase_Factory create(Provider<RalmetraRunDao> ralmetraRunDaoProvider,
      Provider<CalculateUserAgeUseCase> calculateUserAgeUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RegisterUseCase_Factory(ralmetraRunDaoProvider, calculateUserAgeUseCaseProvider, loginHelperProvider, analyticsHelperProvider);
  }

  /**
   * Static, so callers that already hold all four dependencies can build a RegisterUseCase without
   * any providers.
   */
  public static RegisterUseCase newInstance(RalmetraRunDao ralmetraRunDao,
      CalculateUserAgeUseCase calculateUserAgeUseCase, LoginHelper loginHelper,
      AnalyticsHelper analyticsHelper) {
    return new RegisterUseCase(ralmetraRunDao, calculateUserAgeUseCase, loginHelper, analyticsHelper);
  }
}
