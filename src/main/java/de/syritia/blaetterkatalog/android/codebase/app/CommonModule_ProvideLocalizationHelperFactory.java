/*
 * Builds a LocalizationHelper from three inputs: a base storage File, a Localizer and AppSettings.
 * get() hands all three providers to provideInstance, which resolves each one. It then passes the
 * values to CommonModule.provideLocalizationHelper through the null-checking proxy. No value is
 * kept between calls.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import java.io.File;

import javax.inject.Provider;

public final class CommonModule_ProvideLocalizationHelperFactory implements Factory<LocalizationHelper> {
  /**
   * Same File type as the other storage bindings; which one arrives is decided by whoever calls
   * create() or the constructor.
   */
  private final Provider<File> baseStoragePlaceProvider;

  private final Provider<Localizer> localizerProvider;

  private final Provider<AppSettings> settingsProvider;

  public CommonModule_ProvideLocalizationHelperFactory(
      Provider<File> baseStoragePlaceProvider, Provider<Localizer> localizerProvider,
      Provider<AppSettings> settingsProvider) {
    this.baseStoragePlaceProvider = baseStoragePlaceProvider;
    this.localizerProvider = localizerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocalizationHelper get() {
    return provideInstance(baseStoragePlaceProvider, localizerProvider, settingsProvider);
  }

  public static LocalizationHelper provideInstance(Provider<File> baseStoragePlaceProvider,
      Provider<Localizer> localizerProvider, Provider<AppSettings> settingsProvider) {
    // Java evaluates arguments left to right: base storage first, then the localizer, then the
    // settings. A failure in an earlier provider therefore stops the later ones from being asked.
    return proxyProvideLocalizationHelper(baseStoragePlaceProvider.get(), localizerProvider.get(), settingsProvider.get());
  }

  public static CommonModule_ProvideLocalizationHelperFactory create(
      Provider<File> baseStoragePlaceProvider, Provider<Localizer> localizerProvider,
      Provider<AppSettings> settingsProvider) {
    return new CommonModule_ProvideLocalizationHelperFactory(baseStoragePlaceProvider, localizerProvider, settingsProvider);
  }

  public static LocalizationHelper proxyProvideLocalizationHelper(
      File baseStoragePlace, Localizer localizer, AppSettings settings) {
    // If the module returns a null helper, checkNotNull throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        CommonModule.provideLocalizationHelper(baseStoragePlace, localizer, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
