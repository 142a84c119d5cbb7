/*
 * Supplies the bookmark preferences id String from CommonModule.provideBookmarkPreferencesId, with
 * no inputs; get(), provideInstance and the proxy method form a straight call chain.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideBookmarkPreferencesIdFactory implements Factory<String> {
  /**
   * One shared instance suffices because the factory holds no state; create() always returns it.
   */
  private static final CommonModule_ProvideBookmarkPreferencesIdFactory INSTANCE = new CommonModule_ProvideBookmarkPreferencesIdFactory();

  @Override
  public String get() {
    return provideInstance();
  }

  public static String provideInstance() {
    return proxyProvideBookmarkPreferencesId();
  }

  public static CommonModule_ProvideBookmarkPreferencesIdFactory create() {
    return INSTANCE;
  }

  public static String proxyProvideBookmarkPreferencesId() {
    return Preconditions.checkNotNull(
        CommonModule.provideBookmarkPreferencesId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
