/*
 * Declares a dagger.android subcomponent that injects TocFragment instances. Its builder is
 * contributed to the map of fragment injector factories, so the fragment is injected by way of
 * that map.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocFragment;

@dagger.Module(subcomponents = XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent.class)
public  abstract class XCoreAndroidUiModule_ContributeTocFragment {
  private XCoreAndroidUiModule_ContributeTocFragment() {}

  /**
   * The builder acts as the factory: create(fragment) seeds the fragment, builds the subcomponent
   * and injects its members.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TocFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TocFragmentSubcomponent extends AndroidInjector<TocFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TocFragment> {}
  }
}
