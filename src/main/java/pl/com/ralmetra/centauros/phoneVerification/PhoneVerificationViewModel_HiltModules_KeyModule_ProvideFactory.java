/*
 * Stateless singleton factory that exposes KeyModule.provide() as a Factory<Boolean>: create()
 * returns the one shared instance, and get() boxes the module's constant true.
 */
package pl.com.ralmetra.centauros.phoneVerification;

import dagger.internal.Factory;

public final class PhoneVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneVerificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first call to create(), and JVM class initialization
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final PhoneVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
