/*
 * Two loyalty card kinds; Gson reads and writes them as the strings "0" and "1", which match each
 * constant's getId value.
 */
package pl.com.ralmetra.centauros.profile.enums;

import com.google.gson.annotations.SerializedName;

public enum LoyaltyCardType {
    @SerializedName("0") ROSSNE(0),
    @SerializedName("1") N_CRM(1);

    private final int id;

    LoyaltyCardType(int id){
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
