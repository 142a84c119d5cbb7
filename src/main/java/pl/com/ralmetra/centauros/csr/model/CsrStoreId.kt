/*
 * Wraps the integer store id that the charity thanks response carries.
 */
package pl.com.ralmetra.centauros.csr.model

data class CsrStoreId(val storeId: Int)
