/*
 * Supplies CouponMiddleScreenViewModel instances. Each get() resolves the coupons DAO provider and
 * then the calendar DAO provider, and passes both to newInstance, which calls the view model
 * constructor. Nothing is cached, so each call builds a new view model.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao;

public final class CouponMiddleScreenViewModel_Factory implements Factory<CouponMiddleScreenViewModel> {
  private final Provider<CouponsDao> couponDaoV5Provider;

  private final Provider<CalendarDao> calendarDaoProvider;

  /**
   * Stores both providers without resolving them. A null provider only fails when get() runs.
   */
  public CouponMiddleScreenViewModel_Factory(Provider<CouponsDao> couponDaoV5Provider,
      Provider<CalendarDao> calendarDaoProvider) {
    this.couponDaoV5Provider = couponDaoV5Provider;
    this.calendarDaoProvider = calendarDaoProvider;
  }

  @Override
  public CouponMiddleScreenViewModel get() {
    // If the coupons DAO provider throws, the calendar DAO provider is never asked.
    return newInstance(couponDaoV5Provider.get(), calendarDaoProvider.get());
  }

  public static CouponMiddleScreenViewModel_Factory create(
      Provider<CouponsDao> couponDaoV5Provider, Provider<CalendarDao> calendarDaoProvider) {
    return new CouponMiddleScreenViewModel_Factory(couponDaoV5Provider, calendarDaoProvider);
  }

  /**
   * The coupons DAO is the first argument here, the reverse of
   * CouponAdventMiddleScreenViewModel_Factory, so keep the order when editing either file.
   */
  public static CouponMiddleScreenViewModel newInstance(CouponsDao couponDaoV5,
      CalendarDao calendarDao) {
    return new CouponMiddleScreenViewModel(couponDaoV5, calendarDao);
  }
}
