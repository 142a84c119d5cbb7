/*
 * Builds RankViewModel objects from a dashboard data provider and a rank data provider. A factory
 * instance keeps one Provider per dependency, and each get() asks both for their current values
 * and passes them to newInstance, which calls the RankViewModel constructor. create wraps existing
 * providers in a new factory, while newInstance serves callers that already hold both objects.
 */
package co.lorralor.pointsavatar.rank.viewModel;

import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProvider;
import co.lorralor.pointsavatar.dataProvider.internal.RankDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankViewModel_Factory implements Factory<RankViewModel> {
  /**
   * Providers are stored instead of values so that both dependencies are resolved only when a
   * ViewModel is actually requested.
   */
  private final Provider<DashboardDataProvider> dashboardDataProvider;

  private final Provider<RankDataProvider> rankDataProvider;

  public RankViewModel_Factory(Provider<DashboardDataProvider> dashboardDataProvider,
      Provider<RankDataProvider> rankDataProvider) {
    this.dashboardDataProvider = dashboardDataProvider;
    this.rankDataProvider = rankDataProvider;
  }

  @Override
  public RankViewModel get() {
    return newInstance(dashboardDataProvider.get(), rankDataProvider.get());
  }

  public static RankViewModel_Factory create(
      Provider<DashboardDataProvider> dashboardDataProvider,
      Provider<RankDataProvider> rankDataProvider) {
    return new RankViewModel_Factory(dashboardDataProvider, rankDataProvider);
  }

  public static RankViewModel newInstance(DashboardDataProvider dashboardDataProvider,
      RankDataProvider rankDataProvider) {
    return new RankViewModel(dashboardDataProvider, rankDataProvider);
  }
}
