/*
 * Builds PaymentsViewModel instances for Dagger from six providers held by the factory. The
 * constructor or create only stores the providers. Each get call asks every provider for a value,
 * in the order payment DAO, preferences, login, analytics, gift-card DAO, message helper, and
 * passes them to newInstance, which calls the view model's constructor. Whether a dependency is
 * shared or fresh on each call depends on how its provider is scoped, not on this class.
 */
package pl.com.ralmetra.centauros.profilePayments.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync;
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageHelper;

public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  private final Provider<PaymentDaoAsync> paymentDaoAsyncProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<GiftCardDao> giftCardDaoProvider;

  private final Provider<GiftCardMessageHelper> giftCardMessageHelperProvider;

  public PaymentsViewModel_Factory(Provider<PaymentDaoAsync> paymentDaoAsyncProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GiftCardDao> giftCardDaoProvider,
      Provider<GiftCardMessageHelper> giftCardMessageHelperProvider) {
    // Providers are stored, not called, so no dependency is resolved until get runs.
    this.paymentDaoAsyncProvider = paymentDaoAsyncProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.giftCardDaoProvider = giftCardDaoProvider;
    this.giftCardMessageHelperProvider = giftCardMessageHelperProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // A new PaymentsViewModel is built on every call and nothing is cached here, so two calls give
    // two separate view models.
    return newInstance(paymentDaoAsyncProvider.get(), preferencesHelperProvider.get(), loginHelperProvider.get(), analyticsHelperProvider.get(), giftCardDaoProvider.get(), giftCardMessageHelperProvider.get());
  }

  /**
   * Equivalent to the constructor; it offers a static way to build the factory from the same six
   * providers.
   */
  public static PaymentsViewModel_Factory create(
      Provider<PaymentDaoAsync> paymentDaoAsyncProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GiftCardDao> giftCardDaoProvider,
      Provider<GiftCardMessageHelper> giftCardMessageHelperProvider) {
    return new PaymentsViewModel_Factory(paymentDaoAsyncProvider, preferencesHelperProvider, loginHelperProvider, analyticsHelperProvider, giftCardDaoProvider, giftCardMessageHelperProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds resolved values can build the
   * view model directly.
   */
  public static PaymentsViewModel newInstance(PaymentDaoAsync paymentDaoAsync,
      PreferencesHelper preferencesHelper, LoginHelper loginHelper,
      AnalyticsHelper analyticsHelper, GiftCardDao giftCardDao,
      GiftCardMessageHelper giftCardMessageHelper) {
    return new PaymentsViewModel(paymentDaoAsync, preferencesHelper, loginHelper, analyticsHelper, giftCardDao, giftCardMessageHelper);
  }
}
