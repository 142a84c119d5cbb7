/*
 * Declares a dagger.android subcomponent that injects Add2CartListFragment instances. Its builder
 * is contributed to the map of fragment injector factories so the fragment can be injected through
 * dagger.android.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListFragment;

@dagger.Module(subcomponents = XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent.class)
public  abstract class XCoreAndroidUiModule_ContributeAdd2CartListFragment {
  private XCoreAndroidUiModule_ContributeAdd2CartListFragment() {}

  /**
   * Binding the builder as an AndroidInjector.Factory means create(fragment) seeds the fragment
   * and builds the subcomponent, then injects it.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(Add2CartListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface Add2CartListFragmentSubcomponent extends AndroidInjector<Add2CartListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<Add2CartListFragment> {}
  }
}
