/*
 * Supplies a Localizer to Dagger by taking a BkLocalizer from the injected provider and passing it
 * to CommonModule.localizer. get() delegates to the static provideInstance, which resolves the
 * provider and hands the value to proxyLocalizer, so code without a factory instance can use the
 * static path directly.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;

import javax.inject.Provider;

public final class CommonModule_LocalizerFactory implements Factory<Localizer> {
  /**
   * Resolved on every get(), not at construction, so the factory itself never holds a BkLocalizer.
   */
  private final Provider<BkLocalizer> bkLocalizerProvider;

  public CommonModule_LocalizerFactory(Provider<BkLocalizer> bkLocalizerProvider) {
    this.bkLocalizerProvider = bkLocalizerProvider;
  }

  @Override
  public Localizer get() {
    return provideInstance(bkLocalizerProvider);
  }

  public static Localizer provideInstance(Provider<BkLocalizer> bkLocalizerProvider) {
    return proxyLocalizer(bkLocalizerProvider.get());
  }

  public static CommonModule_LocalizerFactory create(Provider<BkLocalizer> bkLocalizerProvider) {
    return new CommonModule_LocalizerFactory(bkLocalizerProvider);
  }

  /**
   * If CommonModule.localizer returns null, checkNotNull throws a NullPointerException with the
   * message below instead of returning null.
   */
  public static Localizer proxyLocalizer(BkLocalizer bkLocalizer) {
    return Preconditions.checkNotNull(
        CommonModule.localizer(bkLocalizer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
