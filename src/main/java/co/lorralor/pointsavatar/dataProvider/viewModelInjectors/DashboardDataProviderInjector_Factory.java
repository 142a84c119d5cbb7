/*
 * Supplies DashboardDataProviderInjector objects to Dagger: create() wraps a
 * Provider<DashboardDataProvider>, and get() resolves it and passes the result to newInstance,
 * which calls the constructor.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardDataProviderInjector_Factory implements Factory<DashboardDataProviderInjector> {
  private final Provider<DashboardDataProvider> dashboardDataProvider;

  public DashboardDataProviderInjector_Factory(Provider<DashboardDataProvider> dashboardDataProvider) {
    this.dashboardDataProvider = dashboardDataProvider;
  }

  /**
   * No caching: two get() calls yield two injectors, though they may share one dependency if its
   * Provider is scoped.
   */
  @Override
  public DashboardDataProviderInjector get() {
    return newInstance(dashboardDataProvider.get());
  }

  public static DashboardDataProviderInjector_Factory create(
      Provider<DashboardDataProvider> provider) {
    return new DashboardDataProviderInjector_Factory(provider);
  }

  public static DashboardDataProviderInjector newInstance(DashboardDataProvider provider) {
    return new DashboardDataProviderInjector(provider);
  }
}
