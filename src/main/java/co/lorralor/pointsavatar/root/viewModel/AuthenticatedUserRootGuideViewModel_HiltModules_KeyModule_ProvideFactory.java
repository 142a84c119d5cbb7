/*
 * Exposes KeyModule's constant true as a Boolean factory for the
 * AuthenticatedUserRootGuideViewModel key-set entry. get and the static provide both go straight
 * to KeyModule.provide, and create always hands out the same stateless instance.
 */
package co.lorralor.pointsavatar.root.viewModel;

import dagger.internal.Factory;

public final class AuthenticatedUserRootGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthenticatedUserRootGuideViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthenticatedUserRootGuideViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loading this nested class on first use of create builds the singleton lazily and once.
   */
  private static final class InstanceHolder {
    private static final AuthenticatedUserRootGuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthenticatedUserRootGuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
