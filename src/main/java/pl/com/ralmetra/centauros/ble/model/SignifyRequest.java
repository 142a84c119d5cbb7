package pl.com.ralmetra.centauros.ble.model;

/**
 * Request body carrying the id of the Signify (shop lighting) beacon the device passed.
 */
public class SignifyRequest {
    String id;

    public SignifyRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
