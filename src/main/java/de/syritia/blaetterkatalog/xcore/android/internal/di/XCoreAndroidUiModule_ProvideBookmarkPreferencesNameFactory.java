/*
 * Supplies the bookmark preferences name string by calling the static
 * XCoreAndroidUiModule.provideBookmarkPreferencesName each time get runs. The call goes through
 * provideInstance to the proxy method. With no dependencies and no per-instance state, create
 * always returns the same stored instance.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XCoreAndroidUiModule_ProvideBookmarkPreferencesNameFactory implements Factory<String> {
  private static final XCoreAndroidUiModule_ProvideBookmarkPreferencesNameFactory INSTANCE = new XCoreAndroidUiModule_ProvideBookmarkPreferencesNameFactory();

  @Override
  public String get() {
    return provideInstance();
  }

  public static String provideInstance() {
    return proxyProvideBookmarkPreferencesName();
  }

  public static XCoreAndroidUiModule_ProvideBookmarkPreferencesNameFactory create() {
    return INSTANCE;
  }

  public static String proxyProvideBookmarkPreferencesName() {
    // A null name from the module fails here as a NullPointerException, so injected fields never
    // receive null.
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideBookmarkPreferencesName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
