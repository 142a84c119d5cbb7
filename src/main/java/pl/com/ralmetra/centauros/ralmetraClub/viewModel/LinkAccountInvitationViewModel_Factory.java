/*
 * Builds LinkAccountInvitationViewModel instances for Dagger from two providers, one for
 * LoginHelper and one for CrmDao. get() resolves both providers on each call and passes their
 * values to newInstance, which holds the only constructor call; create() wraps given providers in
 * a new factory.
 */
package pl.com.ralmetra.centauros.ralmetraClub.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;

public final class LinkAccountInvitationViewModel_Factory implements Factory<LinkAccountInvitationViewModel> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CrmDao> crmDaoProvider;

  public LinkAccountInvitationViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<CrmDao> crmDaoProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.crmDaoProvider = crmDaoProvider;
  }

  @Override
  public LinkAccountInvitationViewModel get() {
    // Java evaluates these arguments left to right, so loginHelperProvider runs before
    // crmDaoProvider; if either throws, no view model is built.
    return newInstance(loginHelperProvider.get(), crmDaoProvider.get());
  }

  public static LinkAccountInvitationViewModel_Factory create(
      Provider<LoginHelper> loginHelperProvider, Provider<CrmDao> crmDaoProvider) {
    return new LinkAccountInvitationViewModel_Factory(loginHelperProvider, crmDaoProvider);
  }

  public static LinkAccountInvitationViewModel newInstance(LoginHelper loginHelper,
      CrmDao crmDao) {
    return new LinkAccountInvitationViewModel(loginHelper, crmDao);
  }
}
