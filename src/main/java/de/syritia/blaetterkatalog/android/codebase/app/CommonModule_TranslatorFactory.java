/*
 * Dagger factory that turns a Localizer, resolved through its provider, into a Translator via
 * CommonModule.translator. get() calls provideInstance, which resolves the Localizer and hands it
 * to the proxy; the proxy rejects a null result with a NullPointerException. No instance is kept
 * between calls.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Translator;

import javax.inject.Provider;

public final class CommonModule_TranslatorFactory implements Factory<Translator> {
  private final Provider<Localizer> localizerProvider;

  public CommonModule_TranslatorFactory(Provider<Localizer> localizerProvider) {
    this.localizerProvider = localizerProvider;
  }

  @Override
  public Translator get() {
    return provideInstance(localizerProvider);
  }

  /**
   * Resolves the Localizer afresh on each invocation; any sharing comes from the provider's own
   * scope.
   */
  public static Translator provideInstance(Provider<Localizer> localizerProvider) {
    return proxyTranslator(localizerProvider.get());
  }

  public static CommonModule_TranslatorFactory create(Provider<Localizer> localizerProvider) {
    return new CommonModule_TranslatorFactory(localizerProvider);
  }

  public static Translator proxyTranslator(Localizer localizer) {
    return Preconditions.checkNotNull(CommonModule.translator(localizer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
