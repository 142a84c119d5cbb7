/*
 * Wraps the static KeyModule.provide in a Factory<Boolean> whose get yields true. create returns
 * one shared instance, which InstanceHolder builds on first access to that nested class.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

public final class RossneRewardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RossneRewardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RossneRewardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RossneRewardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RossneRewardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
