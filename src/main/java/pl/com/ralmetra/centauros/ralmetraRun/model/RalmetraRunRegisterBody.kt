/*
 * Carries a run registration request: a payment whose amount may be null, and the runner's
 * preferences.
 */
package pl.com.ralmetra.centauros.ralmetraRun.model

data class RalmetraRunRegisterBody(
    val payment: PaymentBody,
    val preferences: PreferencesBody,
) {
    data class PaymentBody(
        val amount: Double?
    )

    data class PreferencesBody(
        val mobilityType: String,
        val name: String,
        val shopNumber: Int,
        val userType: String?,
        val age: Int
    )
}
