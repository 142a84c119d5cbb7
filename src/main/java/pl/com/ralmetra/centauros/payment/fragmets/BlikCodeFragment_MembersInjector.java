/*
 * Fills the injected members of a BlikCodeFragment. The constructor or create keeps one
 * SessionHelper provider, and each injectMembers call asks it for a value and hands that value to
 * BaseFragment_MembersInjector.injectDeliveryHelper.
 */
package pl.com.ralmetra.centauros.payment.fragmets;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.fragments.BaseFragment_MembersInjector;
import pl.com.ralmetra.centauros.basic.helpers.SessionHelper;

public final class BlikCodeFragment_MembersInjector implements MembersInjector<BlikCodeFragment> {
  private final Provider<SessionHelper> deliveryHelperProvider;

  public BlikCodeFragment_MembersInjector(Provider<SessionHelper> deliveryHelperProvider) {
    this.deliveryHelperProvider = deliveryHelperProvider;
  }

  public static MembersInjector<BlikCodeFragment> create(
      Provider<SessionHelper> deliveryHelperProvider) {
    return new BlikCodeFragment_MembersInjector(deliveryHelperProvider);
  }

  @Override
  public void injectMembers(BlikCodeFragment instance) {
    // The provider is queried on every call, so each injected instance gets whatever the provider
    // yields at that moment.
    BaseFragment_MembersInjector.injectDeliveryHelper(instance, deliveryHelperProvider.get());
  }
}
