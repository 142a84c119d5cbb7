/*
 * Supplies the cover storage File: provideInstance reads the base storage File from the provider,
 * CommonModule.provideCoverStoragePlace maps it to the returned File, and the proxy null-checks
 * that result.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CommonModule_ProvideCoverStoragePlaceFactory implements Factory<File> {
  /**
   * Read lazily on each get(), so later calls see any change in what the base provider returns.
   */
  private final Provider<File> baseStoragePlaceProvider;

  public CommonModule_ProvideCoverStoragePlaceFactory(Provider<File> baseStoragePlaceProvider) {
    this.baseStoragePlaceProvider = baseStoragePlaceProvider;
  }

  @Override
  public File get() {
    return provideInstance(baseStoragePlaceProvider);
  }

  public static File provideInstance(Provider<File> baseStoragePlaceProvider) {
    return proxyProvideCoverStoragePlace(baseStoragePlaceProvider.get());
  }

  public static CommonModule_ProvideCoverStoragePlaceFactory create(
      Provider<File> baseStoragePlaceProvider) {
    return new CommonModule_ProvideCoverStoragePlaceFactory(baseStoragePlaceProvider);
  }

  /**
   * Callable directly with a ready File when no Provider is at hand, bypassing the factory
   * instance.
   */
  public static File proxyProvideCoverStoragePlace(File baseStoragePlace) {
    return Preconditions.checkNotNull(
        CommonModule.provideCoverStoragePlace(baseStoragePlace), "Cannot return null from a non-@Nullable @Provides method");
  }
}
