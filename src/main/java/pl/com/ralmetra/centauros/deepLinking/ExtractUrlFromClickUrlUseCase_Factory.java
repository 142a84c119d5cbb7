/*
 * Supplies ExtractUrlFromClickUrlUseCase objects to Dagger. The use case takes no dependencies, so
 * one shared factory serves every caller, and each get call builds a new use case.
 */
package pl.com.ralmetra.centauros.deepLinking;

import dagger.internal.Factory;

public final class ExtractUrlFromClickUrlUseCase_Factory implements Factory<ExtractUrlFromClickUrlUseCase> {
  @Override
  public ExtractUrlFromClickUrlUseCase get() {
    return newInstance();
  }

  public static ExtractUrlFromClickUrlUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExtractUrlFromClickUrlUseCase newInstance() {
    return new ExtractUrlFromClickUrlUseCase();
  }

  /**
   * The holder class creates the single factory the first time create runs, and JVM class
   * initialization guarantees this happens once.
   */
  private static final class InstanceHolder {
    private static final ExtractUrlFromClickUrlUseCase_Factory INSTANCE = new ExtractUrlFromClickUrlUseCase_Factory();
  }
}
