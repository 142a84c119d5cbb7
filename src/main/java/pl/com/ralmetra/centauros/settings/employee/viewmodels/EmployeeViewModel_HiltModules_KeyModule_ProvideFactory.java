/*
 * Supplies the constant true from KeyModule.provide() as a Factory<Boolean>. create() returns one
 * shared instance kept in a nested holder class, which the JVM initializes on first use. get()
 * returns that same value, boxed, on every call.
 */
package pl.com.ralmetra.centauros.settings.employee.viewmodels;

import dagger.internal.Factory;

public final class EmployeeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmployeeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmployeeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EmployeeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmployeeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
