/*
 * Supplies CalendarSurveyViewModel instances to Dagger. Each instance is built from a CalendarDao
 * taken from the provider this factory holds.
 */
package pl.com.ralmetra.centauros.calendar.survey;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao;

public final class CalendarSurveyViewModel_Factory implements Factory<CalendarSurveyViewModel> {
  private final Provider<CalendarDao> calendarDaoProvider;

  public CalendarSurveyViewModel_Factory(Provider<CalendarDao> calendarDaoProvider) {
    this.calendarDaoProvider = calendarDaoProvider;
  }

  @Override
  public CalendarSurveyViewModel get() {
    // The provider is asked again on every get. Each view model therefore receives whatever dao
    // the provider yields at that moment. This factory keeps no instance of its own.
    return newInstance(calendarDaoProvider.get());
  }

  public static CalendarSurveyViewModel_Factory create(Provider<CalendarDao> calendarDaoProvider) {
    return new CalendarSurveyViewModel_Factory(calendarDaoProvider);
  }

  /**
   * Lets callers that already hold a dao build the view model without going through a provider.
   */
  public static CalendarSurveyViewModel newInstance(CalendarDao calendarDao) {
    return new CalendarSurveyViewModel(calendarDao);
  }
}
