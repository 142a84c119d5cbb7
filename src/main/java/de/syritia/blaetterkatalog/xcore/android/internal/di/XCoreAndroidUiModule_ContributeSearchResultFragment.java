/*
 * Declares a dagger.android subcomponent that injects SearchResultFragment instances. Its builder
 * is contributed to the map of fragment injector factories, so the fragment is injected by way of
 * that map.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultFragment;

@dagger.Module(subcomponents = XCoreAndroidUiModule_ContributeSearchResultFragment.SearchResultFragmentSubcomponent.class)
public  abstract class XCoreAndroidUiModule_ContributeSearchResultFragment {
  private XCoreAndroidUiModule_ContributeSearchResultFragment() {}

  /**
   * The builder acts as the factory: create(fragment) seeds the instance, builds the subcomponent
   * and runs member injection on it.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SearchResultFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SearchResultFragmentSubcomponent extends AndroidInjector<SearchResultFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchResultFragment> {}
  }
}
