/*
 * Envelope whose data holds the store id for the shop lookup.
 */
package pl.com.ralmetra.centauros.csr.model

data class CsrThanksResponse(val data: CsrStoreId)
