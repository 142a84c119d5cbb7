/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean; get always returns true, and create
 * returns the single instance in InstanceHolder, which the JVM builds on first access to that
 * holder.
 */
package pl.com.ralmetra.centauros.amoya;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmoyaActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmoyaActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AmoyaActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmoyaActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
