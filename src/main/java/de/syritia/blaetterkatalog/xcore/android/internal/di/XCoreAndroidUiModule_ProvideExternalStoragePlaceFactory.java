/*
 * Produces the external storage directory as a File from the Android Context. Each get fetches the
 * Context from its provider and passes it to XCoreAndroidUiModule.provideExternalStoragePlace. A
 * null result is rejected, so consumers can rely on receiving a File.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideExternalStoragePlaceFactory implements Factory<File> {
  /**
   * The Context is taken from the provider on each call instead of being held directly by this
   * factory.
   */
  private final Provider<Context> contextProvider;

  public XCoreAndroidUiModule_ProvideExternalStoragePlaceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideInstance(contextProvider);
  }

  public static File provideInstance(Provider<Context> contextProvider) {
    // The static form lets callers pass any Provider<Context> without building a factory object.
    return proxyProvideExternalStoragePlace(contextProvider.get());
  }

  public static XCoreAndroidUiModule_ProvideExternalStoragePlaceFactory create(
      Provider<Context> contextProvider) {
    return new XCoreAndroidUiModule_ProvideExternalStoragePlaceFactory(contextProvider);
  }

  public static File proxyProvideExternalStoragePlace(Context context) {
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideExternalStoragePlace(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
