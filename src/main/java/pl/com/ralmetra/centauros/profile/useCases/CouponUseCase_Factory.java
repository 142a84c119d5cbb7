/*
 * Dagger factory that builds a CouponUseCase from a CouponsDao supplied through a Provider. Each
 * get call asks the provider for the dependency again and passes it to newInstance, so whether
 * instances are shared depends on how the provider is scoped.
 */
package pl.com.ralmetra.centauros.profile.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao;

public final class CouponUseCase_Factory implements Factory<CouponUseCase> {
  private final Provider<CouponsDao> couponsDaoProvider;

  public CouponUseCase_Factory(Provider<CouponsDao> couponsDaoProvider) {
    this.couponsDaoProvider = couponsDaoProvider;
  }

  @Override
  public CouponUseCase get() {
    return newInstance(couponsDaoProvider.get());
  }

  public static CouponUseCase_Factory create(Provider<CouponsDao> couponsDaoProvider) {
    return new CouponUseCase_Factory(couponsDaoProvider);
  }

  public static CouponUseCase newInstance(CouponsDao couponsDao) {
    return new CouponUseCase(couponsDao);
  }
}
