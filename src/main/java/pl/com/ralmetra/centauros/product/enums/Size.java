package pl.com.ralmetra.centauros.product.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Size of an additional product picture, read by Gson from its numeric id like {@link Side}; the sizes are the
 * ones a product picture comes in (mini, small, medium, large, square). An unknown id reads as null.
 */
public enum Size {
    @SerializedName("1") Mini(1),
    @SerializedName("2") Small(2),
    @SerializedName("3") Medium(3),
    @SerializedName("4") Large(4),
    @SerializedName("5") Square(5);

    private final int id;

    Size(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
