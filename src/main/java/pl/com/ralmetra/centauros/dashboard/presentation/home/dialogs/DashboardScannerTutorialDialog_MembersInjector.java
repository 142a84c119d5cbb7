/*
 * Fills the preferencesHelper field of a DashboardScannerTutorialDialog from a stored Provider.
 * The static create method and the constructor only keep the provider. injectMembers asks the
 * provider for a value on every call and passes it to the static injectPreferencesHelper. That
 * method writes the field directly, so the field must stay visible to this package.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;

public final class DashboardScannerTutorialDialog_MembersInjector implements MembersInjector<DashboardScannerTutorialDialog> {
  /**
   * Only read inside injectMembers, so nothing is fetched until an instance is actually injected.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DashboardScannerTutorialDialog_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<DashboardScannerTutorialDialog> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DashboardScannerTutorialDialog_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(DashboardScannerTutorialDialog instance) {
    // get() runs once per call, so whether two dialogs share one PreferencesHelper depends on how
    // the provider is scoped, not on this class.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Static so that code already holding a PreferencesHelper can assign it without a Provider; the
   * argument is stored exactly as passed, null included.
   */
  public static void injectPreferencesHelper(DashboardScannerTutorialDialog instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
