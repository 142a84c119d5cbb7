/*
 * Sets the view's ralmetraGoHelper field. injectMembers asks the stored provider for a helper and
 * hands it to the static injectRalmetraGoHelper, which does the plain field assignment.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;

/**
 * Writes ralmetraGoHelper directly into the view, so that field must stay non-private and
 * non-final.
 */
public final class DashboardCapsulesView_MembersInjector implements MembersInjector<DashboardCapsulesView> {
  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  public DashboardCapsulesView_MembersInjector(
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider) {
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
  }

  public static MembersInjector<DashboardCapsulesView> create(
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider) {
    return new DashboardCapsulesView_MembersInjector(ralmetraGoHelperProvider);
  }

  @Override
  public void injectMembers(DashboardCapsulesView instance) {
    // A fresh provider lookup happens on each call, so injecting the same view twice may store a
    // different helper the second time.
    injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
  }

  /**
   * Public and static, so a caller that already has a helper can assign it without building an
   * injector.
   */
  public static void injectRalmetraGoHelper(DashboardCapsulesView instance,
      RalmetraGoHelperInterface ralmetraGoHelper) {
    instance.ralmetraGoHelper = ralmetraGoHelper;
  }
}
