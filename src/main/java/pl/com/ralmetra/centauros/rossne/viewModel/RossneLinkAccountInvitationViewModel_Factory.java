/*
 * Creates RossneLinkAccountInvitationViewModel objects on demand. The constructor stores a
 * LoginHelper provider and a RossneDao provider. Each get call reads one value from each provider
 * and passes both to newInstance, which runs the view model constructor. create is a static
 * shortcut for the constructor.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao;

public final class RossneLinkAccountInvitationViewModel_Factory implements Factory<RossneLinkAccountInvitationViewModel> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RossneDao> rossneDaoProvider;

  public RossneLinkAccountInvitationViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<RossneDao> rossneDaoProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.rossneDaoProvider = rossneDaoProvider;
  }

  @Override
  public RossneLinkAccountInvitationViewModel get() {
    // The factory caches nothing, so every get builds a new view model. Provider values are read
    // in argument order, the login helper first.
    return newInstance(loginHelperProvider.get(), rossneDaoProvider.get());
  }

  public static RossneLinkAccountInvitationViewModel_Factory create(
      Provider<LoginHelper> loginHelperProvider, Provider<RossneDao> rossneDaoProvider) {
    return new RossneLinkAccountInvitationViewModel_Factory(loginHelperProvider, rossneDaoProvider);
  }

  public static RossneLinkAccountInvitationViewModel newInstance(LoginHelper loginHelper,
      RossneDao rossneDao) {
    return new RossneLinkAccountInvitationViewModel(loginHelper, rossneDao);
  }
}
