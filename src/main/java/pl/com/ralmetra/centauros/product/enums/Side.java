/*
 * Names the sides a picture can show, each with an integer id whose string form Gson reads from
 * JSON; ids 5 to 7 are unused, so "8" is Bottom.
 */
package pl.com.ralmetra.centauros.product.enums;

import com.google.gson.annotations.SerializedName;

public enum Side {
    @SerializedName("1") Front(1),
    @SerializedName("2") Back(2),
    @SerializedName("3") Left(3),
    @SerializedName("4") Right(4),
    @SerializedName("8") Bottom(8),
    @SerializedName("9") Top(9),
    @SerializedName("10") Promotional(10);

    private final int id;

    Side(int id){
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
