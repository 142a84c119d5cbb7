/*
 * Envelope whose data field carries the CsrSummary that getCsrSummary returns.
 */
package pl.com.ralmetra.centauros.csr.model

data class CsrSummaryResponse(val data: CsrSummary)
