/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean. get() boxes its constant result, and
 * create() hands out one shared, stateless instance kept in InstanceHolder, which the JVM
 * initializes on first access.
 */
package pl.com.ralmetra.centauros.ralmetraClub.viewModel;

import dagger.internal.Factory;

public final class LinkAccountInvitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LinkAccountInvitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LinkAccountInvitationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LinkAccountInvitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkAccountInvitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
