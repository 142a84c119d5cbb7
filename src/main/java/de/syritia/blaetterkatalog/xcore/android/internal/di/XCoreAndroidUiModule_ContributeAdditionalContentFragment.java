/*
 * Declares a dagger.android subcomponent for injecting AdditionalContentFragment instances. Its
 * builder is contributed to the map of fragment injector factories, and a fragment is injected by
 * way of that map.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent.AdditionalContentFragment;

@dagger.Module(subcomponents = XCoreAndroidUiModule_ContributeAdditionalContentFragment.AdditionalContentFragmentSubcomponent.class)
public  abstract class XCoreAndroidUiModule_ContributeAdditionalContentFragment {
  private XCoreAndroidUiModule_ContributeAdditionalContentFragment() {}

  /**
   * The builder serves as the factory: create(fragment) seeds the fragment into the builder,
   * builds the subcomponent and injects the fragment's members.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AdditionalContentFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AdditionalContentFragmentSubcomponent extends AndroidInjector<AdditionalContentFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdditionalContentFragment> {}
  }
}
