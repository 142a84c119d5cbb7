/*
 * Pairs an integer product id with an integer quantity, with no range check on either.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ListPlusSharingProduct(val productId: Int, val quantity: Int)
