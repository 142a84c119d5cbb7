/*
 * Declares a dagger.android subcomponent that injects BookmarkListFragment instances. Its builder
 * is contributed to the map of fragment injector factories, so the fragment is injected by way of
 * that map.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListFragment;

@dagger.Module(subcomponents = XCoreAndroidUiModule_ContributeBookmarkListFragment.BookmarkListFragmentSubcomponent.class)
public  abstract class XCoreAndroidUiModule_ContributeBookmarkListFragment {
  private XCoreAndroidUiModule_ContributeBookmarkListFragment() {}

  /**
   * The builder acts as the factory: create(fragment) seeds the instance, builds the subcomponent
   * and runs member injection on it.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BookmarkListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BookmarkListFragmentSubcomponent extends AndroidInjector<BookmarkListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BookmarkListFragment> {}
  }
}
