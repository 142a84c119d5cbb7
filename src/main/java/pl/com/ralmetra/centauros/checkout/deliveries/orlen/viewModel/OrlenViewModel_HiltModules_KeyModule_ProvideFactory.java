/*
 * Exposes KeyModule.provide() as a Dagger Boolean factory. create() always returns one shared
 * instance, which the JVM builds on first access to the nested holder class.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.viewModel;

import dagger.internal.Factory;

public final class OrlenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrlenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrlenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OrlenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrlenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
