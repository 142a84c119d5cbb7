package pl.com.ralmetra.centauros.content.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps these by the SerializedName string, not by the constructor id.
 */
public enum ViewTypeId {

    @SerializedName("2")
    TEXT (1),
    @SerializedName("1")
    PHOTO (2);

    private final int id;

    ViewTypeId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
