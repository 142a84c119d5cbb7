/*
 * Creates UserCardDetailsViewModel objects for Dagger from four providers:
 * LoadUserCardDetailsUseCase, LoadAddCardToGooglePlayJsonUseCase, CrashliticsLogCrashUseCase and
 * LoginHelper. The factory keeps the providers and resolves them only when get() is called, then
 * builds the view model through newInstance. The static newInstance also lets the view model be
 * constructed directly from ready-made dependencies, with no providers involved.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase;
import pl.com.ralmetra.centauros.dashboard.domain.card.LoadUserCardDetailsUseCase;
import pl.com.ralmetra.centauros.dashboard.presentation.LoadAddCardToGooglePlayJsonUseCase;

public final class UserCardDetailsViewModel_Factory implements Factory<UserCardDetailsViewModel> {
  private final Provider<LoadUserCardDetailsUseCase> loadUserCardDetailsProvider;

  private final Provider<LoadAddCardToGooglePlayJsonUseCase> loadAddCardToGooglePlayJsonUseCaseProvider;

  private final Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public UserCardDetailsViewModel_Factory(
      Provider<LoadUserCardDetailsUseCase> loadUserCardDetailsProvider,
      Provider<LoadAddCardToGooglePlayJsonUseCase> loadAddCardToGooglePlayJsonUseCaseProvider,
      Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider) {
    // Only stores the providers; none is called here, so a binding that fails to resolve surfaces
    // at the first get(), not when the factory is built.
    this.loadUserCardDetailsProvider = loadUserCardDetailsProvider;
    this.loadAddCardToGooglePlayJsonUseCaseProvider = loadAddCardToGooglePlayJsonUseCaseProvider;
    this.crashliticsLogCrashUseCaseProvider = crashliticsLogCrashUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public UserCardDetailsViewModel get() {
    // Dependencies are requested in the order the constructor lists them, each time get() runs, so
    // every call yields a new view model. Its dependencies are new as well only if their bindings
    // do not reuse instances.
    return newInstance(loadUserCardDetailsProvider.get(), loadAddCardToGooglePlayJsonUseCaseProvider.get(), crashliticsLogCrashUseCaseProvider.get(), loginHelperProvider.get());
  }

  public static UserCardDetailsViewModel_Factory create(
      Provider<LoadUserCardDetailsUseCase> loadUserCardDetailsProvider,
      Provider<LoadAddCardToGooglePlayJsonUseCase> loadAddCardToGooglePlayJsonUseCaseProvider,
      Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider) {
    // Forwards the four providers in the same order as the constructor's parameters and returns a
    // new factory on each call.
    return new UserCardDetailsViewModel_Factory(loadUserCardDetailsProvider, loadAddCardToGooglePlayJsonUseCaseProvider, crashliticsLogCrashUseCaseProvider, loginHelperProvider);
  }

  /**
   * Argument order must match the UserCardDetailsViewModel constructor. The four parameter types
   * all differ, so a mismatch fails to compile instead of wiring the wrong dependency.
   */
  public static UserCardDetailsViewModel newInstance(LoadUserCardDetailsUseCase loadUserCardDetails,
      LoadAddCardToGooglePlayJsonUseCase loadAddCardToGooglePlayJsonUseCase,
      CrashliticsLogCrashUseCase crashliticsLogCrashUseCase, LoginHelper loginHelper) {
    return new UserCardDetailsViewModel(loadUserCardDetails, loadAddCardToGooglePlayJsonUseCase, crashliticsLogCrashUseCase, loginHelper);
  }
}
