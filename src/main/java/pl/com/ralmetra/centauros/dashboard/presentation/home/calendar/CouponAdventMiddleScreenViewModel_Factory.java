/*
 * Supplies CouponAdventMiddleScreenViewModel instances to Dagger. Each get() resolves the three
 * stored providers in the order calendar DAO, card mapper, coupons DAO and hands them to
 * newInstance, which calls the view model's constructor with the same order. Nothing is cached in
 * this class, so each get() yields a new view model and asks every provider again.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao;
import pl.com.ralmetra.centauros.calendar.CalendarCardMapper;

public final class CouponAdventMiddleScreenViewModel_Factory implements Factory<CouponAdventMiddleScreenViewModel> {
  private final Provider<CalendarDao> calendarDaoProvider;

  private final Provider<CalendarCardMapper> calendarMapperProvider;

  private final Provider<CouponsDao> couponsDaoV5Provider;

  /**
   * Only stores the providers, so no DAO or mapper is resolved until get(). A null provider only
   * fails on that first get().
   */
  public CouponAdventMiddleScreenViewModel_Factory(Provider<CalendarDao> calendarDaoProvider,
      Provider<CalendarCardMapper> calendarMapperProvider,
      Provider<CouponsDao> couponsDaoV5Provider) {
    this.calendarDaoProvider = calendarDaoProvider;
    this.calendarMapperProvider = calendarMapperProvider;
    this.couponsDaoV5Provider = couponsDaoV5Provider;
  }

  @Override
  public CouponAdventMiddleScreenViewModel get() {
    // The arguments are evaluated left to right, so if the calendar DAO provider throws, the
    // mapper and coupons providers are never asked.
    return newInstance(calendarDaoProvider.get(), calendarMapperProvider.get(), couponsDaoV5Provider.get());
  }

  public static CouponAdventMiddleScreenViewModel_Factory create(
      Provider<CalendarDao> calendarDaoProvider, Provider<CalendarCardMapper> calendarMapperProvider,
      Provider<CouponsDao> couponsDaoV5Provider) {
    return new CouponAdventMiddleScreenViewModel_Factory(calendarDaoProvider, calendarMapperProvider, couponsDaoV5Provider);
  }

  /**
   * Builds the view model from objects that are already resolved. The calendar DAO comes first
   * here, while CouponMiddleScreenViewModel_Factory puts its coupons DAO first.
   */
  public static CouponAdventMiddleScreenViewModel newInstance(CalendarDao calendarDao,
      CalendarCardMapper calendarMapper, CouponsDao couponsDaoV5) {
    return new CouponAdventMiddleScreenViewModel(calendarDao, calendarMapper, couponsDaoV5);
  }
}
