/*
 * Adapts KeyModule.provide to Factory<Boolean>: get boxes the constant true that the static
 * provide forwards from the module. create always returns the one instance kept in InstanceHolder.
 * The JVM initialises that instance on first use of the nested class.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

public final class RossneLinkAccountInvitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RossneLinkAccountInvitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RossneLinkAccountInvitationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RossneLinkAccountInvitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RossneLinkAccountInvitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
