/*
 * Lists the news states Upcoming, Premiere, New and None, each with an integer id whose string
 * form Gson maps from JSON, "0" being None.
 */
package pl.com.ralmetra.centauros.product.enums;

import com.google.gson.annotations.SerializedName;

public enum NewsType {

    @SerializedName("3") Upcoming(3),
    @SerializedName("2") Premiere(2),
    @SerializedName("1") New(1),
    @SerializedName("0") None(0);

    private final int id;

    NewsType(int id){
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
