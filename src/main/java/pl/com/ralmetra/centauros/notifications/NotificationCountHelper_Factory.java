/*
 * Builds NotificationCountHelper objects for Dagger from two providers: a use case that loads
 * notifications and a login helper. The providers are stored when the factory is built. Each call
 * to get() reads a fresh value from both providers and hands them to newInstance. Whether the
 * helper's inputs are shared therefore depends on how those providers are scoped. create wraps
 * providers into a factory, and newInstance builds a helper directly from ready values.
 */
package pl.com.ralmetra.centauros.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.notifications.useCase.LoadNotificationsUseCase;

public final class NotificationCountHelper_Factory implements Factory<NotificationCountHelper> {
  private final Provider<LoadNotificationsUseCase> loadNotificationsUseCaseProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public NotificationCountHelper_Factory(
      Provider<LoadNotificationsUseCase> loadNotificationsUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.loadNotificationsUseCaseProvider = loadNotificationsUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public NotificationCountHelper get() {
    // The arguments go in the order the NotificationCountHelper constructor expects: the use case
    // first, then the login helper.
    return newInstance(loadNotificationsUseCaseProvider.get(), loginHelperProvider.get());
  }

  public static NotificationCountHelper_Factory create(
      Provider<LoadNotificationsUseCase> loadNotificationsUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new NotificationCountHelper_Factory(loadNotificationsUseCaseProvider, loginHelperProvider);
  }

  /**
   * Calls the constructor with no checks, so a null argument is passed through unchanged.
   */
  public static NotificationCountHelper newInstance(
      LoadNotificationsUseCase loadNotificationsUseCase, LoginHelper loginHelper) {
    return new NotificationCountHelper(loadNotificationsUseCase, loginHelper);
  }
}
