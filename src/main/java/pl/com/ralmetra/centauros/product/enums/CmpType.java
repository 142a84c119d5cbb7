/*
 * Lists the CmpType values, each with an integer id that matches the JSON string Gson uses for it,
 * so "-1" maps to None.
 */
package pl.com.ralmetra.centauros.product.enums;

import com.google.gson.annotations.SerializedName;

public enum CmpType {
    @SerializedName("-1") None(-1),
    @SerializedName("0")  Regular(0),
    @SerializedName("1")  PriceForYou(1),
    @SerializedName("2")  NCrm(2),
     @SerializedName("3") Rossne(3);

    private final int id;

    CmpType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
