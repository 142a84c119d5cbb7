/*
 * Gson maps each redirect type from its SerializedName string, which matches the number that getId
 * returns for that constant.
 */
package pl.com.ralmetra.centauros.content.enums;

import com.google.gson.annotations.SerializedName;

public enum RedirectTypeId {

    @SerializedName("1")
    CATALOG (1),
    @SerializedName("2")
    SEASONAL (2),
    @SerializedName("3")
    ARTICLE (3),
    @SerializedName("4")
    PRODUCT (4);

    private final int id;

    RedirectTypeId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
