/*
 * Dagger factory for the WebViewFragment from CommonModule.provideWebviewFragment, which needs no
 * dependencies. get() ends in the proxy, which rejects a null result.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.android.codebase.app.commonview.views.WebViewFragment;

public final class CommonModule_ProvideWebviewFragmentFactory implements Factory<WebViewFragment> {
  /**
   * A stateless, dependency-free factory, so every create() returns this single instance; each
   * get() still calls the module method again.
   */
  private static final CommonModule_ProvideWebviewFragmentFactory INSTANCE = new CommonModule_ProvideWebviewFragmentFactory();

  @Override
  public WebViewFragment get() {
    return provideInstance();
  }

  public static WebViewFragment provideInstance() {
    return proxyProvideWebviewFragment();
  }

  public static CommonModule_ProvideWebviewFragmentFactory create() {
    return INSTANCE;
  }

  public static WebViewFragment proxyProvideWebviewFragment() {
    return Preconditions.checkNotNull(CommonModule.provideWebviewFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
