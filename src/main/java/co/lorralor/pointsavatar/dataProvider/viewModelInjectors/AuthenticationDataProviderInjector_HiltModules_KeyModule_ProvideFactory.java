/*
 * Wraps KeyModule.provide() in a Factory<Boolean> that Dagger uses for the
 * AuthenticationDataProviderInjector key-set entry.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import dagger.internal.Factory;

public final class AuthenticationDataProviderInjector_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the single shared instance; the factory holds no state, so one object serves every
   * caller.
   */
  public static AuthenticationDataProviderInjector_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthenticationDataProviderInjector_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AuthenticationDataProviderInjector_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthenticationDataProviderInjector_HiltModules_KeyModule_ProvideFactory();
  }
}
