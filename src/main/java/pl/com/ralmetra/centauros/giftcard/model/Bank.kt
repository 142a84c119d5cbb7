/*
 * Describes a bank that can be chosen for payment, with its pay methods and a mutable `selected`
 * flag. It is `Serializable` so it can be passed through bundles or intent extras. `iconResource`
 * turns the numeric `id` into a drawable resource.
 */
package pl.com.ralmetra.centauros.giftcard.model

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.payment.model.BankPayType
import java.io.Serializable

data class Bank(
    val id: Int = -1,
    val name: String,
    val displaysName: String,
    val openHours: String,
    val brandImageUrl: String,
    var payMethods: List<BankPayType>,
    var selected: Boolean = false
): Serializable {
    val iconResource: Int
        get() {
            // Evaluated on every read, not cached. Any id not listed here, including the default
            // -1, returns 0, which means no drawable exists for that bank.
            return when(id) {
                20 -> R.drawable.ico_bank_mbank
                25 -> R.drawable.ico_bank_ing
                26 -> R.drawable.ico_bank_credit_agr
                27 -> R.drawable.ico_bank_pbs
                31 -> R.drawable.ico_bank_vw
                33 -> R.drawable.ico_bank_nest
                35 -> R.drawable.ico_bank_citi
                45 -> R.drawable.ico_bank_millenium
                48 -> R.drawable.ico_bank_cool
                65 -> R.drawable.ico_bank_merit
                81 -> R.drawable.ico_bank_bnpparibas
                85 -> R.drawable.ico_bank_intellibank
                88 -> R.drawable.ico_bank_credit_west
                94 -> R.drawable.ico_bank_pekao
                95 -> R.drawable.ico_bank_credit_bank
                102 -> R.drawable.ico_bank_bgz
                110 -> R.drawable.ico_bank_peoplebank
                112 -> R.drawable.ico_bank_polbank
                113 -> R.drawable.ico_bank_pocztowy
                119 -> R.drawable.ico_bank_plusbank
                121 -> R.drawable.ico_bank_raiff
                131 -> R.drawable.ico_bank_smbank
                135 -> R.drawable.ico_bank_bs
                140 -> R.drawable.ico_bank_vakifbank
                141 -> R.drawable.ico_bank_bos
                143 -> R.drawable.ico_bank_ance
                144 -> R.drawable.ico_bank_bki
                146 -> R.drawable.ico_bank_bsk
                153 -> R.drawable.ico_bank_getin
                154 -> R.drawable.ico_bank_ziraat
                158 -> R.drawable.ico_bank_wbs
                else -> 0
            }
        }
}
