/*
 * Maps checkout form groups to numeric ids and invoice ids, and Gson reads each group from its
 * string id. Both lookups scan in declaration order and return the first match, or null.
 */
package pl.com.ralmetra.centauros.checkout.forms.model

import com.google.gson.annotations.SerializedName

enum class GroupType(val id: Int, val invoiceId: Int) {
    NONE(-1, -1),
    @SerializedName("3") ONLYMOBILE(3, -1),
    @SerializedName("1") SEND(1, -1),
    @SerializedName("2") INVOICE_COMPANY(2, 2),
    @SerializedName("5") INVOICE_PERSON(5, 3),
    @SerializedName("4") REPLYING_ONLYMOBILE(4, -1),
    @SerializedName("6") PAY_PO(6, -1);

    companion object {
        fun getById(id: Int): GroupType? {
            for (type in values()) {
                if (type.id == id)
                    return type
            }
            return null
        }

        /**
         * An id of -1 returns NONE, the first entry whose invoiceId is -1.
         */
        fun getByInvoiceId(id: Int): GroupType? {
            for (type in values()) {
                if (type.invoiceId == id)
                    return type
            }
            return null
        }
    }
}
