/*
 * Stateless Dagger factory for the boolean returned by InvitationViewModel's KeyModule. create
 * always returns the same instance.
 */
package co.lorralor.pointsavatar.friends.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvitationViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder creates the instance lazily on first use of create, with JVM class
  // initialization guaranteeing a single construction.
  private static final class InstanceHolder {
    private static final InvitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
