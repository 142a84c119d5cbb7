/*
 * Builds a RegistrationViewModel for Dagger from three stored providers: a user DAO, a preferences
 * helper and a remote config use case. Each call to get asks every provider for a value and passes
 * the results straight to the view model constructor. create wraps providers in a new factory,
 * while newInstance lets code that already holds the three dependencies build the view model
 * without providers.
 */
package pl.com.ralmetra.centauros.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<UserDaoV5> userDaoV5Provider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  public RegistrationViewModel_Factory(Provider<UserDaoV5> userDaoV5Provider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    this.userDaoV5Provider = userDaoV5Provider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // The providers are read left to right on every call, so each call makes a new view model. The
    // scope each dependency is bound with, not this factory, decides whether those dependencies
    // are shared between view models.
    return newInstance(userDaoV5Provider.get(), preferencesHelperProvider.get(), remoteConfigParametersUseCaseProvider.get());
  }

  public static RegistrationViewModel_Factory create(Provider<UserDaoV5> userDaoV5Provider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    return new RegistrationViewModel_Factory(userDaoV5Provider, preferencesHelperProvider, remoteConfigParametersUseCaseProvider);
  }

  /**
   * Arguments go to the constructor unchanged, with no null checks here.
   */
  public static RegistrationViewModel newInstance(UserDaoV5 userDaoV5,
      PreferencesHelper preferencesHelper, RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    return new RegistrationViewModel(userDaoV5, preferencesHelper, remoteConfigParametersUseCase);
  }
}
