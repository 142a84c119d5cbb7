/*
 * Writes the app settings dependency into a CatalogSettingsFragment. The constructor stores one
 * provider, and each injectMembers call asks it for a value and assigns that value to the
 * fragment's xCoreAppSettings field. Unlike the other injectors here, it calls no base-class
 * injector, and injectXCoreAppSettings can set the field on its own.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings;

import dagger.MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import javax.inject.Provider;

public final class CatalogSettingsFragment_MembersInjector implements MembersInjector<CatalogSettingsFragment> {
  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  public CatalogSettingsFragment_MembersInjector(
      Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
  }

  public static MembersInjector<CatalogSettingsFragment> create(
      Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    return new CatalogSettingsFragment_MembersInjector(xCoreAppSettingsProvider);
  }

  @Override
  public void injectMembers(CatalogSettingsFragment instance) {
    injectXCoreAppSettings(instance, xCoreAppSettingsProvider.get());
  }

  public static void injectXCoreAppSettings(CatalogSettingsFragment instance,
      XCoreAppSettings xCoreAppSettings) {
    instance.xCoreAppSettings = xCoreAppSettings;
  }
}
