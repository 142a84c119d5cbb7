/*
 * Declares one method that takes a NotificationsActivity so its dependencies can be injected.
 */
package pl.com.ralmetra.centauros.notifications;

public interface NotificationsActivity_GeneratedInjector {
    void injectNotificationsActivity(NotificationsActivity notificationsActivity);
}
