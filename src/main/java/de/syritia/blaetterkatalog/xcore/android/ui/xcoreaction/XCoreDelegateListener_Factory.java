/*
 * Builds XCoreDelegateListener instances for Dagger from providers of the translator, the context
 * and the app settings. get delegates to provideInstance, which asks each provider for a value on
 * every call and constructs a new listener, so this factory caches no instance. create wraps the
 * three providers in a factory, while newXCoreDelegateListener builds a listener directly from
 * values already in hand.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

public final class XCoreDelegateListener_Factory implements Factory<XCoreDelegateListener> {
  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  public XCoreDelegateListener_Factory(Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<Context> contextProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.contextProvider = contextProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
  }

  @Override
  public XCoreDelegateListener get() {
    // Each call builds a separate listener, so handlers registered on one instance are not seen by
    // another.
    return provideInstance(xCoreTranslatorProvider, contextProvider, xCoreAppSettingsProvider);
  }

  public static XCoreDelegateListener provideInstance(
      Provider<XCoreTranslator> xCoreTranslatorProvider, Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    // Providers are queried in constructor-argument order: translator, then context, then
    // settings.
    return new XCoreDelegateListener(xCoreTranslatorProvider.get(), contextProvider.get(), xCoreAppSettingsProvider.get());
  }

  public static XCoreDelegateListener_Factory create(
      Provider<XCoreTranslator> xCoreTranslatorProvider, Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    return new XCoreDelegateListener_Factory(xCoreTranslatorProvider, contextProvider, xCoreAppSettingsProvider);
  }

  public static XCoreDelegateListener newXCoreDelegateListener(XCoreTranslator xCoreTranslator,
      Context context, XCoreAppSettings xCoreAppSettings) {
    return new XCoreDelegateListener(xCoreTranslator, context, xCoreAppSettings);
  }
}
