/*
 * Builds XCoreDefaultCatalogConfigExtender instances for Dagger from a Context provider and an
 * XCoreAppSettings provider. get delegates to provideInstance, which calls new on each call, so
 * each get yields a new extender. create wraps the two providers in a factory.
 * newXCoreDefaultCatalogConfigExtender skips the providers when the caller already holds both
 * values.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.content.Context;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import javax.inject.Provider;

public final class XCoreDefaultCatalogConfigExtender_Factory implements Factory<XCoreDefaultCatalogConfigExtender> {
  private final Provider<Context> contextProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  public XCoreDefaultCatalogConfigExtender_Factory(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    this.contextProvider = contextProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
  }

  @Override
  public XCoreDefaultCatalogConfigExtender get() {
    return provideInstance(contextProvider, xCoreAppSettingsProvider);
  }

  public static XCoreDefaultCatalogConfigExtender provideInstance(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    // The context is fetched before the settings, and both are resolved at call time rather than
    // when the factory is built.
    return new XCoreDefaultCatalogConfigExtender(contextProvider.get(), xCoreAppSettingsProvider.get());
  }

  public static XCoreDefaultCatalogConfigExtender_Factory create(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    return new XCoreDefaultCatalogConfigExtender_Factory(contextProvider, xCoreAppSettingsProvider);
  }

  public static XCoreDefaultCatalogConfigExtender newXCoreDefaultCatalogConfigExtender(
      Context context, XCoreAppSettings xCoreAppSettings) {
    return new XCoreDefaultCatalogConfigExtender(context, xCoreAppSettings);
  }
}
