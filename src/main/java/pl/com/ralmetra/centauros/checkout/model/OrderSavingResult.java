/*
 * Read-only result of saving an order, holding flags for two steps, the resulting order id and a
 * token. It has no setters, so its fields can only be set from this package or by reflection;
 * ServerResponse wraps it in the shared BaseServerResponse envelope.
 */
package pl.com.ralmetra.centauros.checkout.model;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class OrderSavingResult {

    boolean isFirstStepOk;
    boolean isSecondStepOk;
    int orderId;
    String token;

    public int getOrderId() {
        return this.orderId;
    }

    public String getToken() {
        return this.token;
    }

    public boolean isFirstStepOk() {
        return this.isFirstStepOk;
    }

    public boolean isSecondStepOk() {
        return this.isSecondStepOk;
    }

    public static class ServerResponse extends BaseServerResponse<OrderSavingResult> {
    }
}
