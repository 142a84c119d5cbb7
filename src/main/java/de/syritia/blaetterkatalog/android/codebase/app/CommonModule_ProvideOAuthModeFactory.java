/*
 * Dagger factory that yields the Boolean bound by CommonModule.provideOAuthMode, computed from
 * AppSettings resolved through its provider. get() goes through provideInstance and then through
 * the proxy, which rejects a null result.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import javax.inject.Provider;

public final class CommonModule_ProvideOAuthModeFactory implements Factory<Boolean> {
  private final Provider<AppSettings> settingsProvider;

  public CommonModule_ProvideOAuthModeFactory(Provider<AppSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(settingsProvider);
  }

  public static Boolean provideInstance(Provider<AppSettings> settingsProvider) {
    return proxyProvideOAuthMode(settingsProvider.get());
  }

  public static CommonModule_ProvideOAuthModeFactory create(
      Provider<AppSettings> settingsProvider) {
    return new CommonModule_ProvideOAuthModeFactory(settingsProvider);
  }

  /**
   * The return type is the boxed Boolean; a null from the module method fails here with a
   * NullPointerException instead of being unboxed later.
   */
  public static Boolean proxyProvideOAuthMode(AppSettings settings) {
    return Preconditions.checkNotNull(CommonModule.provideOAuthMode(settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
