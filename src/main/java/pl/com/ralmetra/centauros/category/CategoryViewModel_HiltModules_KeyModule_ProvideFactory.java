/*
 * Serves the always-true result of KeyModule.provide as a Factory of Boolean. create hands out one
 * shared instance held in a nested holder class. The JVM initializes that holder on first access
 * only, so the instance is created lazily and exactly once.
 */
package pl.com.ralmetra.centauros.category;

import dagger.internal.Factory;

public final class CategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
