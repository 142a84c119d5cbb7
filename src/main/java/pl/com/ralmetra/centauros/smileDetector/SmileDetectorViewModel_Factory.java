/*
 * Builds SmileDetectorViewModel objects for Dagger from a provider of the coupon details use case
 * and a provider of the calendar DAO. get resolves both providers and passes their values to
 * newInstance, which calls the view model constructor. Other Hilt wiring requests view models
 * through this kind of factory.
 */
package pl.com.ralmetra.centauros.smileDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao;
import pl.com.ralmetra.centauros.voucher.useCases.CouponsDetailsUseCase;

public final class SmileDetectorViewModel_Factory implements Factory<SmileDetectorViewModel> {
  private final Provider<CouponsDetailsUseCase> couponsDetailsUseCaseProvider;

  private final Provider<CalendarDao> calendarDaoProvider;

  public SmileDetectorViewModel_Factory(
      Provider<CouponsDetailsUseCase> couponsDetailsUseCaseProvider,
      Provider<CalendarDao> calendarDaoProvider) {
    this.couponsDetailsUseCaseProvider = couponsDetailsUseCaseProvider;
    this.calendarDaoProvider = calendarDaoProvider;
  }

  @Override
  public SmileDetectorViewModel get() {
    // Each call produces a new view model, and any reuse across screens comes from the code that
    // calls get. The coupon use case is resolved before the calendar DAO.
    return newInstance(couponsDetailsUseCaseProvider.get(), calendarDaoProvider.get());
  }

  public static SmileDetectorViewModel_Factory create(
      Provider<CouponsDetailsUseCase> couponsDetailsUseCaseProvider,
      Provider<CalendarDao> calendarDaoProvider) {
    return new SmileDetectorViewModel_Factory(couponsDetailsUseCaseProvider, calendarDaoProvider);
  }

  public static SmileDetectorViewModel newInstance(CouponsDetailsUseCase couponsDetailsUseCase,
      CalendarDao calendarDao) {
    return new SmileDetectorViewModel(couponsDetailsUseCase, calendarDao);
  }
}
