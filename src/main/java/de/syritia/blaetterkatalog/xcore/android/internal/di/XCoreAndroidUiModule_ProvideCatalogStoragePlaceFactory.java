/*
 * Derives the catalog storage directory from a base directory. On each get, the base File is
 * pulled from the injected provider and passed to XCoreAndroidUiModule.provideCatalogStoragePlace.
 * The returned File is then checked for null before it reaches the caller.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideCatalogStoragePlaceFactory implements Factory<File> {
  /**
   * Asked again on every get, so this factory caches nothing itself.
   */
  private final Provider<File> baseStoragePlaceProvider;

  public XCoreAndroidUiModule_ProvideCatalogStoragePlaceFactory(
      Provider<File> baseStoragePlaceProvider) {
    this.baseStoragePlaceProvider = baseStoragePlaceProvider;
  }

  @Override
  public File get() {
    return provideInstance(baseStoragePlaceProvider);
  }

  public static File provideInstance(Provider<File> baseStoragePlaceProvider) {
    // The base directory is resolved first; a failure in that provider stops the call before the
    // module method runs.
    return proxyProvideCatalogStoragePlace(baseStoragePlaceProvider.get());
  }

  public static XCoreAndroidUiModule_ProvideCatalogStoragePlaceFactory create(
      Provider<File> baseStoragePlaceProvider) {
    return new XCoreAndroidUiModule_ProvideCatalogStoragePlaceFactory(baseStoragePlaceProvider);
  }

  public static File proxyProvideCatalogStoragePlace(File baseStoragePlace) {
    // A null catalog directory from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideCatalogStoragePlace(baseStoragePlace), "Cannot return null from a non-@Nullable @Provides method");
  }
}
