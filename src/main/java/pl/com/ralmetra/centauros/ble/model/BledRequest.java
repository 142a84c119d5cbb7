/*
 * Mutable pair of a registration id string and an integer shop id, set by constructor or setters.
 */
package pl.com.ralmetra.centauros.ble.model;

public class BledRequest {
    /**
     * Package-private, so classes in this package can bypass the setters.
     */
    String registrationId;
    int shopId;

    public BledRequest(String registrationId, int shopId) {
        this.registrationId = registrationId;
        this.shopId = shopId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
