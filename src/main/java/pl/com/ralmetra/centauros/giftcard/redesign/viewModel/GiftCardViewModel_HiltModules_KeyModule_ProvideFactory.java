/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, so every get() returns true, boxed.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewModel;

import dagger.internal.Factory;

public final class GiftCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GiftCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GiftCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the one shared factory. The JVM creates it the first time create() touches this nested
   * class, so every later call returns the same object.
   */
  private static final class InstanceHolder {
    private static final GiftCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
