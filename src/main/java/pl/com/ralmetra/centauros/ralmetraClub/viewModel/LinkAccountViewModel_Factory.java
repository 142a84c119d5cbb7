/*
 * Supplies LinkAccountViewModel to Dagger from one CrmDao provider. Each get() resolves the
 * provider anew and calls newInstance, so every call returns a new view model. Whether the CrmDao
 * is shared depends on the provider's binding.
 */
package pl.com.ralmetra.centauros.ralmetraClub.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;

public final class LinkAccountViewModel_Factory implements Factory<LinkAccountViewModel> {
  private final Provider<CrmDao> crmDaoProvider;

  public LinkAccountViewModel_Factory(Provider<CrmDao> crmDaoProvider) {
    this.crmDaoProvider = crmDaoProvider;
  }

  @Override
  public LinkAccountViewModel get() {
    return newInstance(crmDaoProvider.get());
  }

  public static LinkAccountViewModel_Factory create(Provider<CrmDao> crmDaoProvider) {
    return new LinkAccountViewModel_Factory(crmDaoProvider);
  }

  public static LinkAccountViewModel newInstance(CrmDao crmDao) {
    return new LinkAccountViewModel(crmDao);
  }
}
