/*
 * Supplies an online cover storage File by taking the File from storageDirectoryProvider and
 * passing it to CommonModule.provideCoverStoragePlaceOnline.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CommonModule_ProvideCoverStoragePlaceOnlineFactory implements Factory<File> {
  /**
   * Unlike the cover storage factory, this one receives a storage directory rather than a base
   * storage place, and the wiring code chooses which File binding that is.
   */
  private final Provider<File> storageDirectoryProvider;

  public CommonModule_ProvideCoverStoragePlaceOnlineFactory(
      Provider<File> storageDirectoryProvider) {
    this.storageDirectoryProvider = storageDirectoryProvider;
  }

  @Override
  public File get() {
    return provideInstance(storageDirectoryProvider);
  }

  public static File provideInstance(Provider<File> storageDirectoryProvider) {
    return proxyProvideCoverStoragePlaceOnline(storageDirectoryProvider.get());
  }

  public static CommonModule_ProvideCoverStoragePlaceOnlineFactory create(
      Provider<File> storageDirectoryProvider) {
    return new CommonModule_ProvideCoverStoragePlaceOnlineFactory(storageDirectoryProvider);
  }

  /**
   * Any null from the module becomes a NullPointerException here.
   */
  public static File proxyProvideCoverStoragePlaceOnline(File storageDirectory) {
    return Preconditions.checkNotNull(
        CommonModule.provideCoverStoragePlaceOnline(storageDirectory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
