/*
 * Dagger factory for LoadCalendarGiftSurveyUseCase, which needs only a CalendarDao. get asks the
 * stored provider for a dao and hands it to newInstance, which calls the constructor.
 */
package pl.com.ralmetra.centauros.calendar.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao;

public final class LoadCalendarGiftSurveyUseCase_Factory implements Factory<LoadCalendarGiftSurveyUseCase> {
  private final Provider<CalendarDao> calendarDaoProvider;

  public LoadCalendarGiftSurveyUseCase_Factory(Provider<CalendarDao> calendarDaoProvider) {
    this.calendarDaoProvider = calendarDaoProvider;
  }

  @Override
  public LoadCalendarGiftSurveyUseCase get() {
    // The provider is called on every get, so each use case holds whatever dao that provider
    // returns at that moment.
    return newInstance(calendarDaoProvider.get());
  }

  public static LoadCalendarGiftSurveyUseCase_Factory create(
      Provider<CalendarDao> calendarDaoProvider) {
    return new LoadCalendarGiftSurveyUseCase_Factory(calendarDaoProvider);
  }

  public static LoadCalendarGiftSurveyUseCase newInstance(CalendarDao calendarDao) {
    return new LoadCalendarGiftSurveyUseCase(calendarDao);
  }
}
