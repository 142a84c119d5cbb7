/*
 * Declares a dagger.android subcomponent that injects CatalogSettingContainerFragment instances.
 * The injected type is named in the singular, unlike this module. Its builder is contributed to
 * the map of fragment injector factories, so the fragment is injected by way of that map.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingContainerFragment;

@dagger.Module(subcomponents = XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment.CatalogSettingContainerFragmentSubcomponent.class)
public  abstract class XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment {
  private XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment() {}

  /**
   * The builder acts as the factory: create(fragment) seeds the fragment, builds the subcomponent
   * and injects its members.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CatalogSettingContainerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CatalogSettingContainerFragmentSubcomponent extends AndroidInjector<CatalogSettingContainerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CatalogSettingContainerFragment> {}
  }
}
