/*
 * Populates three fields of a UsefulInShopMoreTilesDialog: dashboardAction, analyticsHelper and
 * gradientMapper. The values come from providers kept since construction. create and the
 * constructor only store those providers, so nothing is fetched until injectMembers runs.
 * injectMembers calls each provider's get() once per dialog and hands the result to the matching
 * static inject method, which assigns the field directly. The static methods can also be called on
 * their own with ready values.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper;
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardAction;

public final class UsefulInShopMoreTilesDialog_MembersInjector implements MembersInjector<UsefulInShopMoreTilesDialog> {
  /**
   * Each provider is queried lazily, once per injectMembers call, never at construction time.
   */
  private final Provider<DashboardAction> dashboardActionProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<GradientMapper> gradientMapperProvider;

  public UsefulInShopMoreTilesDialog_MembersInjector(
      Provider<DashboardAction> dashboardActionProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GradientMapper> gradientMapperProvider) {
    this.dashboardActionProvider = dashboardActionProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.gradientMapperProvider = gradientMapperProvider;
  }

  public static MembersInjector<UsefulInShopMoreTilesDialog> create(
      Provider<DashboardAction> dashboardActionProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GradientMapper> gradientMapperProvider) {
    return new UsefulInShopMoreTilesDialog_MembersInjector(dashboardActionProvider, analyticsHelperProvider, gradientMapperProvider);
  }

  @Override
  public void injectMembers(UsefulInShopMoreTilesDialog instance) {
    // Fields are set in a fixed order: action, then analytics, then gradient mapper. If one
    // provider throws, the fields after it stay unassigned while the earlier ones keep their new
    // values.
    injectDashboardAction(instance, dashboardActionProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectGradientMapper(instance, gradientMapperProvider.get());
  }

  /**
   * Plain field write with no checks, so a null argument leaves the dialog with a null
   * dashboardAction.
   */
  public static void injectDashboardAction(UsefulInShopMoreTilesDialog instance,
      DashboardAction dashboardAction) {
    instance.dashboardAction = dashboardAction;
  }

  public static void injectAnalyticsHelper(UsefulInShopMoreTilesDialog instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectGradientMapper(UsefulInShopMoreTilesDialog instance,
      GradientMapper gradientMapper) {
    instance.gradientMapper = gradientMapper;
  }
}
