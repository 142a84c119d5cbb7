/*
 * Mutable variant record; defaults allow construction with no arguments.
 */
package pl.com.ralmetra.centauros.promotion.model

class ProductVariant(var id: Int = 0, var name: String = "", var navigateUrl: String = "")
