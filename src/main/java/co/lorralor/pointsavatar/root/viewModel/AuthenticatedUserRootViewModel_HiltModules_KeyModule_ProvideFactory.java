/*
 * Wraps the constant true from KeyModule.provide as a Boolean factory for the
 * AuthenticatedUserRootViewModel key-set entry. The factory has no fields, so create returns one
 * shared instance from a lazily loaded holder class.
 */
package co.lorralor.pointsavatar.root.viewModel;

import dagger.internal.Factory;

public final class AuthenticatedUserRootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthenticatedUserRootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthenticatedUserRootViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AuthenticatedUserRootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthenticatedUserRootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
