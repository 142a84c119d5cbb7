/*
 * Read-only pair of a tracking number and its link, with no setters.
 */
package pl.com.ralmetra.centauros.order.model;

public class OrderHistoryTracking {

    String linkToTracking;
    String trackingNumber;

    public String getLinkToTracking() {
        return linkToTracking;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

}
