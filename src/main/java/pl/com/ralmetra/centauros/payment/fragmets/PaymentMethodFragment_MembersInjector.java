/*
 * Injects the members of a PaymentMethodFragment. The constructor or create keeps three providers.
 * injectMembers asks each provider for a value, passes the session helper to the base fragment's
 * injector and writes the DAO and connection helper into the fragment's package-private fields.
 * The two static inject methods set those fields one at a time.
 */
package pl.com.ralmetra.centauros.payment.fragmets;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.fragments.BaseFragment_MembersInjector;
import pl.com.ralmetra.centauros.basic.helpers.ConnectionHelper;
import pl.com.ralmetra.centauros.basic.helpers.SessionHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao;

public final class PaymentMethodFragment_MembersInjector
    implements MembersInjector<PaymentMethodFragment> {
  private final Provider<SessionHelper> deliveryHelperProvider;

  private final Provider<PaymentDao> paymentDaoProvider;

  private final Provider<ConnectionHelper> loginHelperProvider;

  public PaymentMethodFragment_MembersInjector(
      Provider<SessionHelper> deliveryHelperProvider,
      Provider<PaymentDao> paymentDaoProvider,
      Provider<ConnectionHelper> loginHelperProvider) {
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<PaymentMethodFragment> create(
      Provider<SessionHelper> deliveryHelperProvider,
      Provider<PaymentDao> paymentDaoProvider,
      Provider<ConnectionHelper> loginHelperProvider) {
    return new PaymentMethodFragment_MembersInjector(
        deliveryHelperProvider, paymentDaoProvider, loginHelperProvider);
  }

  @Override
  public void injectMembers(PaymentMethodFragment instance) {
    // The base-class member is filled first, then the two fields declared on
    // PaymentMethodFragment.
    BaseFragment_MembersInjector.injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectPaymentDao(instance, paymentDaoProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  /**
   * A direct field write works because paymentDao and loginHelper are package-private in the same
   * package.
   */
  public static void injectPaymentDao(PaymentMethodFragment instance, PaymentDao paymentDao) {
    instance.paymentDao = paymentDao;
  }

  public static void injectLoginHelper(PaymentMethodFragment instance,
      ConnectionHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
