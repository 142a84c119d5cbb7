/*
 * Supplies CalendarNewsCouponDetailsViewModel objects from four providers: a coupon use case, a
 * product DAO, a delivery helper and a news discovery use case. Each get call takes one value from
 * every provider and hands all four to newInstance, which runs the view model constructor. Every
 * call therefore yields a separate view model, even when the providers return shared dependencies.
 */
package pl.com.ralmetra.centauros.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.calendar.usecase.DiscoverCalendarNewsUseCase;
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase;

public final class CalendarNewsCouponDetailsViewModel_Factory implements Factory<CalendarNewsCouponDetailsViewModel> {
  private final Provider<CouponUseCase> couponUseCaseProvider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<DiscoverCalendarNewsUseCase> discoverCalendarNewsUseCaseProvider;

  public CalendarNewsCouponDetailsViewModel_Factory(Provider<CouponUseCase> couponUseCaseProvider,
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<DiscoverCalendarNewsUseCase> discoverCalendarNewsUseCaseProvider) {
    this.couponUseCaseProvider = couponUseCaseProvider;
    this.productDaoV5Provider = productDaoV5Provider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.discoverCalendarNewsUseCaseProvider = discoverCalendarNewsUseCaseProvider;
  }

  /**
   * Providers are read in constructor argument order; an exception from any one of them stops
   * creation.
   */
  @Override
  public CalendarNewsCouponDetailsViewModel get() {
    return newInstance(couponUseCaseProvider.get(), productDaoV5Provider.get(), deliveryHelperProvider.get(), discoverCalendarNewsUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, wrapping the given providers as they are.
   */
  public static CalendarNewsCouponDetailsViewModel_Factory create(
      Provider<CouponUseCase> couponUseCaseProvider,
      Provider<ProductDaoV5> productDaoV5Provider, Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<DiscoverCalendarNewsUseCase> discoverCalendarNewsUseCaseProvider) {
    return new CalendarNewsCouponDetailsViewModel_Factory(couponUseCaseProvider, productDaoV5Provider, deliveryHelperProvider, discoverCalendarNewsUseCaseProvider);
  }

  /**
   * Builds the view model from ready values, for callers that already hold the four dependencies.
   */
  public static CalendarNewsCouponDetailsViewModel newInstance(CouponUseCase couponUseCase,
      ProductDaoV5 productDaoV5, DeliveryHelper deliveryHelper,
      DiscoverCalendarNewsUseCase discoverCalendarNewsUseCase) {
    return new CalendarNewsCouponDetailsViewModel(couponUseCase, productDaoV5, deliveryHelper, discoverCalendarNewsUseCase);
  }
}
