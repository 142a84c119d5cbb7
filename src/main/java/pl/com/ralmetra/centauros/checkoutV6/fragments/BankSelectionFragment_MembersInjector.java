/*
 * Fills two fields of a BankSelectionFragment from providers captured when the injector is built.
 * injectMembers first gets a DeliveryHelper and hands it to BaseFragment_MembersInjector, then
 * gets a PaymentDao and assigns it through this class's own injectPaymentDao. The two assignments
 * do not read each other, so their order does not affect the result.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.fragments.BaseFragment_MembersInjector;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao;

public final class BankSelectionFragment_MembersInjector implements MembersInjector<BankSelectionFragment> {
  private final javax.inject.Provider<DeliveryHelper> deliveryHelperProvider;

  private final javax.inject.Provider<PaymentDao> paymentDaoProvider;

  public BankSelectionFragment_MembersInjector(
      javax.inject.Provider<DeliveryHelper> deliveryHelperProvider,
      javax.inject.Provider<PaymentDao> paymentDaoProvider) {
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.paymentDaoProvider = paymentDaoProvider;
  }

  public static MembersInjector<BankSelectionFragment> create(
      javax.inject.Provider<DeliveryHelper> deliveryHelperProvider,
      javax.inject.Provider<PaymentDao> paymentDaoProvider) {
    return new BankSelectionFragment_MembersInjector(deliveryHelperProvider, paymentDaoProvider);
  }

  @Override
  public void injectMembers(BankSelectionFragment instance) {
    // The DeliveryHelper is set by the shared BaseFragment_MembersInjector rather than in this
    // class, so any change to how that field is injected belongs there.
    BaseFragment_MembersInjector.injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectPaymentDao(instance, paymentDaoProvider.get());
  }

  public static void injectPaymentDao(BankSelectionFragment instance, PaymentDao paymentDao) {
    // Assigns the field directly, so paymentDao cannot be private; calling this again replaces the
    // earlier DAO.
    instance.paymentDao = paymentDao;
  }
}
