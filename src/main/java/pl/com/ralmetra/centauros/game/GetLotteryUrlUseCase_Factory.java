/*
 * Supplies GetLotteryUrlUseCase objects to the dependency graph. The five providers are kept from
 * construction. Each get() asks every provider for a value and passes the results to newInstance
 * in this order: URL manager, auth DAO, user DAO, preferences helper, context. newInstance then
 * calls the use case constructor. The static create and newInstance let callers build the factory,
 * or the use case itself, without going through get().
 */
package pl.com.ralmetra.centauros.game;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;

public final class GetLotteryUrlUseCase_Factory implements Factory<GetLotteryUrlUseCase> {
  private final Provider<UrlManager> urlManagerProvider;

  private final Provider<AuthDaoV5> authDaoV5Provider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; none is called here, so building the factory has no side effects
   * from the dependencies.
   */
  public GetLotteryUrlUseCase_Factory(Provider<UrlManager> urlManagerProvider,
      Provider<AuthDaoV5> authDaoV5Provider, Provider<UserDao> userDaoProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    this.urlManagerProvider = urlManagerProvider;
    this.authDaoV5Provider = authDaoV5Provider;
    this.userDaoProvider = userDaoProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetLotteryUrlUseCase get() {
    // If any provider throws, the exception leaves get() and no use case is built. Providers
    // earlier in the argument list have already been called by then.
    return newInstance(urlManagerProvider.get(), authDaoV5Provider.get(), userDaoProvider.get(), preferencesHelperProvider.get(), contextProvider.get());
  }

  public static GetLotteryUrlUseCase_Factory create(Provider<UrlManager> urlManagerProvider,
      Provider<AuthDaoV5> authDaoV5Provider, Provider<UserDao> userDaoProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    return new GetLotteryUrlUseCase_Factory(urlManagerProvider, authDaoV5Provider, userDaoProvider, preferencesHelperProvider, contextProvider);
  }

  /**
   * Gives callers that already hold all five dependencies a way to skip the providers entirely.
   */
  public static GetLotteryUrlUseCase newInstance(UrlManager urlManager, AuthDaoV5 authDaoV5,
      UserDao userDao, PreferencesHelper preferencesHelper, Context context) {
    // Argument order follows the use case constructor's parameter list.
    return new GetLotteryUrlUseCase(urlManager, authDaoV5, userDao, preferencesHelper, context);
  }
}
