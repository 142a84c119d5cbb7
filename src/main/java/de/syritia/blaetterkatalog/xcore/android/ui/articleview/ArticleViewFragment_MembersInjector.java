/*
 * Fills the injectable fields of an ArticleViewFragment from a fixed set of Providers. The
 * constructor or create stores one Provider per dependency. injectMembers then calls get on each
 * Provider once and hands the value to a setter, starting with the child fragment injector that
 * belongs to the DaggerFragment base, then the six fields of the fragment itself. Each public
 * static inject method assigns a single field and can also be called on its own, for example to
 * put a test value into one field.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.io.File;

import javax.inject.Provider;

public final class ArticleViewFragment_MembersInjector
    implements MembersInjector<ArticleViewFragment> {
  /**
   * One Provider per injected field; get is called on them only inside injectMembers, so values
   * are fetched at injection time, not when this object is built.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  private final Provider<File> externalStoragePlaceProvider;

  private final Provider<SettingsDialog> settingsDialogProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Only stores the Providers and fetches nothing, so a null Provider would fail only later, when
   * injectMembers calls get on it.
   */
  public ArticleViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<File> externalStoragePlaceProvider,
      Provider<SettingsDialog> settingsDialogProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<Context> applicationContextProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.busProvider = busProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.externalStoragePlaceProvider = externalStoragePlaceProvider;
    this.settingsDialogProvider = settingsDialogProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the result typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<ArticleViewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<File> externalStoragePlaceProvider,
      Provider<SettingsDialog> settingsDialogProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<Context> applicationContextProvider) {
    return new ArticleViewFragment_MembersInjector(
        childFragmentInjectorProvider,
        busProvider,
        xCoreTranslatorProvider,
        externalStoragePlaceProvider,
        settingsDialogProvider,
        xCoreAppSettingsProvider,
        applicationContextProvider);
  }

  /**
   * Assigns all seven fields in one pass with values fetched on this call, so injecting the same
   * fragment twice overwrites every field.
   */
  @Override
  public void injectMembers(ArticleViewFragment instance) {
    // The base class field is set first through the base class's own injector; the fields declared
    // on ArticleViewFragment follow.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectBus(instance, busProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
    injectExternalStoragePlace(instance, externalStoragePlaceProvider.get());
    injectSettingsDialog(instance, settingsDialogProvider.get());
    injectXCoreAppSettings(instance, xCoreAppSettingsProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private and must be visible from this
   * package; any earlier value is replaced.
   */
  public static void injectBus(ArticleViewFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectXCoreTranslator(ArticleViewFragment instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  public static void injectExternalStoragePlace(ArticleViewFragment instance,
      File externalStoragePlace) {
    instance.externalStoragePlace = externalStoragePlace;
  }

  public static void injectSettingsDialog(ArticleViewFragment instance,
      SettingsDialog settingsDialog) {
    instance.settingsDialog = settingsDialog;
  }

  public static void injectXCoreAppSettings(ArticleViewFragment instance,
      XCoreAppSettings xCoreAppSettings) {
    instance.xCoreAppSettings = xCoreAppSettings;
  }

  public static void injectApplicationContext(ArticleViewFragment instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
