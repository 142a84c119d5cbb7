/*
 * Declares the single method a Dagger component implements to inject a
 * NotificationsLoginRequiredActivity.
 */
package pl.com.ralmetra.centauros.loginrequired.notifications;

public interface NotificationsLoginRequiredActivity_GeneratedInjector {
  void injectNotificationsLoginRequiredActivity(
      NotificationsLoginRequiredActivity notificationsLoginRequiredActivity);
}
