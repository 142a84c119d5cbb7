/*
 * Builds a GotolinkHandler from the XCoreDataBundle. Each get resolves the bundle through the
 * injected provider, then passes it to the static XCoreAndroidUiModule.provideGotolinkHandler. The
 * module's result is checked for null before it is returned. Nothing is cached here, so repeated
 * get calls repeat both the bundle lookup and the module call.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.api.handler.GotolinkHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideGotolinkHandlerFactory implements Factory<GotolinkHandler> {
  /**
   * Source of the data bundle handed to the module method; it is queried once per get.
   */
  private final Provider<XCoreDataBundle> xCoreDataBundleProvider;

  public XCoreAndroidUiModule_ProvideGotolinkHandlerFactory(
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    this.xCoreDataBundleProvider = xCoreDataBundleProvider;
  }

  @Override
  public GotolinkHandler get() {
    return provideInstance(xCoreDataBundleProvider);
  }

  public static GotolinkHandler provideInstance(
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    // The bundle is resolved before the module method runs, so the module receives a concrete
    // bundle object rather than a provider.
    return proxyProvideGotolinkHandler(xCoreDataBundleProvider.get());
  }

  public static XCoreAndroidUiModule_ProvideGotolinkHandlerFactory create(
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    return new XCoreAndroidUiModule_ProvideGotolinkHandlerFactory(xCoreDataBundleProvider);
  }

  public static GotolinkHandler proxyProvideGotolinkHandler(XCoreDataBundle xCoreDataBundle) {
    // Throws a NullPointerException with this message when the module yields no handler.
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideGotolinkHandler(xCoreDataBundle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
