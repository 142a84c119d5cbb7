/*
 * Supplies the internal storage File by passing the Context from the provider to
 * CommonModule.provideInternalStoragePlace and null-checking what comes back.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CommonModule_ProvideInternalStoragePlaceFactory implements Factory<File> {
  /**
   * Dereferenced only inside get() through provideInstance, so constructing the factory does not
   * yet require a Context.
   */
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideInternalStoragePlaceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideInstance(contextProvider);
  }

  public static File provideInstance(Provider<Context> contextProvider) {
    return proxyProvideInternalStoragePlace(contextProvider.get());
  }

  public static CommonModule_ProvideInternalStoragePlaceFactory create(
      Provider<Context> contextProvider) {
    return new CommonModule_ProvideInternalStoragePlaceFactory(contextProvider);
  }

  /**
   * Entry point for callers that already have a Context; a null result throws a
   * NullPointerException with the message below.
   */
  public static File proxyProvideInternalStoragePlace(Context context) {
    return Preconditions.checkNotNull(
        CommonModule.provideInternalStoragePlace(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
