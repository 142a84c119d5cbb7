/*
 * Creates CatalogDisplayConfiguration through its no-argument constructor. One shared factory
 * instance is handed out, but get returns a new configuration on every call.
 */
package de.syritia.blaetterkatalog.xcore.android;

import dagger.internal.Factory;

public final class CatalogDisplayConfiguration_Factory implements Factory<CatalogDisplayConfiguration> {
  private static final CatalogDisplayConfiguration_Factory INSTANCE =
      new CatalogDisplayConfiguration_Factory();

  @Override
  public CatalogDisplayConfiguration get() {
    return provideInstance();
  }

  public static CatalogDisplayConfiguration provideInstance() {
    return new CatalogDisplayConfiguration();
  }

  /**
   * The factory holds no state, so the single static instance can serve every caller.
   */
  public static CatalogDisplayConfiguration_Factory create() {
    return INSTANCE;
  }

  public static CatalogDisplayConfiguration newCatalogDisplayConfiguration() {
    return new CatalogDisplayConfiguration();
  }
}
