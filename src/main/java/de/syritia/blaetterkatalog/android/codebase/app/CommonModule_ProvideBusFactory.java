/*
 * Supplies an Otto Bus from CommonModule.provideBus through get(), provideInstance and the
 * null-checking proxy.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideBusFactory implements Factory<Bus> {
  private static final CommonModule_ProvideBusFactory INSTANCE = new CommonModule_ProvideBusFactory();

  @Override
  public Bus get() {
    // This class keeps no reference to a returned Bus, so whether callers share one depends on
    // CommonModule.provideBus or on how the component wraps this factory.
    return provideInstance();
  }

  public static Bus provideInstance() {
    return proxyProvideBus();
  }

  public static CommonModule_ProvideBusFactory create() {
    return INSTANCE;
  }

  public static Bus proxyProvideBus() {
    return Preconditions.checkNotNull(
        CommonModule.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
