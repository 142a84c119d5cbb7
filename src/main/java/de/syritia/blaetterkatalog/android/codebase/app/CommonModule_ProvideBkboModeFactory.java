/*
 * Supplies a Boolean mode flag derived from AppSettings: get() goes through provideInstance, which
 * fetches AppSettings from the provider and passes it to CommonModule.provideBkboMode.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import javax.inject.Provider;

public final class CommonModule_ProvideBkboModeFactory implements Factory<Boolean> {
  /**
   * Queried on each get(), so the flag is recomputed from whatever AppSettings the provider
   * returns at that moment rather than fixed when the factory is built.
   */
  private final Provider<AppSettings> settingsProvider;

  public CommonModule_ProvideBkboModeFactory(Provider<AppSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(settingsProvider);
  }

  public static Boolean provideInstance(Provider<AppSettings> settingsProvider) {
    return proxyProvideBkboMode(settingsProvider.get());
  }

  public static CommonModule_ProvideBkboModeFactory create(Provider<AppSettings> settingsProvider) {
    return new CommonModule_ProvideBkboModeFactory(settingsProvider);
  }

  /**
   * A null result from the module makes checkNotNull throw a NullPointerException with the message
   * below.
   */
  public static Boolean proxyProvideBkboMode(AppSettings settings) {
    return Preconditions.checkNotNull(
        CommonModule.provideBkboMode(settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
