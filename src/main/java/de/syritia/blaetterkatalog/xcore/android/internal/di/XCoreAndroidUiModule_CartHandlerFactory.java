/*
 * Builds the cart handler for the dependency graph by pulling a context, app settings and a
 * translator from their providers and passing them to the module's cartHandler method. The static
 * create method wraps the three providers in a factory, get resolves them each time it is called,
 * and proxyCartHandler rejects a null result.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_CartHandlerFactory implements Factory<CartHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<XCoreTranslator> translatorProvider;

  public XCoreAndroidUiModule_CartHandlerFactory(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> translatorProvider) {
    this.contextProvider = contextProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.translatorProvider = translatorProvider;
  }

  /**
   * Every call fetches all three values from their providers again and calls the module method;
   * this class keeps no instance of its own.
   */
  @Override
  public CartHandler get() {
    return provideInstance(contextProvider, xCoreAppSettingsProvider, translatorProvider);
  }

  public static CartHandler provideInstance(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> translatorProvider) {
    // The providers are read in parameter order: context, settings, translator.
    return proxyCartHandler(contextProvider.get(), xCoreAppSettingsProvider.get(), translatorProvider.get());
  }

  public static XCoreAndroidUiModule_CartHandlerFactory create(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> translatorProvider) {
    return new XCoreAndroidUiModule_CartHandlerFactory(contextProvider, xCoreAppSettingsProvider, translatorProvider);
  }

  public static CartHandler proxyCartHandler(Context context, XCoreAppSettings xCoreAppSettings,
      XCoreTranslator translator) {
    // If the module method ever returned null this throws a NullPointerException with the given
    // message instead of handing null to the graph.
    return Preconditions.checkNotNull(XCoreAndroidUiModule.cartHandler(context, xCoreAppSettings, translator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
