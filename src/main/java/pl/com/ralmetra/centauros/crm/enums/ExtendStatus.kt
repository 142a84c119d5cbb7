/*
 * Gson reads and writes each constant by its quoted numeric code; id keeps that code as an Int.
 */
package pl.com.ralmetra.centauros.crm.enums

import com.google.gson.annotations.SerializedName

enum class ExtendStatus(val id: Int) {
    @SerializedName("-1") ACTIVE(-1),
    @SerializedName("0") NOT_ACTIVE(0),
    @SerializedName("1") EXTENDED(1),
    @SerializedName("2") SET_EXTEND(2),
}
