/*
 * Fills SelectShopHmsMapFragment's locationHelper field. The provider is stored at construction.
 * injectMembers asks it for a LocationHelper only when injection runs, then passes that helper to
 * injectLocationHelper, which assigns it to the fragment.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;

public final class SelectShopHmsMapFragment_MembersInjector implements MembersInjector<SelectShopHmsMapFragment> {
  private final Provider<LocationHelper> locationHelperProvider;

  public SelectShopHmsMapFragment_MembersInjector(
      Provider<LocationHelper> locationHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<SelectShopHmsMapFragment> create(
      Provider<LocationHelper> locationHelperProvider) {
    return new SelectShopHmsMapFragment_MembersInjector(locationHelperProvider);
  }

  @Override
  public void injectMembers(SelectShopHmsMapFragment instance) {
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  public static void injectLocationHelper(SelectShopHmsMapFragment instance,
      LocationHelper locationHelper) {
    // This assignment is made from another class, so the fragment's locationHelper field cannot be
    // private.
    instance.locationHelper = locationHelper;
  }
}
