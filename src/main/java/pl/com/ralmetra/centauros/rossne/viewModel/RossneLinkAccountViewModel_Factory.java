/*
 * Builds RossneLinkAccountViewModel objects from a RossneDao provider. Each get call reads the
 * provider once and passes the value to newInstance, which calls the view model constructor.
 * create is a static form of the constructor for wiring code.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao;

public final class RossneLinkAccountViewModel_Factory implements Factory<RossneLinkAccountViewModel> {
  private final Provider<RossneDao> rossneDaoProvider;

  public RossneLinkAccountViewModel_Factory(Provider<RossneDao> rossneDaoProvider) {
    this.rossneDaoProvider = rossneDaoProvider;
  }

  @Override
  public RossneLinkAccountViewModel get() {
    // Repeated calls give separate view models, because the factory caches nothing.
    return newInstance(rossneDaoProvider.get());
  }

  public static RossneLinkAccountViewModel_Factory create(
      Provider<RossneDao> rossneDaoProvider) {
    return new RossneLinkAccountViewModel_Factory(rossneDaoProvider);
  }

  public static RossneLinkAccountViewModel newInstance(RossneDao rossneDao) {
    return new RossneLinkAccountViewModel(rossneDao);
  }
}
