/*
 * Dagger factory that hands out one shared instance and wraps KeyModule.provide. Both get and the
 * static provide return that constant true.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

public final class AmoyaFreshRitualsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmoyaFreshRitualsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmoyaFreshRitualsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays building the singleton until create() first runs, and class
   * initialization keeps it to one instance.
   */
  private static final class InstanceHolder {
    private static final AmoyaFreshRitualsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmoyaFreshRitualsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
