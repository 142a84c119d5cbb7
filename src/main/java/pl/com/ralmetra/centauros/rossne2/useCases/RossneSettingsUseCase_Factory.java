/*
 * Builds RossneSettingsUseCase objects from three providers: one each for the nested linked-user
 * and newsletter use cases, and one for UserUseCase. get() fetches one value from each provider,
 * left to right, and passes them to newInstance, which calls the constructor, so every get()
 * returns a new object.
 */
package pl.com.ralmetra.centauros.rossne2.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.profile.useCases.UserUseCase;
import pl.com.ralmetra.centauros.rossne2.useCases.RossneSettingsUseCase.RossneLinkedUserUseCase;
import pl.com.ralmetra.centauros.rossne2.useCases.RossneSettingsUseCase.RossneNewsletterUserUseCase;

public final class RossneSettingsUseCase_Factory implements Factory<RossneSettingsUseCase> {
  private final Provider<RossneLinkedUserUseCase> rossneLinkedUserUseCaseProvider;

  private final Provider<RossneNewsletterUserUseCase> rossneNewsletterUserUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  /**
   * Only stores the providers, and none of them is called until get() runs.
   */
  public RossneSettingsUseCase_Factory(
      Provider<RossneLinkedUserUseCase> rossneLinkedUserUseCaseProvider,
      Provider<RossneNewsletterUserUseCase> rossneNewsletterUserUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.rossneLinkedUserUseCaseProvider = rossneLinkedUserUseCaseProvider;
    this.rossneNewsletterUserUseCaseProvider = rossneNewsletterUserUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public RossneSettingsUseCase get() {
    return newInstance(rossneLinkedUserUseCaseProvider.get(), rossneNewsletterUserUseCaseProvider.get(), userUseCaseProvider.get());
  }

  public static RossneSettingsUseCase_Factory create(
      Provider<RossneLinkedUserUseCase> rossneLinkedUserUseCaseProvider,
      Provider<RossneNewsletterUserUseCase> rossneNewsletterUserUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new RossneSettingsUseCase_Factory(rossneLinkedUserUseCaseProvider, rossneNewsletterUserUseCaseProvider, userUseCaseProvider);
  }

  /**
   * This is the construction path that get() uses, and callers that already hold the three objects
   * can use it without providers.
   */
  public static RossneSettingsUseCase newInstance(
      RossneLinkedUserUseCase rossneLinkedUserUseCase,
      RossneNewsletterUserUseCase rossneNewsletterUserUseCase, UserUseCase userUseCase) {
    return new RossneSettingsUseCase(rossneLinkedUserUseCase, rossneNewsletterUserUseCase, userUseCase);
  }
}
