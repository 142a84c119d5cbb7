/*
 * Dagger Factory for HxCompatCryption: create() hands out one shared, stateless INSTANCE, and each
 * get(), provideInstance() or newHxCompatCryption() call builds a new object.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

import dagger.internal.Factory;

public final class HxCompatCryption_Factory implements Factory<HxCompatCryption>{
  private static final HxCompatCryption_Factory INSTANCE = new HxCompatCryption_Factory();

  @Override
  public HxCompatCryption get() {
    return provideInstance();
  }

  public static HxCompatCryption provideInstance() {
    return new HxCompatCryption();
  }

  public static HxCompatCryption_Factory create() {
    return INSTANCE;
  }

  public static HxCompatCryption newHxCompatCryption() {
    return new HxCompatCryption();
  }
}
