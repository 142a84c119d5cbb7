/*
 * Gson reads and writes each header type by its SerializedName string, which matches the number
 * getId returns.
 */
package pl.com.ralmetra.centauros.content.enums;

import com.google.gson.annotations.SerializedName;

public enum HeaderTypeId {

    @SerializedName("3")
    PHOTO (3),
    @SerializedName("4")
    FACEBOOK (4),
    @SerializedName("6")
    YOUTUBE (6);

    private final int id;

    HeaderTypeId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
