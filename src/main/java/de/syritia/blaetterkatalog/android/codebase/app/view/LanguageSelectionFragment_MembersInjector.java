/*
 * Fills the injected fields of a LanguageSelectionFragment from providers. These are the child
 * fragment injector that DaggerFragment needs, plus the Localizer, the event Bus and the
 * localization directory. The static inject methods assign the fragment's fields directly, which
 * requires those fields to be reachable from this package.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;

import java.io.File;

import javax.inject.Provider;

public final class LanguageSelectionFragment_MembersInjector implements MembersInjector<LanguageSelectionFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Localizer> localizerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<File> localizationDirProvider;

  public LanguageSelectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Localizer> localizerProvider,
      Provider<Bus> busProvider,
      Provider<File> localizationDirProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.localizerProvider = localizerProvider;
    this.busProvider = busProvider;
    this.localizationDirProvider = localizationDirProvider;
  }

  /**
   * Static factory equivalent to the constructor. The providers are kept as they are and only
   * queried when injectMembers runs.
   */
  public static MembersInjector<LanguageSelectionFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Localizer> localizerProvider,
      Provider<Bus> busProvider,
      Provider<File> localizationDirProvider) {
    return new LanguageSelectionFragment_MembersInjector(
        childFragmentInjectorProvider, localizerProvider, busProvider, localizationDirProvider);
  }

  @Override
  public void injectMembers(LanguageSelectionFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectLocalizer(instance, localizerProvider.get());
    injectBus(instance, busProvider.get());
    injectLocalizationDir(instance, localizationDirProvider.get());
  }

  /**
   * Usable on its own to set a single field, for example when only one dependency is supplied by
   * hand.
   */
  public static void injectLocalizer(LanguageSelectionFragment instance, Localizer localizer) {
    instance.localizer = localizer;
  }

  public static void injectBus(LanguageSelectionFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectLocalizationDir(LanguageSelectionFragment instance, File localizationDir) {
    instance.localizationDir = localizationDir;
  }
}
