/*
 * Dagger MembersInjector that fills the injectable fields of an AbstractHtmlHelpFragment from
 * providers. injectMembers first sets the child fragment injector through the
 * DaggerAppCompatDialogFragment injector, then the LocalizationHelper and Localizer fields,
 * pulling a value from each provider at call time. The static inject methods each write a single
 * field directly, which works because those fields are package-private and this class is in the
 * same package.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.LocalizationHelper;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;

import javax.inject.Provider;

public final class AbstractHtmlHelpFragment_MembersInjector implements MembersInjector<AbstractHtmlHelpFragment> {
  /**
   * Each provider is queried on every injectMembers call, so whether instances are shared depends
   * on the provider, not on this class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<LocalizationHelper> localizationHelperProvider;

  private final Provider<Localizer> localizerProvider;

  public AbstractHtmlHelpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LocalizationHelper> localizationHelperProvider,
      Provider<Localizer> localizerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.localizerProvider = localizerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the three providers in the same order.
   */
  public static MembersInjector<AbstractHtmlHelpFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LocalizationHelper> localizationHelperProvider,
      Provider<Localizer> localizerProvider) {
    return new AbstractHtmlHelpFragment_MembersInjector(childFragmentInjectorProvider, localizationHelperProvider, localizerProvider);
  }

  @Override
  public void injectMembers(AbstractHtmlHelpFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectLocalizationHelper(instance, localizationHelperProvider.get());
    injectLocalizer(instance, localizerProvider.get());
  }

  public static void injectLocalizationHelper(AbstractHtmlHelpFragment instance,
      LocalizationHelper localizationHelper) {
    instance.localizationHelper = localizationHelper;
  }

  public static void injectLocalizer(AbstractHtmlHelpFragment instance, Localizer localizer) {
    instance.localizer = localizer;
  }
}
