/*
 * Supplies the external storage File by taking an Android Context from the provider and handing it
 * to CommonModule.provideExternalStoragePlace, with the result null-checked.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CommonModule_ProvideExternalStoragePlaceFactory implements Factory<File> {
  /**
   * The Context is fetched on each get(), so this factory does not hold on to any Context itself.
   */
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideExternalStoragePlaceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideInstance(contextProvider);
  }

  public static File provideInstance(Provider<Context> contextProvider) {
    return proxyProvideExternalStoragePlace(contextProvider.get());
  }

  public static CommonModule_ProvideExternalStoragePlaceFactory create(
      Provider<Context> contextProvider) {
    return new CommonModule_ProvideExternalStoragePlaceFactory(contextProvider);
  }

  public static File proxyProvideExternalStoragePlace(Context context) {
    // If the module yields null, checkNotNull throws a NullPointerException with the message below
    // instead of returning it.
    return Preconditions.checkNotNull(
        CommonModule.provideExternalStoragePlace(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
