/*
 * Media kinds that Gson maps from the digit strings "0" to "2".
 */
package pl.com.ralmetra.centauros.premiereProgram.enums;

import com.google.gson.annotations.SerializedName;

public enum MediaType {
    @SerializedName("0")
    VIDEO(0),
    @SerializedName("1")
    IMAGE(1),
    @SerializedName("2")
    UNKNOWN(2);

    /**
     * The same number as the serialized name, kept as an int that is not used for Gson mapping.
     */
    int id;

    MediaType(int id) {
        this.id = id;
    }
}
