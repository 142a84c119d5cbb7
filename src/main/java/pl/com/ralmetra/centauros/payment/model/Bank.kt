/*
 * Serializable record of one bank entry, with its names, opening hours, logo URLs, payment methods
 * and selection state. iconResource turns the id into a bundled drawable. The hand-written equals,
 * hashCode and toString replace the ones a data class would generate, and the nested response
 * types give BaseServerResponse a concrete Bank or Bank-list type.
 */
package pl.com.ralmetra.centauros.payment.model

import java.io.Serializable
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

/**
 * selected and payMethods are var and take part in equals and hashCode, so changing them changes
 * the hash of a Bank already stored in a hash-based collection.
 */
data class Bank(
    val id: Int = -1,
    val name: String?,
    val displaysName: String?,
    val openHours: String,
    val brandImageUrl: String?,
    val brandMobileImageUrl: String?,
    var payMethods: List<BankPayType>,
    var selected: Boolean = false,
    val message: String = "",
    val isActive: Boolean = false
) : Serializable {

    /**
     * Looks the id up in a fixed table and returns the matching bundled drawable. For example, id
     * 33 gives bank_33, while any unlisted id, including the default -1, gives 0, which is not a
     * valid resource id.
     */
    val iconResource: Int
        get() {
            return when (id) {
                20 -> R.drawable.bank_20
                25 -> R.drawable.bank_25
                26 -> R.drawable.bank_26
                27 -> R.drawable.bank_27
                31 -> R.drawable.bank_31
                33 -> R.drawable.bank_33
                35 -> R.drawable.bank_35
                45 -> R.drawable.bank_45
                48 -> R.drawable.bank_48
                65 -> R.drawable.bank_65
                81 -> R.drawable.bank_81
                85 -> R.drawable.bank_85
                88 -> R.drawable.bank_88
                94 -> R.drawable.bank_94
                95 -> R.drawable.credit_agricole
                102 -> R.drawable.bank_102
                110 -> R.drawable.bank_110
                112 -> R.drawable.bank_112
                113 -> R.drawable.bank_113
                119 -> R.drawable.bank_119
                121 -> R.drawable.bank_121
                131 -> R.drawable.bank_131
                135 -> R.drawable.bank_135
                140 -> R.drawable.platnosc_karta_logo_platnosc
                141 -> R.drawable.bank_141
                143 -> R.drawable.bank_143
                144 -> R.drawable.bank_144
                146 -> R.drawable.bank_146
                153 -> R.drawable.bank_153
                154 -> R.drawable.platnosc_blik_logo_platnosc
                158 -> R.drawable.bank_158
                // This branch reads BankId.PayPo's value of 227, so it follows that enum if the id
                // changes.
                BankId.PayPo.id -> R.drawable.bank_227
                else -> 0
            }
        }


    /**
     * Includes only id, the two names, hours, brandImageUrl, payMethods and selected, and leaves
     * out brandMobileImageUrl, message and isActive.
     */
    override fun toString(): String {
        return "Bank{" +
                "id=" + id +
                ", name='" + name + '\''.toString() +
                ", displaysName='" + displaysName + '\''.toString() +
                ", openHours='" + openHours + '\''.toString() +
                ", brandImageUrl='" + brandImageUrl + '\''.toString() +
                ", payMethods=" + payMethods +
                ", selected=" + selected +
                '}'.toString()
    }

    /**
     * Compares all ten constructor properties, so two entries with the same id but a different
     * selected state are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bank) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (displaysName != other.displaysName) return false
        if (openHours != other.openHours) return false
        if (brandImageUrl != other.brandImageUrl) return false
        if (brandMobileImageUrl != other.brandMobileImageUrl) return false
        if (payMethods != other.payMethods) return false
        if (selected != other.selected) return false
        if (message != other.message) return false
        if (isActive != other.isActive) return false

        return true
    }

    /**
     * Folds the same ten properties as equals with multiplier 31, so equal banks get equal hashes.
     * Null strings count as 0. For id 20 the first step gives 20, and the next gives 31*20 plus
     * the name's hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (displaysName?.hashCode() ?: 0)
        result = 31 * result + openHours.hashCode()
        result = 31 * result + (brandImageUrl?.hashCode() ?: 0)
        result = 31 * result + (brandMobileImageUrl?.hashCode() ?: 0)
        result = 31 * result + payMethods.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + isActive.hashCode()
        return result
    }

    /**
     * Bind BaseServerResponse to a single Bank and to a list of them.
     */
    class ServerResponse : BaseServerResponse<Bank>()
    class ListServerResponse : BaseServerResponse<List<Bank>>()
}
