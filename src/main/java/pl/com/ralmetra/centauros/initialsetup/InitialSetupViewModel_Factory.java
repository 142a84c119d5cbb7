/*
 * Builds InitialSetupViewModel objects from an AvatarUseCase and a LoginHelper, each taken from
 * its provider when get runs. newInstance lets callers that already hold both values construct the
 * view model without providers.
 */
package pl.com.ralmetra.centauros.initialsetup;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitialSetupViewModel_Factory implements Factory<InitialSetupViewModel> {
  private final Provider<AvatarUseCase> avatarUseCaseProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public InitialSetupViewModel_Factory(Provider<AvatarUseCase> avatarUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.avatarUseCaseProvider = avatarUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public InitialSetupViewModel get() {
    // Each call fetches values from both providers and builds a new view model. Whether the use
    // case or helper is shared between view models depends only on how those providers are scoped.
    return newInstance(avatarUseCaseProvider.get(), loginHelperProvider.get());
  }

  public static InitialSetupViewModel_Factory create(Provider<AvatarUseCase> avatarUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new InitialSetupViewModel_Factory(avatarUseCaseProvider, loginHelperProvider);
  }

  // The constructor is called directly with the two arguments in this order, so a reordered
  // InitialSetupViewModel constructor must be matched here.
  public static InitialSetupViewModel newInstance(AvatarUseCase avatarUseCase,
      LoginHelper loginHelper) {
    return new InitialSetupViewModel(avatarUseCase, loginHelper);
  }
}
