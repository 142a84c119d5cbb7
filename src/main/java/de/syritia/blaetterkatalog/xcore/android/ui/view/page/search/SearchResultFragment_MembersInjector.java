/*
 * Fills the @Inject fields of a SearchResultFragment from three providers. injectMembers asks each
 * provider for a fresh value on every call. It first hands the child fragment injector to
 * DaggerFragment's own injector, then sets the listener, then the translator. The static inject
 * methods assign single fields directly, so they depend on those fields staying non-private and in
 * the same package. create is only a static form of the constructor.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  /**
   * Each provider is stored unchanged and is queried only inside injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SearchResultFragment.OnSearchResultSelectedListener> listenerProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  public SearchResultFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SearchResultFragment.OnSearchResultSelectedListener> listenerProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.listenerProvider = listenerProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SearchResultFragment.OnSearchResultSelectedListener> listenerProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    return new SearchResultFragment_MembersInjector(childFragmentInjectorProvider, listenerProvider, xCoreTranslatorProvider);
  }

  /**
   * The order follows the class hierarchy: the DaggerFragment base field is set first, then this
   * fragment's own fields.
   */
  @Override
  public void injectMembers(SearchResultFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectListener(instance, listenerProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
  }

  /**
   * This writes the field directly without checks, so a null listener stays null, and the fragment
   * handles that by skipping the callback.
   */
  public static void injectListener(SearchResultFragment instance,
      SearchResultFragment.OnSearchResultSelectedListener listener) {
    instance.listener = listener;
  }

  public static void injectXCoreTranslator(SearchResultFragment instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }
}
