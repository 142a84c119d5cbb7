/*
 * Injects a TakeAndGoMessagesHelper into an InvoiceFormFragment after the fragment has been
 * created. The provider passed to create or the constructor is kept final and queried once per
 * injectMembers call. The result is handed to the static injectTakeAndGoMessagesHelper, which
 * performs the only field write. That static method can also be used on its own when a helper is
 * already available.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

/**
 * This has the same single dependency as the RalmetraGo injector but is typed to
 * InvoiceFormFragment. Neither injector accepts the other fragment.
 */
public final class InvoiceFormFragment_MembersInjector implements MembersInjector<InvoiceFormFragment> {
  private final javax.inject.Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  public InvoiceFormFragment_MembersInjector(
      javax.inject.Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
  }

  public static MembersInjector<InvoiceFormFragment> create(
      javax.inject.Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    return new InvoiceFormFragment_MembersInjector(takeAndGoMessagesHelperProvider);
  }

  @Override
  public void injectMembers(InvoiceFormFragment instance) {
    // Fetches from the provider at injection time, not when the injector is built, so a provider
    // that fails would only fail here.
    injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
  }

  public static void injectTakeAndGoMessagesHelper(InvoiceFormFragment instance,
      TakeAndGoMessagesHelper takeAndGoMessagesHelper) {
    // Assigns the field directly, so it cannot be private, and any value already in the field is
    // overwritten.
    instance.takeAndGoMessagesHelper = takeAndGoMessagesHelper;
  }
}
