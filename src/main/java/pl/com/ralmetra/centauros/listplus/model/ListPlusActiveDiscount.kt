/*
 * Is a plain class rather than a data class, so equality is by reference, and all four fields are
 * nullable and mutable.
 */
package pl.com.ralmetra.centauros.listplus.model

class ListPlusActiveDiscount(var backgroundUrl: String?, var amount: Double?, var title: String?, var caption: String?)
