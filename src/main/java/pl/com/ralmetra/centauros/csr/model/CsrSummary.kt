/*
 * Charity summary fields; only the selected organization's name may be null.
 */
package pl.com.ralmetra.centauros.csr.model

data class CsrSummary(
    val amount: String,
    val csrButton: String,
    val csrMessage: String,
    val csrUrl: String,
    val loyaltyPointsAmount: Int,
    val nameOfSelectedOrganization: String?
)
