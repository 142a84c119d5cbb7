/*
 * Supplies the bookmark preferences id string by calling the static
 * XCoreAndroidUiModule.provideBookmarkPreferencesId on every request, through the chain get,
 * provideInstance and proxyProvideBookmarkPreferencesId. The factory keeps no per-instance state,
 * so one shared instance serves all callers.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XCoreAndroidUiModule_ProvideBookmarkPreferencesIdFactory implements Factory<String> {
  /**
   * Sharing one instance is possible because get reads no fields and needs no dependencies.
   */
  private static final XCoreAndroidUiModule_ProvideBookmarkPreferencesIdFactory INSTANCE = new XCoreAndroidUiModule_ProvideBookmarkPreferencesIdFactory();

  @Override
  public String get() {
    return provideInstance();
  }

  public static String provideInstance() {
    return proxyProvideBookmarkPreferencesId();
  }

  public static XCoreAndroidUiModule_ProvideBookmarkPreferencesIdFactory create() {
    return INSTANCE;
  }

  public static String proxyProvideBookmarkPreferencesId() {
    // If the module method returns null, this throws a NullPointerException with the given message
    // instead of passing the null on.
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideBookmarkPreferencesId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
