/*
 * Wraps one Int that caps product stock in an immutable data class.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ListPlusConfig(val maxProductStock: Int)
