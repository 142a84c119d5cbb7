/*
 * Builds CouponsDetailsUseCase instances for Dagger by taking a CouponsDao and a CouponsDaoV5 from
 * the two stored providers on each get() call and passing them, in that order, to the use case
 * constructor through the static newInstance().
 */
package pl.com.ralmetra.centauros.voucher.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDaoV5;

public final class CouponsDetailsUseCase_Factory implements Factory<CouponsDetailsUseCase> {
  private final Provider<CouponsDao> couponsDaoProvider;

  private final Provider<CouponsDaoV5> couponsDaoV5Provider;

  public CouponsDetailsUseCase_Factory(Provider<CouponsDao> couponsDaoProvider,
      Provider<CouponsDaoV5> couponsDaoV5Provider) {
    this.couponsDaoProvider = couponsDaoProvider;
    this.couponsDaoV5Provider = couponsDaoV5Provider;
  }

  @Override
  public CouponsDetailsUseCase get() {
    // Each call asks both providers again, so whether the DAOs are shared between use cases
    // depends on the providers' own scoping, not on this factory.
    return newInstance(couponsDaoProvider.get(), couponsDaoV5Provider.get());
  }

  public static CouponsDetailsUseCase_Factory create(Provider<CouponsDao> couponsDaoProvider,
      Provider<CouponsDaoV5> couponsDaoV5Provider) {
    return new CouponsDetailsUseCase_Factory(couponsDaoProvider, couponsDaoV5Provider);
  }

  public static CouponsDetailsUseCase newInstance(CouponsDao couponsDao, CouponsDaoV5 couponsDaoV5) {
    return new CouponsDetailsUseCase(couponsDao, couponsDaoV5);
  }
}
