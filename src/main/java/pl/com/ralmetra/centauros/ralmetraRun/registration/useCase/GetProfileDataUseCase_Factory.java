/*
 * Builds GetProfileDataUseCase objects for Dagger by taking a LoginHelper from the injected
 * provider on each get call and passing it to the use case constructor.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

public final class GetProfileDataUseCase_Factory implements Factory<GetProfileDataUseCase> {
  private final Provider<LoginHelper> loginHelperProvider;

  public GetProfileDataUseCase_Factory(Provider<LoginHelper> loginHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public GetProfileDataUseCase get() {
    // The provider is queried here, not in the constructor, so the provider's scoping decides
    // whether use cases share one LoginHelper.
    return newInstance(loginHelperProvider.get());
  }

  public static GetProfileDataUseCase_Factory create(Provider<LoginHelper> loginHelperProvider) {
    return new GetProfileDataUseCase_Factory(loginHelperProvider);
  }

  public static GetProfileDataUseCase newInstance(LoginHelper loginHelper) {
    return new GetProfileDataUseCase(loginHelper);
  }
}
