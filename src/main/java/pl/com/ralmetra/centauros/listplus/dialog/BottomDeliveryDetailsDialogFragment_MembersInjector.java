/*
 * Sets the PreferencesHelper field on a BottomDeliveryDetailsDialogFragment for Dagger. create
 * wraps a Provider in a new injector. injectMembers asks that Provider for a value on each call
 * and passes it to the static injectPreferencesHelper, which writes it straight into the
 * fragment's field.
 */
package pl.com.ralmetra.centauros.listplus.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;

public final class BottomDeliveryDetailsDialogFragment_MembersInjector implements MembersInjector<BottomDeliveryDetailsDialogFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BottomDeliveryDetailsDialogFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BottomDeliveryDetailsDialogFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BottomDeliveryDetailsDialogFragment_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BottomDeliveryDetailsDialogFragment instance) {
    // Calls get() each time, so whether a fragment receives a shared or a new helper depends on
    // how the Provider is bound.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(BottomDeliveryDetailsDialogFragment instance,
      PreferencesHelper preferencesHelper) {
    // Assigns the field directly, so it cannot be private; a null helper is stored without any
    // check.
    instance.preferencesHelper = preferencesHelper;
  }
}
