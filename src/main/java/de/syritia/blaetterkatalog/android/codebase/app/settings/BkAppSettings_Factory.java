/*
 * Lets Dagger construct BkAppSettings from two Providers, one for the Context and one for the
 * localization storage directory. get delegates to provideInstance, which pulls both values at
 * call time. Every call to provideInstance builds a new BkAppSettings, so any sharing of one
 * instance has to come from whatever holds this factory.
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class BkAppSettings_Factory implements Factory<BkAppSettings> {
  private final Provider<Context> contextProvider;

  private final Provider<File> localizationStorageDirProvider;

  public BkAppSettings_Factory(
      Provider<Context> contextProvider, Provider<File> localizationStorageDirProvider) {
    this.contextProvider = contextProvider;
    this.localizationStorageDirProvider = localizationStorageDirProvider;
  }

  @Override
  public BkAppSettings get() {
    return provideInstance(contextProvider, localizationStorageDirProvider);
  }

  public static BkAppSettings provideInstance(
      Provider<Context> contextProvider, Provider<File> localizationStorageDirProvider) {
    return new BkAppSettings(contextProvider.get(), localizationStorageDirProvider.get());
  }

  public static BkAppSettings_Factory create(
      Provider<Context> contextProvider, Provider<File> localizationStorageDirProvider) {
    return new BkAppSettings_Factory(contextProvider, localizationStorageDirProvider);
  }

  /**
   * Builds an instance directly from values supplied by the caller, bypassing the providers.
   */
  public static BkAppSettings newBkAppSettings(Context context, File localizationStorageDir) {
    return new BkAppSettings(context, localizationStorageDir);
  }
}
