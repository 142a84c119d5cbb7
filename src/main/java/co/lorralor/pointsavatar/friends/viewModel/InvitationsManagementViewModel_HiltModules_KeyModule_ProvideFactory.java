/*
 * Dagger factory for the boolean entry supplied by InvitationsManagementViewModel's KeyModule. It
 * holds no state, so create returns one shared instance.
 */
package co.lorralor.pointsavatar.friends.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvitationsManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvitationsManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvitationsManagementViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the instance is built on the first call to create, and JVM class initialization
  // ensures it is built only once.
  private static final class InstanceHolder {
    private static final InvitationsManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvitationsManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
