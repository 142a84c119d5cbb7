package pl.com.ralmetra.centauros.content.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps these by the SerializedName string, and each one equals the number getId returns.
 */
public enum ViewTypeId {

    @SerializedName("1")
    TEXT (1),
    @SerializedName("2")
    PHOTO (2);

    private final int id;

    ViewTypeId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
