/*
 * Groups the delivery, payment and shipping of an order in package-private fields. Each is exposed
 * only through a getter, and there are no setters.
 */
package pl.com.ralmetra.centauros.checkout.model;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.shipping.model.OrderShipping;

public class LastOrder {
    OrderDelivery lastDelivery;

    OrderPayment lastPayment;

    OrderShipping lastShipping;

    public OrderDelivery getLastDelivery() {
        return lastDelivery;
    }

    public OrderPayment getLastPayment() {
        return lastPayment;
    }

    public OrderShipping getLastShipping() {
        return lastShipping;
    }

    /**
     * A concrete subclass keeps LastOrder as BaseServerResponse's type argument, readable by
     * reflection after erasure.
     */
    public static class ServerResponse extends BaseServerResponse<LastOrder> {}
}
