/*
 * Dagger factory for the key-set entry of RegistrationAgreementsViewModel. get and provide both
 * delegate to KeyModule.provide, which always returns true, so one stateless instance serves every
 * caller.
 */
package pl.com.ralmetra.centauros.registration.agreements;

import dagger.internal.Factory;

public final class RegistrationAgreementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationAgreementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationAgreementsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays creating the shared factory until create is first called, and class
   * initialisation guarantees it is built once.
   */
  private static final class InstanceHolder {
    private static final RegistrationAgreementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationAgreementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
