/*
 * Supplies a developer-mode Boolean from the no-argument CommonModule.provideDeveloperMode via
 * get(), provideInstance and the proxy.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideDeveloperModeFactory implements Factory<Boolean> {
  private static final CommonModule_ProvideDeveloperModeFactory INSTANCE = new CommonModule_ProvideDeveloperModeFactory();

  @Override
  public Boolean get() {
    return provideInstance();
  }

  public static Boolean provideInstance() {
    return proxyProvideDeveloperMode();
  }

  public static CommonModule_ProvideDeveloperModeFactory create() {
    return INSTANCE;
  }

  public static Boolean proxyProvideDeveloperMode() {
    // A null Boolean from the module is rejected with a NullPointerException, so injection sites
    // receive true or false.
    return Preconditions.checkNotNull(
        CommonModule.provideDeveloperMode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
