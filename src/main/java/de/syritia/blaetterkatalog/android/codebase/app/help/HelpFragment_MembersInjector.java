/*
 * Dagger MembersInjector for HelpFragment: injectMembers sets the inherited child fragment
 * injector, then the Localizer and the set of HelpPageListItem values, each fetched from its
 * provider on every call. The static inject methods assign one package-private field each and can
 * be called on their own.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.model.HelpPageListItem;

import java.util.Set;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Localizer> localizerProvider;

  /**
   * The set is passed through as provided; HelpFragment copies and sorts it itself.
   */
  private final Provider<Set<HelpPageListItem>> helpPageListItemsProvider;

  public HelpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Localizer> localizerProvider,
      Provider<Set<HelpPageListItem>> helpPageListItemsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.localizerProvider = localizerProvider;
    this.helpPageListItemsProvider = helpPageListItemsProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the providers in the same order.
   */
  public static MembersInjector<HelpFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Localizer> localizerProvider,
      Provider<Set<HelpPageListItem>> helpPageListItemsProvider) {
    return new HelpFragment_MembersInjector(childFragmentInjectorProvider, localizerProvider, helpPageListItemsProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectLocalizer(instance, localizerProvider.get());
    // The set is assigned as is, and a null from the provider reaches the fragment, which treats
    // it as an empty list of pages.
    injectHelpPageListItems(instance, helpPageListItemsProvider.get());
  }

  public static void injectLocalizer(HelpFragment instance, Localizer localizer) {
    instance.localizer = localizer;
  }

  public static void injectHelpPageListItems(HelpFragment instance,
      Set<HelpPageListItem> helpPageListItems) {
    instance.helpPageListItems = helpPageListItems;
  }
}
