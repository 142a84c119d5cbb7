/*
 * Fills the @Inject fields of a SearchSidePanelFragment from three providers. injectMembers asks
 * each provider for a new value on every call. It sets the DaggerFragment child injector first,
 * then the translator, then the search controller. Injection must happen before onCreate, because
 * onCreate registers with the controller and may start a search. The static inject methods assign
 * single fields directly and skip the other two. create only wraps the constructor.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

public final class SearchSidePanelFragment_MembersInjector implements MembersInjector<SearchSidePanelFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  private final Provider<SearchController> searchControllerProvider;

  public SearchSidePanelFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<SearchController> searchControllerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.searchControllerProvider = searchControllerProvider;
  }

  public static MembersInjector<SearchSidePanelFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<SearchController> searchControllerProvider) {
    return new SearchSidePanelFragment_MembersInjector(childFragmentInjectorProvider, xCoreTranslatorProvider, searchControllerProvider);
  }

  @Override
  public void injectMembers(SearchSidePanelFragment instance) {
    // DaggerFragment's own field comes first, before this subclass's fields.
    dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
    injectSearchController(instance, searchControllerProvider.get());
  }

  public static void injectXCoreTranslator(SearchSidePanelFragment instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  public static void injectSearchController(SearchSidePanelFragment instance,
      SearchController searchController) {
    // This is a direct field write, so it bypasses setSearchController and does not register the
    // fragment as the UI provider.
    instance.searchController = searchController;
  }
}
