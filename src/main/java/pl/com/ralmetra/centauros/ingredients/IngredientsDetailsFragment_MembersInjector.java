/*
 * Fills the preferencesHelper field of an IngredientsDetailsFragment from a provider.
 * injectMembers asks the provider for a value on every call and passes it to the static setter.
 * That setter can also be called directly with any chosen value.
 */
package pl.com.ralmetra.centauros.ingredients;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;

public final class IngredientsDetailsFragment_MembersInjector implements MembersInjector<IngredientsDetailsFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public IngredientsDetailsFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<IngredientsDetailsFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new IngredientsDetailsFragment_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(IngredientsDetailsFragment instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(IngredientsDetailsFragment instance,
      PreferencesHelper preferencesHelper) {
    // Writes the field directly, so the field must stay visible to this package.
    instance.preferencesHelper = preferencesHelper;
  }
}
