/*
 * Request body that carries a single integer agreement type code.
 */
package pl.com.ralmetra.centauros.basic.model

data class UserAgreementTypeBody(
    val agreementType: Int
)
