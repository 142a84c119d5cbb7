/*
 * Supplies an Add2CartHandler by resolving an XCoreDataBundle from its provider and handing it to
 * XCoreAndroidUiModule.provideAdd2CartHandler. The result is null-checked before it is returned.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideAdd2CartHandlerFactory implements Factory<Add2CartHandler> {
  /**
   * Resolved lazily, once per get() call, not at construction.
   */
  private final Provider<XCoreDataBundle> xCoreDataBundleProvider;

  public XCoreAndroidUiModule_ProvideAdd2CartHandlerFactory(
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    this.xCoreDataBundleProvider = xCoreDataBundleProvider;
  }

  @Override
  public Add2CartHandler get() {
    // Nothing is cached here, so each call runs the module method again.
    return provideInstance(xCoreDataBundleProvider);
  }

  public static Add2CartHandler provideInstance(
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    // The bundle is fetched from the provider first, then passed on.
    return proxyProvideAdd2CartHandler(xCoreDataBundleProvider.get());
  }

  public static XCoreAndroidUiModule_ProvideAdd2CartHandlerFactory create(
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    return new XCoreAndroidUiModule_ProvideAdd2CartHandlerFactory(xCoreDataBundleProvider);
  }

  public static Add2CartHandler proxyProvideAdd2CartHandler(XCoreDataBundle xCoreDataBundle) {
    // If the module method returns null, Dagger's checkNotNull throws a NullPointerException
    // carrying this message rather than handing null to a dependent.
    return Preconditions.checkNotNull(XCoreAndroidUiModule.provideAdd2CartHandler(xCoreDataBundle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
