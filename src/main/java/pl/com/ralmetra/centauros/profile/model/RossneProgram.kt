/*
 * Lists program kinds by numeric code; Gson reads and writes each as its code string, e.g. PARENT
 * as "1".
 */
package pl.com.ralmetra.centauros.profile.model

import com.google.gson.annotations.SerializedName

enum class RossneProgram(val type: Int) {

    @SerializedName("6")
    EXPECTING_BABY(6),

    @SerializedName("7")
    PARENT_ABOVE_4(7),

    @SerializedName("1")
    PARENT(1);
}
