/*
 * Declares a dagger.android subcomponent that injects OverviewFragment instances. Its builder is
 * contributed to the map of fragment injector factories, so the fragment is injected by way of
 * that map.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewFragment;

@dagger.Module(subcomponents = XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent.class)
public  abstract class XCoreAndroidUiModule_ContributeOverviewFragment {
  private XCoreAndroidUiModule_ContributeOverviewFragment() {}

  /**
   * The builder acts as the factory: create(fragment) seeds the fragment, builds the subcomponent
   * and injects its members.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(OverviewFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OverviewFragmentSubcomponent extends AndroidInjector<OverviewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OverviewFragment> {}
  }
}
