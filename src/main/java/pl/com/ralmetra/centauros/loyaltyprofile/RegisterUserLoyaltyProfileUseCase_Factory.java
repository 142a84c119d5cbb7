/*
 * Builds RegisterUserLoyaltyProfileUseCase objects for Dagger from a CrmDao, a LoyaltyDao and a
 * LoginHelper. On each get(), the factory reads the three stored providers and passes their values
 * to newInstance, which calls the constructor. create builds the factory from providers, while
 * newInstance can be called directly with ready dependencies.
 */
package pl.com.ralmetra.centauros.loyaltyprofile;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao;

public final class RegisterUserLoyaltyProfileUseCase_Factory implements Factory<RegisterUserLoyaltyProfileUseCase> {
  private final Provider<CrmDao> crmDaoProvider;

  private final Provider<LoyaltyDao> loyaltyDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public RegisterUserLoyaltyProfileUseCase_Factory(Provider<CrmDao> crmDaoProvider,
      Provider<LoyaltyDao> loyaltyDaoProvider, Provider<LoginHelper> loginHelperProvider) {
    this.crmDaoProvider = crmDaoProvider;
    this.loyaltyDaoProvider = loyaltyDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public RegisterUserLoyaltyProfileUseCase get() {
    // The providers are read in the constructor's argument order: the CRM DAO, then the loyalty
    // DAO, then the login helper. Nothing is kept between calls, so every get() returns a new use
    // case.
    return newInstance(crmDaoProvider.get(), loyaltyDaoProvider.get(), loginHelperProvider.get());
  }

  public static RegisterUserLoyaltyProfileUseCase_Factory create(
      Provider<CrmDao> crmDaoProvider, Provider<LoyaltyDao> loyaltyDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new RegisterUserLoyaltyProfileUseCase_Factory(crmDaoProvider, loyaltyDaoProvider, loginHelperProvider);
  }

  public static RegisterUserLoyaltyProfileUseCase newInstance(CrmDao crmDao, LoyaltyDao loyaltyDao,
      LoginHelper loginHelper) {
    return new RegisterUserLoyaltyProfileUseCase(crmDao, loyaltyDao, loginHelper);
  }
}
