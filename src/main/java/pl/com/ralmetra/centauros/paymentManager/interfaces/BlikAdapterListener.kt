/*
 * Single-method callback, usable as a lambda, receiving the chosen bank.
 */
package pl.com.ralmetra.centauros.paymentManager.interfaces

import pl.com.ralmetra.centauros.checkoutV6.model.BankBlik

fun interface  BlikAdapterListener {
    fun selectBankBlik(bank: BankBlik)
}
