/*
 * Stateless Dagger factory wrapping KeyModule.provide for the ProfileViewModelRedesign key-set
 * entry. A single instance is created on first use of the holder class and returned by every
 * create call, and get boxes the true result into a Boolean.
 */
package pl.com.ralmetra.centauros.profile.viewModels;

import dagger.internal.Factory;

public final class ProfileViewModelRedesign_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileViewModelRedesign_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileViewModelRedesign_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProfileViewModelRedesign_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModelRedesign_HiltModules_KeyModule_ProvideFactory();
  }
}
