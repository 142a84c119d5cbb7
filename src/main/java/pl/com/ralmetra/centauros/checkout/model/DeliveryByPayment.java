/*
 * Serializable pair of a delivery type id and a price. Nested List, ListServerResponse and
 * ServerResponse classes fix the generic types for list and single responses.
 */
package pl.com.ralmetra.centauros.checkout.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class DeliveryByPayment implements Serializable {
    private int deliveryTypeId;
    private double price;

    public int getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public double getPrice() {
        return price;
    }

    public void setDeliveryTypeId(int deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * This List is the nested class declared on the next line. Member classes are visible
     * throughout the class body whatever their order.
     */
    public static class ListServerResponse extends BaseServerResponse<List>{}
    public static class List extends ArrayList<DeliveryByPayment> {}

    public static class ServerResponse extends BaseServerResponse<DeliveryByPayment> {}
}
