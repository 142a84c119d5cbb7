/*
 * Lists user states with ids 0, 2, 3, 4 and 6; Gson maps each to the quoted number in its
 * SerializedName, matching getId.
 */
package pl.com.ralmetra.centauros.CRM.enums;

import com.google.gson.annotations.SerializedName;

public enum UserStatus {

    @SerializedName("0")
    BecameParent(0),

    @SerializedName("2")
    InRossne(2),

    @SerializedName("3")
    AutoEnd(3),

    @SerializedName("4")
    ManualEnd(4),

    @SerializedName("6")
    InRossneCiaza(6);

    private final int id;

    UserStatus(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
