/*
 * Supplies the BookmarkListFragment item-selected listener. On each request it resolves an
 * XCoreAndroidUi from its provider and passes it to
 * XCoreAndroidUiModule.provideBookmarkItemSelectedListener. The static proxy performs the null
 * check, so all paths end there.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListFragment;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideBookmarkItemSelectedListenerFactory implements Factory<BookmarkListFragment.OnBookmarkItemSelectedListener> {
  /**
   * Resolved on every get() call rather than at construction.
   */
  private final Provider<XCoreAndroidUi> xCoreAndroidUiProvider;

  public XCoreAndroidUiModule_ProvideBookmarkItemSelectedListenerFactory(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    this.xCoreAndroidUiProvider = xCoreAndroidUiProvider;
  }

  @Override
  public BookmarkListFragment.OnBookmarkItemSelectedListener get() {
    // Nothing is cached, so each call re-invokes the module method.
    return provideInstance(xCoreAndroidUiProvider);
  }

  public static BookmarkListFragment.OnBookmarkItemSelectedListener provideInstance(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    // The UI object is fetched first, then given to the proxy.
    return proxyProvideBookmarkItemSelectedListener(xCoreAndroidUiProvider.get());
  }

  public static XCoreAndroidUiModule_ProvideBookmarkItemSelectedListenerFactory create(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    return new XCoreAndroidUiModule_ProvideBookmarkItemSelectedListenerFactory(xCoreAndroidUiProvider);
  }

  public static BookmarkListFragment.OnBookmarkItemSelectedListener proxyProvideBookmarkItemSelectedListener(
      XCoreAndroidUi xCoreAndroidUi) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(XCoreAndroidUiModule.provideBookmarkItemSelectedListener(xCoreAndroidUi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
