/*
 * Builds RenovationCouponViewModel objects from three providers stored in the constructor. On each
 * get call the factory reads the coupons DAO, the login helper and the coupon use case, then
 * passes them to newInstance, which runs the view model constructor. create builds a factory from
 * providers, and newInstance serves callers that already hold the three dependencies.
 */
package pl.com.ralmetra.centauros.couponRenovation;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDaoV5;
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase;

public final class RenovationCouponViewModel_Factory implements Factory<RenovationCouponViewModel> {
  private final Provider<CouponsDaoV5> couponsDaoV5Provider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CouponUseCase> couponUseCaseProvider;

  public RenovationCouponViewModel_Factory(Provider<CouponsDaoV5> couponsDaoV5Provider,
      Provider<LoginHelper> loginHelperProvider, Provider<CouponUseCase> couponUseCaseProvider) {
    this.couponsDaoV5Provider = couponsDaoV5Provider;
    this.loginHelperProvider = loginHelperProvider;
    this.couponUseCaseProvider = couponUseCaseProvider;
  }

  @Override
  public RenovationCouponViewModel get() {
    // Every call queries all three providers again, so the factory caches nothing between calls.
    return newInstance(couponsDaoV5Provider.get(), loginHelperProvider.get(), couponUseCaseProvider.get());
  }

  public static RenovationCouponViewModel_Factory create(
      Provider<CouponsDaoV5> couponsDaoV5Provider, Provider<LoginHelper> loginHelperProvider,
      Provider<CouponUseCase> couponUseCaseProvider) {
    return new RenovationCouponViewModel_Factory(couponsDaoV5Provider, loginHelperProvider, couponUseCaseProvider);
  }

  public static RenovationCouponViewModel newInstance(CouponsDaoV5 couponsDaoV5,
      LoginHelper loginHelper, CouponUseCase couponUseCase) {
    // The order here is DAO, login helper, use case, and it must match the view model
    // constructor's parameter order.
    return new RenovationCouponViewModel(couponsDaoV5, loginHelper, couponUseCase);
  }
}
