/*
 * Dependency injection factory that builds an AnnotationManager from a provided storage directory.
 * get asks the provider for the directory on each call and returns a new manager every time, and
 * because the manager keeps that directory in a static field, each new instance also resets the
 * directory used by all others.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class AnnotationManager_Factory implements Factory<AnnotationManager> {
  private final Provider<File> catalogStorageDirectoryProvider;

  public AnnotationManager_Factory(Provider<File> catalogStorageDirectoryProvider) {
    this.catalogStorageDirectoryProvider = catalogStorageDirectoryProvider;
  }

  @Override
  public AnnotationManager get() {
    return provideInstance(catalogStorageDirectoryProvider);
  }

  public static AnnotationManager provideInstance(
      Provider<File> catalogStorageDirectoryProvider) {
    return new AnnotationManager(catalogStorageDirectoryProvider.get());
  }

  public static AnnotationManager_Factory create(
      Provider<File> catalogStorageDirectoryProvider) {
    return new AnnotationManager_Factory(catalogStorageDirectoryProvider);
  }

  public static AnnotationManager newAnnotationManager(File catalogStorageDirectory) {
    return new AnnotationManager(catalogStorageDirectory);
  }
}
