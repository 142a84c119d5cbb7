/*
 * Immutable, non-serializable value pairing a bank id with group and operator ids.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

data class TakeAndGoPayment(
    val paymentBankId: String,
    val groupId: Int,
    val operatorId: Int
)
