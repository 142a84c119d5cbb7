/*
 * Fills the injected fields of a CartFragment. injectMembers first gives the fragment its
 * child-fragment injector through the DaggerFragment injector, then sets cartHandler and bus. Each
 * value is taken from its Provider when injectMembers is called, not when the injector is created.
 * The static inject methods each write one field and can be called on their own.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  /**
   * These providers are only queried inside injectMembers, once each per call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<CartHandler> cartHandlerProvider;

  private final Provider<Bus> busProvider;

  public CartFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<CartHandler> cartHandlerProvider,
      Provider<Bus> busProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.cartHandlerProvider = cartHandlerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CartFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<CartHandler> cartHandlerProvider,
      Provider<Bus> busProvider) {
    return new CartFragment_MembersInjector(childFragmentInjectorProvider, cartHandlerProvider, busProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // The DaggerFragment base part is injected before the fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectCartHandler(instance, cartHandlerProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * The field is assigned directly, so cartHandler in CartFragment must be visible within this
   * package rather than private.
   */
  public static void injectCartHandler(CartFragment instance, CartHandler cartHandler) {
    instance.cartHandler = cartHandler;
  }

  public static void injectBus(CartFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
