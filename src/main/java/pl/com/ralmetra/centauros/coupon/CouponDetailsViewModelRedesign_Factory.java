/*
 * Builds CouponDetailsViewModelRedesign objects from four providers captured once in the
 * constructor. On each get call the factory asks every provider for a value and passes the four
 * values to newInstance, which calls the view model constructor. create is the static way to wire
 * a factory from providers. newInstance serves callers that already hold the four dependencies and
 * need no providers.
 */
package pl.com.ralmetra.centauros.coupon;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase;
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase;
import pl.com.ralmetra.centauros.voucher.useCases.CouponsDetailsUseCase;

public final class CouponDetailsViewModelRedesign_Factory implements Factory<CouponDetailsViewModelRedesign> {
  private final Provider<LoadProductsUseCase> productUseCaseProvider;

  private final Provider<CouponsDetailsUseCase> couponsDetailsUseCaseProvider;

  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<LoadShopsUseCase> shopsUseCaseProvider;

  public CouponDetailsViewModelRedesign_Factory(
      Provider<LoadProductsUseCase> productUseCaseProvider,
      Provider<CouponsDetailsUseCase> couponsDetailsUseCaseProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<LoadShopsUseCase> shopsUseCaseProvider) {
    this.productUseCaseProvider = productUseCaseProvider;
    this.couponsDetailsUseCaseProvider = couponsDetailsUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.shopsUseCaseProvider = shopsUseCaseProvider;
  }

  @Override
  public CouponDetailsViewModelRedesign get() {
    // All four providers are queried again on every call, so this factory itself keeps no
    // dependency or view model between calls.
    return newInstance(productUseCaseProvider.get(), couponsDetailsUseCaseProvider.get(), firebaseAnalyticsProvider.get(), shopsUseCaseProvider.get());
  }

  public static CouponDetailsViewModelRedesign_Factory create(
      Provider<LoadProductsUseCase> productUseCaseProvider,
      Provider<CouponsDetailsUseCase> couponsDetailsUseCaseProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<LoadShopsUseCase> shopsUseCaseProvider) {
    return new CouponDetailsViewModelRedesign_Factory(productUseCaseProvider, couponsDetailsUseCaseProvider, firebaseAnalyticsProvider, shopsUseCaseProvider);
  }

  public static CouponDetailsViewModelRedesign newInstance(LoadProductsUseCase productUseCase,
      CouponsDetailsUseCase couponsDetailsUseCase, AnalyticsHelper firebaseAnalytics,
      LoadShopsUseCase shopsUseCase) {
    // The argument order must match the view model constructor's parameter order, with the
    // analytics helper third and the shops use case last.
    return new CouponDetailsViewModelRedesign(productUseCase, couponsDetailsUseCase, firebaseAnalytics, shopsUseCase);
  }
}
