/*
 * Supplies the localization directory File, which CommonModule.provideLocalizationDir derives from
 * the Context returned by the provider.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CommonModule_ProvideLocalizationDirFactory implements Factory<File> {
  /**
   * Resolved lazily, so a Context binding must exist by the time get() is first called, not when
   * the factory is created.
   */
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideLocalizationDirFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideInstance(contextProvider);
  }

  public static File provideInstance(Provider<Context> contextProvider) {
    return proxyProvideLocalizationDir(contextProvider.get());
  }

  public static CommonModule_ProvideLocalizationDirFactory create(
      Provider<Context> contextProvider) {
    return new CommonModule_ProvideLocalizationDirFactory(contextProvider);
  }

  public static File proxyProvideLocalizationDir(Context context) {
    // A null from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        CommonModule.provideLocalizationDir(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
