/*
 * Supplies the catalog storage File by fetching a base storage File from the injected provider and
 * passing it to CommonModule.provideCatalogStoragePlace. The base File binding must be resolvable
 * at the time get() runs, not when the factory is created.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CommonModule_ProvideCatalogStoragePlaceFactory implements Factory<File> {
  /**
   * Typed only as Provider<File>; which File binding feeds it is decided wherever create() or the
   * constructor is called.
   */
  private final Provider<File> baseStoragePlaceProvider;

  public CommonModule_ProvideCatalogStoragePlaceFactory(
      Provider<File> baseStoragePlaceProvider) {
    this.baseStoragePlaceProvider = baseStoragePlaceProvider;
  }

  @Override
  public File get() {
    return provideInstance(baseStoragePlaceProvider);
  }

  public static File provideInstance(Provider<File> baseStoragePlaceProvider) {
    return proxyProvideCatalogStoragePlace(baseStoragePlaceProvider.get());
  }

  public static CommonModule_ProvideCatalogStoragePlaceFactory create(
      Provider<File> baseStoragePlaceProvider) {
    return new CommonModule_ProvideCatalogStoragePlaceFactory(baseStoragePlaceProvider);
  }

  public static File proxyProvideCatalogStoragePlace(
      File baseStoragePlace) {
    // Throws a NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        CommonModule.provideCatalogStoragePlace(baseStoragePlace),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
