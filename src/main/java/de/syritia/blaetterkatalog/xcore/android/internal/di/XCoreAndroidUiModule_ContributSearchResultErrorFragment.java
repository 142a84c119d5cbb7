/*
 * Registers a dagger.android subcomponent that injects SearchResultErrorFragment instances. Its
 * builder goes into the map of fragment injector factories, keyed by that fragment's class.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultErrorFragment;

@dagger.Module(subcomponents = XCoreAndroidUiModule_ContributSearchResultErrorFragment.SearchResultErrorFragmentSubcomponent.class)
public  abstract class XCoreAndroidUiModule_ContributSearchResultErrorFragment {
  /**
   * The module holds only abstract declarations that Dagger reads, so it is never instantiated.
   */
  private XCoreAndroidUiModule_ContributSearchResultErrorFragment() {}

  /**
   * Binding the builder as a factory lets a lookup by SearchResultErrorFragment.class call
   * create(fragment), which seeds the fragment into the builder and builds the subcomponent that
   * injects it.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchResultErrorFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SearchResultErrorFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SearchResultErrorFragmentSubcomponent extends AndroidInjector<SearchResultErrorFragment> {
    /**
     * Dagger generates the concrete builder, and the fragment must be seeded through the inherited
     * seedInstance before build is called.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchResultErrorFragment> {}
  }
}
