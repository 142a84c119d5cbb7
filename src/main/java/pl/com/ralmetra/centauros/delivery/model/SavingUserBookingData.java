/*
 * Carries the data for saving a user's slot booking: area, day, delivery and hour ids, an order id
 * and a session guid. It is filled either through the no-argument constructor and setters, or from
 * a RalmetraKurierHour plus a session guid.
 */
package pl.com.ralmetra.centauros.delivery.model;

import pl.com.ralmetra.centauros.delivery.enums.DeliveryType;

public class SavingUserBookingData {

    /**
     * Leaves every id at 0 and sessionGuid null until the setters run.
     */
    public SavingUserBookingData() {

    }

    int areaId;

    int dayId;

    int deliveryId;

    int hourId;

    int orderId;

    String sessionGuid;

    public int getAreaId() {
        return areaId;
    }

    public int getDayId() {
        return dayId;
    }

    public int getDeliveryId() {
        return deliveryId;
    }

    public int getHourId() {
        return hourId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getSessionGuid() {
        return sessionGuid;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public void setDeliveryId(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setHourId(int hourId) {
        this.hourId = hourId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setSessionGuid(String sessionGuid) {
        this.sessionGuid = sessionGuid;
    }

    /**
     * Copies the three slot ids from hour. orderId is always -1 and the delivery type is always
     * Courier here.
     */
    public SavingUserBookingData(RalmetraKurierHour hour, String sessionGuid) {
        this.setAreaId(hour.getAreaId());
        this.setDayId(hour.getDayId());
        this.setHourId(hour.getHourId());
        this.setOrderId(-1);
        // Taken from the DeliveryType enum's getId rather than a literal number.
        this.setDeliveryId(DeliveryType.Courier.getId());
        // Stored as given, null included.
        this.setSessionGuid(sessionGuid);
    }
}
