/*
 * Provides the listener that receives search result selections, obtained from the XCoreAndroidUi
 * instance. get fetches the XCoreAndroidUi from its provider and passes it to
 * XCoreAndroidUiModule.provideSearchResultSelectedListener. The result is checked for null. The
 * listener is therefore whatever object the module derives from the UI instance that is current
 * when get is called.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultFragment;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideSearchResultSelectedListenerFactory implements Factory<SearchResultFragment.OnSearchResultSelectedListener> {
  /**
   * Lazily yields the XCoreAndroidUi; it is read on every get, so a provider returning a different
   * UI object changes which object the listener comes from.
   */
  private final Provider<XCoreAndroidUi> xCoreAndroidUiProvider;

  public XCoreAndroidUiModule_ProvideSearchResultSelectedListenerFactory(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    this.xCoreAndroidUiProvider = xCoreAndroidUiProvider;
  }

  @Override
  public SearchResultFragment.OnSearchResultSelectedListener get() {
    return provideInstance(xCoreAndroidUiProvider);
  }

  public static SearchResultFragment.OnSearchResultSelectedListener provideInstance(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    // Exactly one provider lookup happens per call, and its result goes straight to the module
    // method.
    return proxyProvideSearchResultSelectedListener(xCoreAndroidUiProvider.get());
  }

  public static XCoreAndroidUiModule_ProvideSearchResultSelectedListenerFactory create(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    // Unlike the dependency-free factories here, each create call allocates a new factory bound to
    // the given provider.
    return new XCoreAndroidUiModule_ProvideSearchResultSelectedListenerFactory(xCoreAndroidUiProvider);
  }

  public static SearchResultFragment.OnSearchResultSelectedListener proxyProvideSearchResultSelectedListener(
      XCoreAndroidUi xCoreAndroidUi) {
    // A null listener from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideSearchResultSelectedListener(xCoreAndroidUi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
