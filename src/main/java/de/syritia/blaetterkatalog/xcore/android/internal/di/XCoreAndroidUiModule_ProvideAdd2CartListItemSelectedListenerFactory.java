/*
 * Supplies the Add2CartListFragment item-selected listener by resolving a CartHandler from its
 * provider and passing it to XCoreAndroidUiModule.provideAdd2CartListItemSelectedListener. The
 * create factory method, get and the static helpers all route through the same null-checked module
 * call.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListFragment;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideAdd2CartListItemSelectedListenerFactory implements Factory<Add2CartListFragment.OnAdd2CartListItemSelectedListener> {
  /**
   * Looked up on every get() call, so the handler is only resolved when a listener is requested.
   */
  private final Provider<CartHandler> cartHandlerProvider;

  public XCoreAndroidUiModule_ProvideAdd2CartListItemSelectedListenerFactory(
      Provider<CartHandler> cartHandlerProvider) {
    this.cartHandlerProvider = cartHandlerProvider;
  }

  @Override
  public Add2CartListFragment.OnAdd2CartListItemSelectedListener get() {
    // No instance is retained, so two calls may yield two listeners unless the module method
    // returns a shared one.
    return provideInstance(cartHandlerProvider);
  }

  public static Add2CartListFragment.OnAdd2CartListItemSelectedListener provideInstance(
      Provider<CartHandler> cartHandlerProvider) {
    // The CartHandler is obtained first, then passed to the proxy.
    return proxyProvideAdd2CartListItemSelectedListener(cartHandlerProvider.get());
  }

  public static XCoreAndroidUiModule_ProvideAdd2CartListItemSelectedListenerFactory create(
      Provider<CartHandler> cartHandlerProvider) {
    return new XCoreAndroidUiModule_ProvideAdd2CartListItemSelectedListenerFactory(cartHandlerProvider);
  }

  public static Add2CartListFragment.OnAdd2CartListItemSelectedListener proxyProvideAdd2CartListItemSelectedListener(
      CartHandler cartHandler) {
    // A null listener from the module method triggers a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(XCoreAndroidUiModule.provideAdd2CartListItemSelectedListener(cartHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
