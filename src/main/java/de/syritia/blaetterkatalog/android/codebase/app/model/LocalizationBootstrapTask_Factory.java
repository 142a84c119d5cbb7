/*
 * Creates LocalizationBootstrapTask instances from providers for the context, settings, storage
 * directory and localizer. get() resolves every provider again on each call, so a new task is
 * built each time.
 */
package de.syritia.blaetterkatalog.android.codebase.app.model;

import android.content.Context;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import java.io.File;

import javax.inject.Provider;

public final class LocalizationBootstrapTask_Factory implements Factory<LocalizationBootstrapTask> {
  private final Provider<Context> contextProvider;
  private final Provider<AppSettings> settingsProvider;
  private final Provider<File> storageDirProvider;
  private final Provider<Localizer> localizerProvider;

  public LocalizationBootstrapTask_Factory(Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<File> storageDirProvider,
      Provider<Localizer> localizerProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.storageDirProvider = storageDirProvider;
    this.localizerProvider = localizerProvider;
  }

  @Override
  public LocalizationBootstrapTask get() {
    return provideInstance(contextProvider, settingsProvider, storageDirProvider, localizerProvider);
  }

  /**
   * Calls get() once on each provider and passes the values to the constructor in the same order.
   */
  public static LocalizationBootstrapTask provideInstance(
      Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<File> storageDirProvider,
      Provider<Localizer> localizerProvider) {
    return new LocalizationBootstrapTask(contextProvider.get(), settingsProvider.get(),
        storageDirProvider.get(), localizerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static LocalizationBootstrapTask_Factory create(
      Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<File> storageDirProvider,
      Provider<Localizer> localizerProvider) {
    return new LocalizationBootstrapTask_Factory(contextProvider, settingsProvider, storageDirProvider, localizerProvider);
  }

  /**
   * Builds a task directly from values the caller has already resolved, without any providers.
   */
  public static LocalizationBootstrapTask newLocalizationBootstrapTask(Context context,
      AppSettings settings, File storageDir, Localizer localizer) {
    return new LocalizationBootstrapTask(context, settings, storageDir, localizer);
  }
}
