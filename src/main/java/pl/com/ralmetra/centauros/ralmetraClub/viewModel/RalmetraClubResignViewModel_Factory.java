/*
 * Lets Dagger build RalmetraClubResignViewModel without knowing its constructor. The six providers
 * are stored once, when the factory is constructed. Each get() call then resolves all of them in
 * field order and forwards the results to newInstance, so every call yields a new view model,
 * while whether the dependencies themselves are shared is left to the providers. create() is the
 * static way to build such a factory from the same six providers.
 */
package pl.com.ralmetra.centauros.ralmetraClub.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;

/**
 * Builds RalmetraClubResignViewModel from six dependencies, each taken from its own provider.
 */
public final class RalmetraClubResignViewModel_Factory implements Factory<RalmetraClubResignViewModel> {
  /**
   * Storing providers instead of instances means each dependency is fetched only when get() runs,
   * not when the factory is built.
   */
  private final Provider<CrmDao> crmDaoProvider;

  private final Provider<LoyaltyDao> loyaltyDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperInterfaceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<RossneDao> rossneDaoProvider;

  public RalmetraClubResignViewModel_Factory(Provider<CrmDao> crmDaoProvider,
      Provider<LoyaltyDao> loyaltyDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperInterfaceProvider,
      Provider<UserDao> userDaoProvider, Provider<RossneDao> rossneDaoProvider) {
    this.crmDaoProvider = crmDaoProvider;
    this.loyaltyDaoProvider = loyaltyDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.ralmetraGoHelperInterfaceProvider = ralmetraGoHelperInterfaceProvider;
    this.userDaoProvider = userDaoProvider;
    this.rossneDaoProvider = rossneDaoProvider;
  }

  @Override
  public RalmetraClubResignViewModel get() {
    // Arguments are evaluated left to right, so the CrmDao provider runs first and the RossneDao
    // provider last; if one throws, the later providers are not called and no view model is
    // created.
    return newInstance(crmDaoProvider.get(), loyaltyDaoProvider.get(), loginHelperProvider.get(), ralmetraGoHelperInterfaceProvider.get(), userDaoProvider.get(), rossneDaoProvider.get());
  }

  /**
   * Passes the providers unchanged, and in the same order, to the constructor, which only assigns
   * them to fields.
   */
  public static RalmetraClubResignViewModel_Factory create(Provider<CrmDao> crmDaoProvider,
      Provider<LoyaltyDao> loyaltyDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperInterfaceProvider,
      Provider<UserDao> userDaoProvider, Provider<RossneDao> rossneDaoProvider) {
    return new RalmetraClubResignViewModel_Factory(crmDaoProvider, loyaltyDaoProvider, loginHelperProvider, ralmetraGoHelperInterfaceProvider, userDaoProvider, rossneDaoProvider);
  }

  /**
   * The parameter order must match the view model constructor: crm, loyalty, login, the RalmetraGo
   * helper, user, then rossne. Reordering the parameters here without changing get() would hand
   * the wrong provider's value to a parameter.
   */
  public static RalmetraClubResignViewModel newInstance(CrmDao crmDao, LoyaltyDao loyaltyDao,
      LoginHelper loginHelper, RalmetraGoHelperInterface ralmetraGoHelperInterface, UserDao userDao,
      RossneDao rossneDao) {
    return new RalmetraClubResignViewModel(crmDao, loyaltyDao, loginHelper, ralmetraGoHelperInterface, userDao, rossneDao);
  }
}
