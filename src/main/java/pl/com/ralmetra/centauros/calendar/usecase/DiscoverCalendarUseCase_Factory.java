/*
 * Dagger factory that builds DiscoverCalendarUseCase from a CalendarDao and a CalendarCardMapper.
 * get resolves the two stored providers and forwards their values to newInstance. newInstance is
 * the single place that invokes the use case constructor. create returns a fresh factory over the
 * given providers.
 */
package pl.com.ralmetra.centauros.calendar.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao;
import pl.com.ralmetra.centauros.calendar.CalendarCardMapper;

public final class DiscoverCalendarUseCase_Factory implements Factory<DiscoverCalendarUseCase> {
  private final Provider<CalendarDao> calendarDaoProvider;

  private final Provider<CalendarCardMapper> calendarCardMapperProvider;

  public DiscoverCalendarUseCase_Factory(Provider<CalendarDao> calendarDaoProvider,
      Provider<CalendarCardMapper> calendarCardMapperProvider) {
    this.calendarDaoProvider = calendarDaoProvider;
    this.calendarCardMapperProvider = calendarCardMapperProvider;
  }

  @Override
  public DiscoverCalendarUseCase get() {
    // A new use case is made on every call, from whatever the providers return each time. Any
    // sharing of the dao or mapper depends on how those providers are scoped.
    return newInstance(calendarDaoProvider.get(), calendarCardMapperProvider.get());
  }

  public static DiscoverCalendarUseCase_Factory create(
      Provider<CalendarDao> calendarDaoProvider,
      Provider<CalendarCardMapper> calendarCardMapperProvider) {
    return new DiscoverCalendarUseCase_Factory(calendarDaoProvider, calendarCardMapperProvider);
  }

  public static DiscoverCalendarUseCase newInstance(CalendarDao calendarDao,
      CalendarCardMapper calendarCardMapper) {
    return new DiscoverCalendarUseCase(calendarDao, calendarCardMapper);
  }
}
