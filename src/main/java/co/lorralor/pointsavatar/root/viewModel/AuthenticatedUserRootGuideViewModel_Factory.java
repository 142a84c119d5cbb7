/*
 * Produces AuthenticatedUserRootGuideViewModel, which takes no dependencies, so get just calls
 * newInstance and every call returns a new object. The factory itself has no state, so create
 * always returns the one instance kept in InstanceHolder.
 */
package co.lorralor.pointsavatar.root.viewModel;

import dagger.internal.Factory;

public final class AuthenticatedUserRootGuideViewModel_Factory implements Factory<AuthenticatedUserRootGuideViewModel> {
  @Override
  public AuthenticatedUserRootGuideViewModel get() {
    return newInstance();
  }

  public static AuthenticatedUserRootGuideViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthenticatedUserRootGuideViewModel newInstance() {
    return new AuthenticatedUserRootGuideViewModel();
  }

  private static final class InstanceHolder {
    private static final AuthenticatedUserRootGuideViewModel_Factory INSTANCE = new AuthenticatedUserRootGuideViewModel_Factory();
  }
}
