/*
 * Exposes KeyModule.provide() as a Factory<Boolean> so Dagger can fill the key-set map entry;
 * get() and provide() both forward to it.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import dagger.internal.Factory;

public final class AuthenticationAndTokenDataProviderInjector_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthenticationAndTokenDataProviderInjector_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthenticationAndTokenDataProviderInjector_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first create() call, and all callers share
   * it.
   */
  private static final class InstanceHolder {
    private static final AuthenticationAndTokenDataProviderInjector_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthenticationAndTokenDataProviderInjector_HiltModules_KeyModule_ProvideFactory();
  }
}
