/*
 * Transaction states whose Gson serialized names are the digits 0 to 3, each matching its entry's
 * numeric id.
 */
package pl.com.ralmetra.centauros.ralmetraRun.payment.model

import com.google.gson.annotations.SerializedName

enum class TransactionStatusType(val id: Int) {

    @SerializedName("0")
    CANCELED(0),

    @SerializedName("1")
    PENDING(1),

    @SerializedName("2")
    COMPLETED(2),

    @SerializedName("3")
    RETURNED(3)
}
