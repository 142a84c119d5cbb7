/*
 * Creates SaveToDropAlertUseCase for Dagger from a single CalendarDao provider. The provider is
 * read only when get() runs, and its value passes through the static newInstance to the
 * constructor.
 */
package pl.com.ralmetra.centauros.dropalert;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao;

public final class SaveToDropAlertUseCase_Factory implements Factory<SaveToDropAlertUseCase> {
  private final Provider<CalendarDao> calendarDaoProvider;

  public SaveToDropAlertUseCase_Factory(Provider<CalendarDao> calendarDaoProvider) {
    this.calendarDaoProvider = calendarDaoProvider;
  }

  @Override
  public SaveToDropAlertUseCase get() {
    // Each call asks the provider again, so this factory never caches a use case instance.
    return newInstance(calendarDaoProvider.get());
  }

  public static SaveToDropAlertUseCase_Factory create(
      Provider<CalendarDao> calendarDaoProvider) {
    return new SaveToDropAlertUseCase_Factory(calendarDaoProvider);
  }

  public static SaveToDropAlertUseCase newInstance(CalendarDao calendarDao) {
    return new SaveToDropAlertUseCase(calendarDao);
  }
}
