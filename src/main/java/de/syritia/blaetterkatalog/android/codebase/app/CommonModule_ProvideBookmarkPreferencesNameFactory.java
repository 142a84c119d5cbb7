/*
 * Supplies the bookmark preferences name String from CommonModule.provideBookmarkPreferencesName;
 * get() calls provideInstance, which calls the proxy, which calls the module.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideBookmarkPreferencesNameFactory implements Factory<String> {
  private static final CommonModule_ProvideBookmarkPreferencesNameFactory INSTANCE = new CommonModule_ProvideBookmarkPreferencesNameFactory();

  @Override
  public String get() {
    return provideInstance();
  }

  public static String provideInstance() {
    return proxyProvideBookmarkPreferencesName();
  }

  public static CommonModule_ProvideBookmarkPreferencesNameFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException, so consumers never
   * receive null.
   */
  public static String proxyProvideBookmarkPreferencesName() {
    return Preconditions.checkNotNull(
        CommonModule.provideBookmarkPreferencesName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
