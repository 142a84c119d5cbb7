/*
 * Builds the set of catalog config extenders from three dependencies: the default extender, the
 * app settings and the data bundle. On each get, all three providers are resolved in that order
 * and their values are passed to the static
 * XCoreAndroidUiModule.xCoreDefaultCatalogConfigExtender. That method decides the set's contents;
 * this factory only checks that the returned set is not null. Because the providers are queried on
 * every call, a new set may be produced each time.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDefaultCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;

import java.util.Set;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_XCoreDefaultCatalogConfigExtenderFactory implements Factory<Set<XCoreCatalogConfigExtender>> {
  /**
   * The three provider fields match, in order, the parameters of the module method.
   */
  private final Provider<XCoreDefaultCatalogConfigExtender> xCoreDefaultCatalogConfigExtenderProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<XCoreDataBundle> xCoreDataBundleProvider;

  public XCoreAndroidUiModule_XCoreDefaultCatalogConfigExtenderFactory(
      Provider<XCoreDefaultCatalogConfigExtender> xCoreDefaultCatalogConfigExtenderProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    this.xCoreDefaultCatalogConfigExtenderProvider = xCoreDefaultCatalogConfigExtenderProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.xCoreDataBundleProvider = xCoreDataBundleProvider;
  }

  @Override
  public Set<XCoreCatalogConfigExtender> get() {
    // The instance method just forwards its own providers to the static form, so both paths behave
    // the same.
    return provideInstance(xCoreDefaultCatalogConfigExtenderProvider, xCoreAppSettingsProvider, xCoreDataBundleProvider);
  }

  public static Set<XCoreCatalogConfigExtender> provideInstance(
      Provider<XCoreDefaultCatalogConfigExtender> xCoreDefaultCatalogConfigExtenderProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    // Arguments are evaluated left to right: the default extender first, then the settings, then
    // the bundle. An exception in an earlier provider stops the later ones from being queried.
    return proxyXCoreDefaultCatalogConfigExtender(xCoreDefaultCatalogConfigExtenderProvider.get(), xCoreAppSettingsProvider.get(), xCoreDataBundleProvider.get());
  }

  public static XCoreAndroidUiModule_XCoreDefaultCatalogConfigExtenderFactory create(
      Provider<XCoreDefaultCatalogConfigExtender> xCoreDefaultCatalogConfigExtenderProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    // The provider arguments must keep this order, since all three are different types placed in
    // fixed slots.
    return new XCoreAndroidUiModule_XCoreDefaultCatalogConfigExtenderFactory(xCoreDefaultCatalogConfigExtenderProvider, xCoreAppSettingsProvider, xCoreDataBundleProvider);
  }

  public static Set<XCoreCatalogConfigExtender> proxyXCoreDefaultCatalogConfigExtender(
      XCoreDefaultCatalogConfigExtender xCoreDefaultCatalogConfigExtender,
      XCoreAppSettings xCoreAppSettings, XCoreDataBundle xCoreDataBundle) {
    // Only a null set is rejected, with a NullPointerException; an empty set passes through
    // unchanged.
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.xCoreDefaultCatalogConfigExtender(xCoreDefaultCatalogConfigExtender, xCoreAppSettings, xCoreDataBundle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
