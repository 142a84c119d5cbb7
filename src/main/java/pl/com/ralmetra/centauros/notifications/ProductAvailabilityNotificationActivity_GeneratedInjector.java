/*
 * Declares one method that takes a ProductAvailabilityNotificationActivity so its dependencies can
 * be injected.
 */
package pl.com.ralmetra.centauros.notifications;

public interface ProductAvailabilityNotificationActivity_GeneratedInjector {
    void injectProductAvailabilityNotificationActivity(
            ProductAvailabilityNotificationActivity productAvailabilityNotificationActivity);
}
