/*
 * Builds UnblurDropAlertUseCase for Dagger, needing only a CalendarDao. get() resolves the DAO
 * provider and hands the result to newInstance, which calls the constructor.
 */
package pl.com.ralmetra.centauros.dropalert;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao;

public final class UnblurDropAlertUseCase_Factory implements Factory<UnblurDropAlertUseCase> {
  private final Provider<CalendarDao> calendarDaoProvider;

  public UnblurDropAlertUseCase_Factory(Provider<CalendarDao> calendarDaoProvider) {
    this.calendarDaoProvider = calendarDaoProvider;
  }

  @Override
  public UnblurDropAlertUseCase get() {
    // The provider is consulted anew on every call, so repeated get() calls produce separate use
    // case objects.
    return newInstance(calendarDaoProvider.get());
  }

  public static UnblurDropAlertUseCase_Factory create(Provider<CalendarDao> calendarDaoProvider) {
    return new UnblurDropAlertUseCase_Factory(calendarDaoProvider);
  }

  public static UnblurDropAlertUseCase newInstance(CalendarDao calendarDao) {
    return new UnblurDropAlertUseCase(calendarDao);
  }
}
