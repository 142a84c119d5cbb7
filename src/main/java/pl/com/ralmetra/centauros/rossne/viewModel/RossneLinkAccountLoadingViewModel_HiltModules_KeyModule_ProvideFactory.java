/*
 * Turns the static KeyModule.provide into a Factory<Boolean>, so get returns the boxed true.
 * create shares one instance, built by InstanceHolder when that class is first touched, instead of
 * allocating a new factory per call.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

public final class RossneLinkAccountLoadingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RossneLinkAccountLoadingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RossneLinkAccountLoadingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RossneLinkAccountLoadingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RossneLinkAccountLoadingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
