/*
 * Supplies CompareVersionUseCase, which needs no dependencies. create returns one shared factory,
 * but get still builds a new use case on every call.
 */
package pl.com.ralmetra.centauros.versionCheck;

import dagger.internal.Factory;

public final class CompareVersionUseCase_Factory implements Factory<CompareVersionUseCase> {
  @Override
  public CompareVersionUseCase get() {
    return newInstance();
  }

  public static CompareVersionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompareVersionUseCase newInstance() {
    return new CompareVersionUseCase();
  }

  /**
   * The holder class is loaded, and INSTANCE created, only on the first call to create.
   */
  private static final class InstanceHolder {
    private static final CompareVersionUseCase_Factory INSTANCE = new CompareVersionUseCase_Factory();
  }
}
