/*
 * Builds PaymentTypeViewModel instances from three stored sources. get() fetches one value from
 * each source and passes the three to newInstance, which calls the constructor. create and the
 * public constructor only store the sources.
 */
package pl.com.ralmetra.centauros.payment;

import bn.d_2;

import br.a_2;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper;

import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync;

public final class PaymentTypeViewModel_Factory implements d_2<PaymentTypeViewModel> {
  /**
   * Source order matches the PaymentTypeViewModel constructor's parameters: PaymentDaoAsync,
   * LoginHelper, PaymentHelper.
   */
  private final a_2<PaymentDaoAsync> paymentDaoAsyncProvider;

  private final a_2<LoginHelper> loginHelperProvider;

  private final a_2<PaymentHelper> paymentHelperProvider;

  public PaymentTypeViewModel_Factory(a_2<PaymentDaoAsync> paymentDaoAsyncProvider,
      a_2<LoginHelper> loginHelperProvider, a_2<PaymentHelper> paymentHelperProvider) {
    this.paymentDaoAsyncProvider = paymentDaoAsyncProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.paymentHelperProvider = paymentHelperProvider;
  }

  @Override
  public PaymentTypeViewModel get() {
    // Each call builds a new view model. Arguments are evaluated left to right, so if one source
    // throws, the sources after it are not read.
    return newInstance(paymentDaoAsyncProvider.get(), loginHelperProvider.get(), paymentHelperProvider.get());
  }

  public static PaymentTypeViewModel_Factory create(
      a_2<PaymentDaoAsync> paymentDaoAsyncProvider, a_2<LoginHelper> loginHelperProvider,
      a_2<PaymentHelper> paymentHelperProvider) {
    return new PaymentTypeViewModel_Factory(paymentDaoAsyncProvider, loginHelperProvider, paymentHelperProvider);
  }

  /**
   * Takes ready values instead of sources, so a view model can be built without going through a
   * factory instance.
   */
  public static PaymentTypeViewModel newInstance(PaymentDaoAsync paymentDaoAsync,
      LoginHelper loginHelper, PaymentHelper paymentHelper) {
    return new PaymentTypeViewModel(paymentDaoAsync, loginHelper, paymentHelper);
  }
}
