/*
 * Creates PaymentManagerViewModel objects for Dagger from seven providers: UrlManager, P24Dao,
 * LoginHelper, PayUDaoAsync, PreferencesHelper, PaymentHelper and PaymentsDaoV5. The constructor
 * and create() only store the providers, so no dependency is resolved until get(). get() pulls one
 * value from each provider and forwards them through newInstance to the view model's constructor.
 * newInstance can also be called directly with dependencies already in hand.
 */
package pl.com.ralmetra.centauros.paymentManager.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper;
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5;
import pl.com.ralmetra.centauros.payU.dao.PayUDaoAsync;

public final class PaymentManagerViewModel_Factory implements Factory<PaymentManagerViewModel> {
  /**
   * There is one provider field per constructor parameter of PaymentManagerViewModel. The fields
   * are read only in get().
   */
  private final Provider<UrlManager> urlManagerProvider;

  private final Provider<P24Dao> p24DaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<PayUDaoAsync> payUDaoAsyncProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<PaymentsDaoV5> paymentsDaoV5Provider;

  /**
   * Stores the seven providers in the order the view model's constructor takes its dependencies.
   */
  public PaymentManagerViewModel_Factory(Provider<UrlManager> urlManagerProvider,
      Provider<P24Dao> p24DaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<PayUDaoAsync> payUDaoAsyncProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<PaymentsDaoV5> paymentsDaoV5Provider) {
    this.urlManagerProvider = urlManagerProvider;
    this.p24DaoProvider = p24DaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.payUDaoAsyncProvider = payUDaoAsyncProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.paymentsDaoV5Provider = paymentsDaoV5Provider;
  }

  @Override
  public PaymentManagerViewModel get() {
    // Providers are asked once per call, in order from UrlManager to PaymentsDaoV5. If any
    // provider throws, the exception leaves get() and no view model is built.
    return newInstance(urlManagerProvider.get(), p24DaoProvider.get(), loginHelperProvider.get(), payUDaoAsyncProvider.get(), preferencesHelperProvider.get(), paymentHelperProvider.get(), paymentsDaoV5Provider.get());
  }

  /**
   * This is the static entry point a component uses to supply the providers. It does nothing
   * beyond calling the constructor.
   */
  public static PaymentManagerViewModel_Factory create(Provider<UrlManager> urlManagerProvider,
      Provider<P24Dao> p24DaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<PayUDaoAsync> payUDaoAsyncProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<PaymentsDaoV5> paymentsDaoV5Provider) {
    return new PaymentManagerViewModel_Factory(urlManagerProvider, p24DaoProvider, loginHelperProvider, payUDaoAsyncProvider, preferencesHelperProvider, paymentHelperProvider, paymentsDaoV5Provider);
  }

  /**
   * Adding or removing a PaymentManagerViewModel dependency means changing this signature, the
   * fields, the constructor, create() and get() together, because all of them pass the seven
   * values by position.
   */
  public static PaymentManagerViewModel newInstance(UrlManager urlManager, P24Dao p24Dao,
      LoginHelper loginHelper, PayUDaoAsync payUDaoAsync, PreferencesHelper preferencesHelper,
      PaymentHelper paymentHelper, PaymentsDaoV5 paymentsDaoV5) {
    return new PaymentManagerViewModel(urlManager, p24Dao, loginHelper, payUDaoAsync, preferencesHelper, paymentHelper, paymentsDaoV5);
  }
}
