/*
 * Fills the dashboardHomeRepositoryCoroutines field of a BehavioralMissionTeaserView that already
 * exists. injectMembers fetches a repository from the provider at call time and passes it to the
 * static setter, which can also be called directly with a ready value.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines;

public final class BehavioralMissionTeaserView_MembersInjector implements MembersInjector<BehavioralMissionTeaserView> {
  private final Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryCoroutinesProvider;

  public BehavioralMissionTeaserView_MembersInjector(
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryCoroutinesProvider) {
    this.dashboardHomeRepositoryCoroutinesProvider = dashboardHomeRepositoryCoroutinesProvider;
  }

  public static MembersInjector<BehavioralMissionTeaserView> create(
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryCoroutinesProvider) {
    return new BehavioralMissionTeaserView_MembersInjector(dashboardHomeRepositoryCoroutinesProvider);
  }

  @Override
  public void injectMembers(BehavioralMissionTeaserView instance) {
    // The provider is queried on every injectMembers call, so injecting the same view twice may
    // give it a different repository unless the binding is scoped.
    injectDashboardHomeRepositoryCoroutines(instance, dashboardHomeRepositoryCoroutinesProvider.get());
  }

  public static void injectDashboardHomeRepositoryCoroutines(
      BehavioralMissionTeaserView instance,
      DashboardHomeRepositoryCoroutines dashboardHomeRepositoryCoroutines) {
    // Writes the field directly, so the field must not be private in BehavioralMissionTeaserView,
    // which is in this package.
    instance.dashboardHomeRepositoryCoroutines = dashboardHomeRepositoryCoroutines;
  }
}
