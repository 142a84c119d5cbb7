/*
 * Dagger factory that builds an UpdateAuthTokenUseCase from three providers: a LoginHelper, an
 * AuthDaoV5 and a CrashliticsLogCrashUseCase. create() only stores the providers and resolves
 * nothing. Each get() asks every provider for a value in constructor order and passes them to
 * newInstance, so each call returns a new use case.
 */
package pl.com.ralmetra.centauros.basic.modules.client;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;

public final class UpdateAuthTokenUseCase_Factory implements Factory<UpdateAuthTokenUseCase> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AuthDaoV5> authDaoV5Provider;

  private final Provider<CrashliticsLogCrashUseCase> crashUseCaseProvider;

  public UpdateAuthTokenUseCase_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<AuthDaoV5> authDaoV5Provider,
      Provider<CrashliticsLogCrashUseCase> crashUseCaseProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.authDaoV5Provider = authDaoV5Provider;
    this.crashUseCaseProvider = crashUseCaseProvider;
  }

  @Override
  public UpdateAuthTokenUseCase get() {
    // Providers are resolved here on every get(), not when the factory is built. Whether the
    // dependencies are shared depends on how each provider is scoped.
    return newInstance(loginHelperProvider.get(), authDaoV5Provider.get(), crashUseCaseProvider.get());
  }

  public static UpdateAuthTokenUseCase_Factory create(Provider<LoginHelper> loginHelperProvider,
      Provider<AuthDaoV5> authDaoV5Provider,
      Provider<CrashliticsLogCrashUseCase> crashUseCaseProvider) {
    return new UpdateAuthTokenUseCase_Factory(loginHelperProvider, authDaoV5Provider, crashUseCaseProvider);
  }

  public static UpdateAuthTokenUseCase newInstance(LoginHelper loginHelper,
      AuthDaoV5 authDaoV5, CrashliticsLogCrashUseCase crashUseCase) {
    return new UpdateAuthTokenUseCase(loginHelper, authDaoV5, crashUseCase);
  }
}
