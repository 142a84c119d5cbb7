/*
 * Builds EditViewModel instances for Dagger from four providers: an EditUserProfileInteractor, an
 * EditProfileValidator, a LoginHelper and an AvatarUseCase. The constructor or create() stores the
 * providers. Each get() resolves all four and forwards them to newInstance, which invokes the view
 * model constructor.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.initialsetup.AvatarUseCase;
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator;
import pl.com.ralmetra.centauros.settings.domain.EditUserProfileInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditViewModel_Factory implements Factory<EditViewModel> {
  // Stored unresolved so that the interactor is looked up only when a view model is created.
  private final Provider<EditUserProfileInteractor> interactorProvider;

  private final Provider<EditProfileValidator> validatorProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AvatarUseCase> avatarUseCaseProvider;

  public EditViewModel_Factory(Provider<EditUserProfileInteractor> interactorProvider,
      Provider<EditProfileValidator> validatorProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AvatarUseCase> avatarUseCaseProvider) {
    this.interactorProvider = interactorProvider;
    this.validatorProvider = validatorProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.avatarUseCaseProvider = avatarUseCaseProvider;
  }

  @Override
  public EditViewModel get() {
    // Providers are resolved in constructor order: interactor, validator, login helper, then
    // avatar use case. Calling get() twice resolves them twice, and whether the two view models
    // share objects depends on the providers' scoping.
    return newInstance(interactorProvider.get(), validatorProvider.get(), loginHelperProvider.get(), avatarUseCaseProvider.get());
  }

  // Static form of the constructor; it caches nothing and returns a new factory on each call.
  public static EditViewModel_Factory create(
      Provider<EditUserProfileInteractor> interactorProvider,
      Provider<EditProfileValidator> validatorProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AvatarUseCase> avatarUseCaseProvider) {
    return new EditViewModel_Factory(interactorProvider, validatorProvider, loginHelperProvider, avatarUseCaseProvider);
  }

  // Parameter order mirrors EditViewModel's constructor, so any change to that constructor must be
  // reflected here and in get().
  public static EditViewModel newInstance(EditUserProfileInteractor interactor,
      EditProfileValidator validator, LoginHelper loginHelper, AvatarUseCase avatarUseCase) {
    return new EditViewModel(interactor, validator, loginHelper, avatarUseCase);
  }
}
