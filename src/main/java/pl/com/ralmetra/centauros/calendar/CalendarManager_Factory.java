/*
 * Builds CalendarManager objects for Dagger from seven use-case providers. The constructor or
 * create stores the providers without calling them. Each get call then takes one value from every
 * provider and passes the seven values to newInstance, which calls the CalendarManager
 * constructor. Whether get hands over a shared or a new use case depends on how each provider is
 * scoped, not on this class. The argument order in get and newInstance must stay matched to the
 * CalendarManager constructor parameters.
 */
package pl.com.ralmetra.centauros.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.calendar.usecase.DiscoverCalendarNewsUseCase;
import pl.com.ralmetra.centauros.calendar.usecase.DiscoverCalendarSmileUseCase;
import pl.com.ralmetra.centauros.calendar.usecase.DiscoverCalendarUseCase;
import pl.com.ralmetra.centauros.calendar.usecase.LoadCalendarGiftSurveyUseCase;
import pl.com.ralmetra.centauros.calendar.usecase.LoadCalendarNewsUseCase;
import pl.com.ralmetra.centauros.calendar.usecase.LoadCalendarSmileUseCase;
import pl.com.ralmetra.centauros.calendar.usecase.LoadCalendarUseCase;

public final class CalendarManager_Factory implements Factory<CalendarManager> {
  /**
   * Each field keeps the provider itself rather than a value taken from it, so every get call asks
   * the provider again.
   */
  private final Provider<LoadCalendarUseCase> loadCalendarUseCaseProvider;

  private final Provider<DiscoverCalendarUseCase> discoverCalendarUseCaseProvider;

  private final Provider<LoadCalendarSmileUseCase> loadCalendarSmileUseCaseProvider;

  private final Provider<LoadCalendarNewsUseCase> loadCalendarNewsUseCaseProvider;

  private final Provider<DiscoverCalendarSmileUseCase> discoverCalendarSmileUseCaseProvider;

  private final Provider<DiscoverCalendarNewsUseCase> discoverCalendarNewsUseCaseProvider;

  private final Provider<LoadCalendarGiftSurveyUseCase> loadCalendarGiftSurveyUseCaseProvider;

  /**
   * Only stores the providers, so no use case is created until get runs.
   */
  public CalendarManager_Factory(Provider<LoadCalendarUseCase> loadCalendarUseCaseProvider,
      Provider<DiscoverCalendarUseCase> discoverCalendarUseCaseProvider,
      Provider<LoadCalendarSmileUseCase> loadCalendarSmileUseCaseProvider,
      Provider<LoadCalendarNewsUseCase> loadCalendarNewsUseCaseProvider,
      Provider<DiscoverCalendarSmileUseCase> discoverCalendarSmileUseCaseProvider,
      Provider<DiscoverCalendarNewsUseCase> discoverCalendarNewsUseCaseProvider,
      Provider<LoadCalendarGiftSurveyUseCase> loadCalendarGiftSurveyUseCaseProvider) {
    this.loadCalendarUseCaseProvider = loadCalendarUseCaseProvider;
    this.discoverCalendarUseCaseProvider = discoverCalendarUseCaseProvider;
    this.loadCalendarSmileUseCaseProvider = loadCalendarSmileUseCaseProvider;
    this.loadCalendarNewsUseCaseProvider = loadCalendarNewsUseCaseProvider;
    this.discoverCalendarSmileUseCaseProvider = discoverCalendarSmileUseCaseProvider;
    this.discoverCalendarNewsUseCaseProvider = discoverCalendarNewsUseCaseProvider;
    this.loadCalendarGiftSurveyUseCaseProvider = loadCalendarGiftSurveyUseCaseProvider;
  }

  /**
   * Reads the providers left to right, in this order: load calendar, discover calendar, load
   * smile, load news, discover smile, discover news, gift survey. If any provider throws, the
   * build stops and no CalendarManager is returned.
   */
  @Override
  public CalendarManager get() {
    return newInstance(loadCalendarUseCaseProvider.get(), discoverCalendarUseCaseProvider.get(), loadCalendarSmileUseCaseProvider.get(), loadCalendarNewsUseCaseProvider.get(), discoverCalendarSmileUseCaseProvider.get(), discoverCalendarNewsUseCaseProvider.get(), loadCalendarGiftSurveyUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on each call, unlike the
   * shared holder-based factories, because each factory carries its own providers.
   */
  public static CalendarManager_Factory create(
      Provider<LoadCalendarUseCase> loadCalendarUseCaseProvider,
      Provider<DiscoverCalendarUseCase> discoverCalendarUseCaseProvider,
      Provider<LoadCalendarSmileUseCase> loadCalendarSmileUseCaseProvider,
      Provider<LoadCalendarNewsUseCase> loadCalendarNewsUseCaseProvider,
      Provider<DiscoverCalendarSmileUseCase> discoverCalendarSmileUseCaseProvider,
      Provider<DiscoverCalendarNewsUseCase> discoverCalendarNewsUseCaseProvider,
      Provider<LoadCalendarGiftSurveyUseCase> loadCalendarGiftSurveyUseCaseProvider) {
    return new CalendarManager_Factory(loadCalendarUseCaseProvider, discoverCalendarUseCaseProvider, loadCalendarSmileUseCaseProvider, loadCalendarNewsUseCaseProvider, discoverCalendarSmileUseCaseProvider, discoverCalendarNewsUseCaseProvider, loadCalendarGiftSurveyUseCaseProvider);
  }

  /**
   * Lets callers that already hold all seven use cases build a CalendarManager directly, without
   * going through providers.
   */
  public static CalendarManager newInstance(LoadCalendarUseCase loadCalendarUseCase,
      DiscoverCalendarUseCase discoverCalendarUseCase,
      LoadCalendarSmileUseCase loadCalendarSmileUseCase,
      LoadCalendarNewsUseCase loadCalendarNewsUseCase,
      DiscoverCalendarSmileUseCase discoverCalendarSmileUseCase,
      DiscoverCalendarNewsUseCase discoverCalendarNewsUseCase,
      LoadCalendarGiftSurveyUseCase loadCalendarGiftSurveyUseCase) {
    return new CalendarManager(loadCalendarUseCase, discoverCalendarUseCase, loadCalendarSmileUseCase, loadCalendarNewsUseCase, discoverCalendarSmileUseCase, discoverCalendarNewsUseCase, loadCalendarGiftSurveyUseCase);
  }
}
