/*
 * Supplies a LocalLocationService built by RepositoriesModule.INSTANCE from an Android Context and
 * a LocationHelper, both resolved from providers only when get runs.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.location.domain.LocalLocationService;

/**
 * Dagger factory for LocalLocationService, reached through the module method provideLocationService. Every get
 * repeats the module call.
 */
public final class RepositoriesModule_ProvideLocationServiceFactory implements dagger.internal.Factory<LocalLocationService> {
  /**
   * Held as a provider, so the Context is fetched when get runs rather than captured at
   * construction.
   */
  private final Provider<Context> contextProvider;
  private final Provider<LocationHelper> locationHelperProvider;

  public RepositoriesModule_ProvideLocationServiceFactory(Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public LocalLocationService get() {
    // The Context is resolved before the LocationHelper, and an exception from the first provider
    // means the second is never called.
    return provideLocationService(contextProvider.get(), locationHelperProvider.get());
  }

  public static RepositoriesModule_ProvideLocationServiceFactory create(Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider) {
    return new RepositoriesModule_ProvideLocationServiceFactory(contextProvider, locationHelperProvider);
  }

  public static LocalLocationService provideLocationService(Context context, LocationHelper locationHelper) {
    // A null result from the module's provideLocationService is turned into a NullPointerException
    // here rather than being injected.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideLocationService(context, locationHelper));
  }
}
