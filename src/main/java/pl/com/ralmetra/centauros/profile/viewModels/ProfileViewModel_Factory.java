/*
 * Dagger factory for ProfileViewModel, the widest of these factories, with eight dependencies
 * covering login, profile and user use cases, avatars, notification counts, analytics, preferences
 * and edit-profile validation. Providers are stored at construction and resolved only in get,
 * which passes them by position to newInstance. ProfileUseCase and UserUseCase come from their own
 * factories, so one get call can trigger construction of those use cases. ProfileUseCase also
 * takes a UserUseCase of its own.
 */
package pl.com.ralmetra.centauros.profile.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.initialsetup.AvatarUseCase;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.profile.useCases.ProfileUseCase;
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase;
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<LoginHelper> loginHelperProvider;

  /**
   * ProfileUseCase itself depends on UserUseCase, so a ProfileViewModel may end up with two
   * UserUseCase objects unless the providers behind both are scoped to share one.
   */
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AvatarUseCase> avatarUseCaseProvider;

  private final Provider<NotificationCountHelper> notificationCountHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Supplies the EditProfileValidator, which is passed last to the view model constructor.
   */
  private final Provider<EditProfileValidator> validatorProvider;

  public ProfileViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<ProfileUseCase> profileUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<AvatarUseCase> avatarUseCaseProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EditProfileValidator> validatorProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.avatarUseCaseProvider = avatarUseCaseProvider;
    this.notificationCountHelperProvider = notificationCountHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are resolved left to right in the constructor's parameter order. Adding a
    // dependency means updating the fields, the constructor, create, get and newInstance together.
    return newInstance(loginHelperProvider.get(), profileUseCaseProvider.get(), userUseCaseProvider.get(), avatarUseCaseProvider.get(), notificationCountHelperProvider.get(), analyticsHelperProvider.get(), preferencesHelperProvider.get(), validatorProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<LoginHelper> loginHelperProvider,
      Provider<ProfileUseCase> profileUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<AvatarUseCase> avatarUseCaseProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<EditProfileValidator> validatorProvider) {
    return new ProfileViewModel_Factory(loginHelperProvider, profileUseCaseProvider, userUseCaseProvider, avatarUseCaseProvider, notificationCountHelperProvider, analyticsHelperProvider, preferencesHelperProvider, validatorProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, for callers that bypass the
   * providers.
   */
  public static ProfileViewModel newInstance(LoginHelper loginHelper, ProfileUseCase profileUseCase,
      UserUseCase userUseCase, AvatarUseCase avatarUseCase,
      NotificationCountHelper notificationCountHelper, AnalyticsHelper analyticsHelper,
      PreferencesHelper preferencesHelper, EditProfileValidator validator) {
    return new ProfileViewModel(loginHelper, profileUseCase, userUseCase, avatarUseCase, notificationCountHelper, analyticsHelper, preferencesHelper, validator);
  }
}
