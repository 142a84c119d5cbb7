/*
 * Lists the extension states; Gson writes and reads each as the quoted number in its
 * SerializedName, and getId returns that same number.
 */
package pl.com.ralmetra.centauros.CRM.enums;

import com.google.gson.annotations.SerializedName;

public enum ExtendStatus {
    @SerializedName("-1")
    Active(-1),

    @SerializedName("0")
    NotActive(0),

    @SerializedName("1")
    Extended(1),

    @SerializedName("2")
    SetExtend(2);

    private final int id;

    ExtendStatus(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
