/*
 * Lists the kinds of form field by integer id; Gson reads and writes each constant as the decimal
 * string of that same id, so JSON "5" maps to ZIPCODE and ZIPCODE is written as "5".
 */
package pl.com.ralmetra.centauros.shipping.enums;

import com.google.gson.annotations.SerializedName;

public enum FieldType{

    @SerializedName("0")
    EMAIL(0),

    @SerializedName("1")
    NAME(1),

    @SerializedName("2")
    STREET(2)   ,

    @SerializedName("3")
    HOUSENUM(3),

    @SerializedName("4")
    LOCAL(4),

    @SerializedName("5")
    ZIPCODE(5),

    @SerializedName("6")
    CITY(6),

    @SerializedName("7")
    PHONE_ANY(7),

    @SerializedName("8")
    PHONE_MOBILE(8),

    @SerializedName("9")
    NIP(9),

    @SerializedName("10")
    FIRST_NAME(10),

    @SerializedName("11")
    ADDRESS_CD(11);

    private final int id;
    FieldType(int id) { this.id = id; }
    public int getId() { return id; }

}
