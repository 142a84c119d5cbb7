/*
 * Builds SettingsDialog objects for Dagger. Each get() reads a Bus and an XCoreAppSettings from
 * the two stored providers and passes them to the SettingsDialog constructor, so every call yields
 * a new dialog. create() wraps the providers in a factory, and newSettingsDialog() builds a dialog
 * directly from values already resolved.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import javax.inject.Provider;

public final class SettingsDialog_Factory implements Factory<SettingsDialog> {
  private final Provider<Bus> busProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  public SettingsDialog_Factory(
      Provider<Bus> busProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    this.busProvider = busProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
  }

  @Override
  public SettingsDialog get() {
    return provideInstance(busProvider, xCoreAppSettingsProvider);
  }

  public static SettingsDialog provideInstance(
      Provider<Bus> busProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    // The providers are read in argument order on every call, and this factory keeps no instance
    // between calls.
    return new SettingsDialog(busProvider.get(), xCoreAppSettingsProvider.get());
  }

  public static SettingsDialog_Factory create(
      Provider<Bus> busProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    return new SettingsDialog_Factory(busProvider, xCoreAppSettingsProvider);
  }

  public static SettingsDialog newSettingsDialog(Bus bus, XCoreAppSettings xCoreAppSettings) {
    return new SettingsDialog(bus, xCoreAppSettings);
  }
}
