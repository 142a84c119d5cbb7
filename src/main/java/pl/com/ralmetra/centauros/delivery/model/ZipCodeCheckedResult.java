/*
 * Holds a zip code check result, an area id and an availability flag, wrapped by ServerResponse in
 * BaseServerResponse.
 */
package pl.com.ralmetra.centauros.delivery.model;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class ZipCodeCheckedResult {
    int areaId;
    boolean isAvailable;

    public int getAreaId() {
        return areaId;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public static class ServerResponse extends BaseServerResponse<ZipCodeCheckedResult> {

    }
}
