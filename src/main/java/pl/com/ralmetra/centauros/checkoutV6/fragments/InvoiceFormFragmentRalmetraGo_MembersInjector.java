/*
 * Sets the takeAndGoMessagesHelper field of an InvoiceFormFragmentRalmetraGo from a provider
 * captured at construction. create and the public constructor both just store that provider.
 * injectMembers fetches a helper from it on each call and delegates to the static
 * injectTakeAndGoMessagesHelper. Callers that already hold a helper can use that static method
 * without a provider.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

public final class InvoiceFormFragmentRalmetraGo_MembersInjector implements MembersInjector<InvoiceFormFragmentRalmetraGo> {
  private final javax.inject.Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  public InvoiceFormFragmentRalmetraGo_MembersInjector(
      javax.inject.Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
  }

  public static MembersInjector<InvoiceFormFragmentRalmetraGo> create(
      javax.inject.Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    return new InvoiceFormFragmentRalmetraGo_MembersInjector(takeAndGoMessagesHelperProvider);
  }

  @Override
  public void injectMembers(InvoiceFormFragmentRalmetraGo instance) {
    // A new get() happens per injected fragment; whether the helper instance is shared depends on
    // the provider's scope.
    injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
  }

  public static void injectTakeAndGoMessagesHelper(InvoiceFormFragmentRalmetraGo instance,
      TakeAndGoMessagesHelper takeAndGoMessagesHelper) {
    // Assigns the field directly, so it cannot be private; a second call replaces the earlier
    // helper.
    instance.takeAndGoMessagesHelper = takeAndGoMessagesHelper;
  }
}
