/*
 * Hands out the Otto Bus returned by the static XCoreAndroidUiModule.provideBus. Each get call
 * reaches the module method again, and a null result is rejected with a NullPointerException.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XCoreAndroidUiModule_ProvideBusFactory implements Factory<Bus> {
  private static final XCoreAndroidUiModule_ProvideBusFactory INSTANCE = new XCoreAndroidUiModule_ProvideBusFactory();

  @Override
  public Bus get() {
    return provideInstance();
  }

  public static Bus provideInstance() {
    return proxyProvideBus();
  }

  public static XCoreAndroidUiModule_ProvideBusFactory create() {
    // There is nothing to configure, so the single preallocated instance is returned.
    return INSTANCE;
  }

  public static Bus proxyProvideBus() {
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
