/*
 * Fills RalmetraAnimatedIcon's preferencesHelper field: injectMembers takes one PreferencesHelper
 * from the stored provider and hands it to the static setter, which can also be called directly.
 */
package pl.com.ralmetra.centauros.redesign23;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;

public final class RalmetraAnimatedIcon_MembersInjector implements MembersInjector<RalmetraAnimatedIcon> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public RalmetraAnimatedIcon_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<RalmetraAnimatedIcon> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new RalmetraAnimatedIcon_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(RalmetraAnimatedIcon instance) {
    // The provider is queried once per injectMembers call, so injecting the same icon again
    // replaces its helper with whatever the provider returns at that time.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(RalmetraAnimatedIcon instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
