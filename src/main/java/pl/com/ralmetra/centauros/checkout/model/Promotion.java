/*
 * Serializable promotion entry made of a display name and a numeric value. ListServerResponse and
 * ServerResponse wrap a list of promotions or a single one in the shared BaseServerResponse
 * envelope. Inside this class, List means the nested ArrayList<Promotion> and not java.util.List.
 */
package pl.com.ralmetra.centauros.checkout.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class Promotion implements Serializable {
    private String displayName;
    double value;

    public String getDisplayName() {
        return this.displayName;
    }

    public double getValue() {
        return this.value;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    public static class ServerResponse extends BaseServerResponse<Promotion> {
    }


    public static class List extends ArrayList<Promotion> {
    }

}
