/*
 * Builds NotificationsViewModel instances from nine Provider references. Each get() call pulls one
 * value from every provider and hands them to the view model constructor through newInstance.
 * create is a static way to build the factory from the same providers. newInstance is a static way
 * to build the view model when the caller already holds resolved dependencies. The only state is
 * the provider references, so whether two view models share a dependency depends on how each
 * provider is scoped.
 */
package pl.com.ralmetra.centauros.notifications.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import pl.com.ralmetra.centauros.dashboard.domain.home.LoadDashboardCardsUseCase;
import pl.com.ralmetra.centauros.notifications.useCase.LoadNotificationsFiltersUseCase;
import pl.com.ralmetra.centauros.notifications.useCase.LoadNotificationsUseCase;
import pl.com.ralmetra.centauros.notifications.useCase.MarkNotificationAllOpenUseCase;
import pl.com.ralmetra.centauros.notifications.useCase.MarkNotificationReadUseCase;
import pl.com.ralmetra.centauros.notifications.useCase.MarkNotificationRemoveAllUseCase;
import pl.com.ralmetra.centauros.push.NotificationTargetMapper;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * Each provider is stored unresolved and is asked for a value only inside get(), once per view
   * model built.
   */
  private final Provider<LoadNotificationsUseCase> loadNotificationsUseCaseProvider;

  private final Provider<LoadNotificationsFiltersUseCase> loadNotificationsFiltersUseCaseProvider;

  private final Provider<MarkNotificationReadUseCase> markNotificationReadUseCaseProvider;

  private final Provider<MarkNotificationAllOpenUseCase> markNotificationAllOpenUseCaseProvider;

  private final Provider<MarkNotificationRemoveAllUseCase> markNotificationRemoveAllUseCaseProvider;

  private final Provider<NotificationTargetMapper> notificationTargetMapperProvider;

  private final Provider<CrmDao> crmDaoProvider;

  private final Provider<LoadDashboardCardsUseCase> loadDashboardCardsUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public NotificationsViewModel_Factory(
      Provider<LoadNotificationsUseCase> loadNotificationsUseCaseProvider,
      Provider<LoadNotificationsFiltersUseCase> loadNotificationsFiltersUseCaseProvider,
      Provider<MarkNotificationReadUseCase> markNotificationReadUseCaseProvider,
      Provider<MarkNotificationAllOpenUseCase> markNotificationAllOpenUseCaseProvider,
      Provider<MarkNotificationRemoveAllUseCase> markNotificationRemoveAllUseCaseProvider,
      Provider<NotificationTargetMapper> notificationTargetMapperProvider,
      Provider<CrmDao> crmDaoProvider,
      Provider<LoadDashboardCardsUseCase> loadDashboardCardsUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.loadNotificationsUseCaseProvider = loadNotificationsUseCaseProvider;
    this.loadNotificationsFiltersUseCaseProvider = loadNotificationsFiltersUseCaseProvider;
    this.markNotificationReadUseCaseProvider = markNotificationReadUseCaseProvider;
    this.markNotificationAllOpenUseCaseProvider = markNotificationAllOpenUseCaseProvider;
    this.markNotificationRemoveAllUseCaseProvider = markNotificationRemoveAllUseCaseProvider;
    this.notificationTargetMapperProvider = notificationTargetMapperProvider;
    this.crmDaoProvider = crmDaoProvider;
    this.loadDashboardCardsUseCaseProvider = loadDashboardCardsUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Resolves the providers left to right in constructor order, calling each one exactly once per
    // get(). An unscoped binding therefore gives every new view model its own instance. If any
    // provider throws, the exception propagates and no view model is returned.
    return newInstance(loadNotificationsUseCaseProvider.get(), loadNotificationsFiltersUseCaseProvider.get(), markNotificationReadUseCaseProvider.get(), markNotificationAllOpenUseCaseProvider.get(), markNotificationRemoveAllUseCaseProvider.get(), notificationTargetMapperProvider.get(), crmDaoProvider.get(), loadDashboardCardsUseCaseProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same nine providers in the same order and
   * returns a factory that keeps them.
   */
  public static NotificationsViewModel_Factory create(
      Provider<LoadNotificationsUseCase> loadNotificationsUseCaseProvider,
      Provider<LoadNotificationsFiltersUseCase> loadNotificationsFiltersUseCaseProvider,
      Provider<MarkNotificationReadUseCase> markNotificationReadUseCaseProvider,
      Provider<MarkNotificationAllOpenUseCase> markNotificationAllOpenUseCaseProvider,
      Provider<MarkNotificationRemoveAllUseCase> markNotificationRemoveAllUseCaseProvider,
      Provider<NotificationTargetMapper> notificationTargetMapperProvider,
      Provider<CrmDao> crmDaoProvider,
      Provider<LoadDashboardCardsUseCase> loadDashboardCardsUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new NotificationsViewModel_Factory(loadNotificationsUseCaseProvider, loadNotificationsFiltersUseCaseProvider, markNotificationReadUseCaseProvider, markNotificationAllOpenUseCaseProvider, markNotificationRemoveAllUseCaseProvider, notificationTargetMapperProvider, crmDaoProvider, loadDashboardCardsUseCaseProvider, analyticsHelperProvider);
  }

  /**
   * Skips the providers entirely and passes the given objects straight to the view model
   * constructor. The parameter types are all distinct, so a wrong argument order fails to compile
   * rather than miswiring. No null check is made here.
   */
  public static NotificationsViewModel newInstance(
      LoadNotificationsUseCase loadNotificationsUseCase,
      LoadNotificationsFiltersUseCase loadNotificationsFiltersUseCase,
      MarkNotificationReadUseCase markNotificationReadUseCase,
      MarkNotificationAllOpenUseCase markNotificationAllOpenUseCase,
      MarkNotificationRemoveAllUseCase markNotificationRemoveAllUseCase,
      NotificationTargetMapper notificationTargetMapper, CrmDao crmDao,
      LoadDashboardCardsUseCase loadDashboardCardsUseCase, AnalyticsHelper analyticsHelper) {
    return new NotificationsViewModel(loadNotificationsUseCase, loadNotificationsFiltersUseCase, markNotificationReadUseCase, markNotificationAllOpenUseCase, markNotificationRemoveAllUseCase, notificationTargetMapper, crmDao, loadDashboardCardsUseCase, analyticsHelper);
  }
}
