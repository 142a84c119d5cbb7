/*
 * Creates LinkAccountLoadingViewModel objects from a single CrmDao provider. get() asks the
 * provider for a CrmDao on every call and builds a new view model through newInstance, while
 * create() wraps a provider in a fresh factory.
 */
package pl.com.ralmetra.centauros.ralmetraClub.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;

public final class LinkAccountLoadingViewModel_Factory implements Factory<LinkAccountLoadingViewModel> {
  private final Provider<CrmDao> crmDaoProvider;

  public LinkAccountLoadingViewModel_Factory(Provider<CrmDao> crmDaoProvider) {
    this.crmDaoProvider = crmDaoProvider;
  }

  @Override
  public LinkAccountLoadingViewModel get() {
    return newInstance(crmDaoProvider.get());
  }

  public static LinkAccountLoadingViewModel_Factory create(Provider<CrmDao> crmDaoProvider) {
    return new LinkAccountLoadingViewModel_Factory(crmDaoProvider);
  }

  /**
   * Callers that already hold a CrmDao can use this without any provider.
   */
  public static LinkAccountLoadingViewModel newInstance(CrmDao crmDao) {
    return new LinkAccountLoadingViewModel(crmDao);
  }
}
