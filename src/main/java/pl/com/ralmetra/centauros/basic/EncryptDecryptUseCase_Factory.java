/*
 * Dagger factory that returns a new EncryptDecryptUseCase from every get(). The factory has no
 * dependencies, so create() hands out one shared instance.
 */
package pl.com.ralmetra.centauros.basic;

import dagger.internal.Factory;

public final class EncryptDecryptUseCase_Factory implements Factory<EncryptDecryptUseCase> {
  @Override
  public EncryptDecryptUseCase get() {
    return newInstance();
  }

  public static EncryptDecryptUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EncryptDecryptUseCase newInstance() {
    return new EncryptDecryptUseCase();
  }

  /**
   * The holder class defers building INSTANCE until create() first touches it, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final EncryptDecryptUseCase_Factory INSTANCE = new EncryptDecryptUseCase_Factory();
  }
}
