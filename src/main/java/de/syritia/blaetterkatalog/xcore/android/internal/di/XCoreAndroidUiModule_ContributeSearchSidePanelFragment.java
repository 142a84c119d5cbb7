/*
 * Declares a dagger.android subcomponent that injects SearchSidePanelFragment instances. Its
 * builder is contributed to the map of fragment injector factories, so the fragment is injected by
 * way of that map.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchSidePanelFragment;

@dagger.Module(subcomponents = XCoreAndroidUiModule_ContributeSearchSidePanelFragment.SearchSidePanelFragmentSubcomponent.class)
public  abstract class XCoreAndroidUiModule_ContributeSearchSidePanelFragment {
  private XCoreAndroidUiModule_ContributeSearchSidePanelFragment() {}

  /**
   * The builder acts as the factory: create(fragment) seeds the instance, builds the subcomponent
   * and runs member injection on it.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SearchSidePanelFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SearchSidePanelFragmentSubcomponent extends AndroidInjector<SearchSidePanelFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchSidePanelFragment> {}
  }
}
