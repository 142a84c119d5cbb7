/*
 * Supplies KeyModule's constant true value as a Dagger Factory; create returns one shared
 * instance, since the factory holds no state.
 */
package pl.com.ralmetra.centauros.scannerQr.viewmodel;

import dagger.internal.Factory;

public final class ScannerQRCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScannerQRCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScannerQRCodeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers building the instance until create first reads INSTANCE, and class
   * initialization runs that creation exactly once even when several threads call create.
   */
  private static final class InstanceHolder {
    private static final ScannerQRCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScannerQRCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
