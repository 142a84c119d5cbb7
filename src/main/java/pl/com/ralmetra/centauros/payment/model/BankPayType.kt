/*
 * One entry of Bank.payMethods: mutable and serializable, with every field nullable except
 * selected.
 */
package pl.com.ralmetra.centauros.payment.model

import java.io.Serializable

class BankPayType(
    var paymentProviderId: Int?,
    var paymentProviderName: String?,
    var paymentTypeId: Int?,
    var paymentBankId: String?,
    var status: String?,
    var selected: Boolean = false
) : Serializable
