/*
 * Builds LoadBannerFullScreenUseCase from a DashboardApi, a MapBannerResponseUseCase and an
 * Android Context, each taken from its own provider that is stored when the factory is
 * constructed.
 */
package pl.com.ralmetra.centauros.bannerFullScreen;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.dashboard.network.DashboardApi;

public final class LoadBannerFullScreenUseCase_Factory implements Factory<LoadBannerFullScreenUseCase> {
  private final Provider<DashboardApi> dashboardApiProvider;

  private final Provider<MapBannerResponseUseCase> mapBannerResponseUseCaseProvider;

  /**
   * Which Context is supplied is decided by the binding behind this provider, not here.
   */
  private final Provider<Context> contextProvider;

  public LoadBannerFullScreenUseCase_Factory(Provider<DashboardApi> dashboardApiProvider,
      Provider<MapBannerResponseUseCase> mapBannerResponseUseCaseProvider,
      Provider<Context> contextProvider) {
    this.dashboardApiProvider = dashboardApiProvider;
    this.mapBannerResponseUseCaseProvider = mapBannerResponseUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadBannerFullScreenUseCase get() {
    // Every call asks each of the three providers for a value, in constructor-argument order, and
    // then constructs a new use case. Nothing is cached in this factory, so any sharing of the
    // API, mapper or context comes from the providers.
    return newInstance(dashboardApiProvider.get(), mapBannerResponseUseCaseProvider.get(), contextProvider.get());
  }

  public static LoadBannerFullScreenUseCase_Factory create(
      Provider<DashboardApi> dashboardApiProvider,
      Provider<MapBannerResponseUseCase> mapBannerResponseUseCaseProvider,
      Provider<Context> contextProvider) {
    return new LoadBannerFullScreenUseCase_Factory(dashboardApiProvider, mapBannerResponseUseCaseProvider, contextProvider);
  }

  /**
   * Constructs the use case directly from values that are already resolved, for callers that hold
   * the three objects and need no providers.
   */
  public static LoadBannerFullScreenUseCase newInstance(DashboardApi dashboardApi,
      MapBannerResponseUseCase mapBannerResponseUseCase, Context context) {
    return new LoadBannerFullScreenUseCase(dashboardApi, mapBannerResponseUseCase, context);
  }
}
