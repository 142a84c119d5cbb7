/*
 * Box size kinds, each carrying a numeric id and a string resource id for its label.
 */
package pl.com.ralmetra.centauros.checkout.enums;

import com.google.gson.annotations.SerializedName;

import pl.com.ralmetra.centauros.R;

public enum BoxSizeType {
    /**
     * Gson maps the JSON value "1" to this constant, matching the id passed below.
     */
    @SerializedName("1")
    ShoppingBag(1, R.string.shopping_bag),
    @SerializedName("2")
    Box(2, R.string.box);

    private final int typeStringId;
    public int getTypeStringId() {
        return typeStringId;
    }

    private final int id;
    public int getId() {
        return id;
    }

    BoxSizeType(int id, int typeStringId) {
        this.id = id;
        this.typeStringId = typeStringId;
    }
}
