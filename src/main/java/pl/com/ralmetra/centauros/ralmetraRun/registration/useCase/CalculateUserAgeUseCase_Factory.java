/*
 * Supplies CalculateUserAgeUseCase instances through Dagger's Factory interface. One shared
 * factory object serves every caller, and each get call builds a new use case.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.useCase;

import dagger.internal.Factory;

public final class CalculateUserAgeUseCase_Factory implements Factory<CalculateUserAgeUseCase> {
  @Override
  public CalculateUserAgeUseCase get() {
    return newInstance();
  }

  public static CalculateUserAgeUseCase_Factory create() {
    // InstanceHolder is initialized by the JVM only on first access, so the single factory is
    // created when create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static CalculateUserAgeUseCase newInstance() {
    return new CalculateUserAgeUseCase();
  }

  private static final class InstanceHolder {
    private static final CalculateUserAgeUseCase_Factory INSTANCE = new CalculateUserAgeUseCase_Factory();
  }
}
