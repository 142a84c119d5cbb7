/*
 * Supplies RossneLinkAccountLoadingViewModel objects. get asks the stored CrmDao provider for a
 * value on each call and hands it to newInstance, which runs the view model constructor. create
 * wraps the constructor for callers that hold only the provider.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;

public final class RossneLinkAccountLoadingViewModel_Factory implements Factory<RossneLinkAccountLoadingViewModel> {
  private final Provider<CrmDao> crmDaoProvider;

  public RossneLinkAccountLoadingViewModel_Factory(Provider<CrmDao> crmDaoProvider) {
    this.crmDaoProvider = crmDaoProvider;
  }

  @Override
  public RossneLinkAccountLoadingViewModel get() {
    // No instance is kept here, so each call produces a separate view model.
    return newInstance(crmDaoProvider.get());
  }

  public static RossneLinkAccountLoadingViewModel_Factory create(
      Provider<CrmDao> crmDaoProvider) {
    return new RossneLinkAccountLoadingViewModel_Factory(crmDaoProvider);
  }

  public static RossneLinkAccountLoadingViewModel newInstance(CrmDao crmDao) {
    return new RossneLinkAccountLoadingViewModel(crmDao);
  }
}
