/*
 * Builds GetUserStatusUseCase objects for Dagger from three providers: a RalmetraRunDao, a
 * LoadShopsUseCase and a LoginHelper. The providers are only stored at construction and are
 * resolved when get is called. get then hands the three values to newInstance in the order the use
 * case constructor expects. create and newInstance are static entry points for code that wires the
 * graph directly.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase;
import pl.com.ralmetra.centauros.ralmetraRun.RalmetraRunDao;

public final class GetUserStatusUseCase_Factory implements Factory<GetUserStatusUseCase> {
  private final Provider<RalmetraRunDao> ralmetraRunDaoProvider;

  private final Provider<LoadShopsUseCase> loadShopUseCaseProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public GetUserStatusUseCase_Factory(Provider<RalmetraRunDao> ralmetraRunDaoProvider,
      Provider<LoadShopsUseCase> loadShopUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.ralmetraRunDaoProvider = ralmetraRunDaoProvider;
    this.loadShopUseCaseProvider = loadShopUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public GetUserStatusUseCase get() {
    // Resolves the DAO, then the shop loader, then the login helper. Every get call asks each
    // provider again, so unscoped dependencies come out fresh for each use case.
    return newInstance(ralmetraRunDaoProvider.get(), loadShopUseCaseProvider.get(), loginHelperProvider.get());
  }

  public static GetUserStatusUseCase_Factory create(
      Provider<RalmetraRunDao> ralmetraRunDaoProvider,
      Provider<LoadShopsUseCase> loadShopUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new GetUserStatusUseCase_Factory(ralmetraRunDaoProvider, loadShopUseCaseProvider, loginHelperProvider);
  }

  public static GetUserStatusUseCase newInstance(RalmetraRunDao ralmetraRunDao,
      LoadShopsUseCase loadShopUseCase, LoginHelper loginHelper) {
    return new GetUserStatusUseCase(ralmetraRunDao, loadShopUseCase, loginHelper);
  }
}
