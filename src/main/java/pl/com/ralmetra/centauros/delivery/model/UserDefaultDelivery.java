/*
 * Holds a user's default delivery: modification date, delivery type, target point number, shop
 * number and user id, all with getters only. ServerResponse wraps one instance in
 * BaseServerResponse.
 */
package pl.com.ralmetra.centauros.delivery.model;

import java.util.Date;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType;

public class UserDefaultDelivery {
    Date modifiedDate;
    DeliveryType deliveryTypeId;
    int targetPointNumber;
    int userId;
    int shopNumber;

    public DeliveryType getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public int getShopNumber() {
        return shopNumber;
    }

    public int getTargetPointNumber() {
        return targetPointNumber;
    }

    public int getUserId() {
        return userId;
    }

    public static class ServerResponse extends BaseServerResponse<UserDefaultDelivery>{

    }
}
