/*
 * Serializable payment bank entry with a mutable selection flag, plus a lookup from its numeric id
 * to a bundled drawable icon.
 */
package pl.com.ralmetra.centauros.giftcard.model

import java.io.Serializable

import pl.com.ralmetra.centauros.R

/**
 * Only selected is a var, so list items can be toggled in place; it also takes part in data class
 * equality and hashing.
 */
data class GiftCardBank(
        val id: Int,
        val imgPath: String?,
        val name: String,
        val operatorId: Int,
        val paymentBankId: String,
        val regulations: String,
        var selected: Boolean = false
) : Serializable {

        /**
         * Keys on id, not paymentBankId; any unlisted id, e.g. 99, returns 0, which is never a
         * valid resource id, so callers must check for 0 before loading an image.
         */
        fun getIconResource() = when (id) {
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
                // Most ids map to a drawable named after the id; this one, 140 and 154 use
                // differently named drawables.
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
                else -> 0
        }
}
