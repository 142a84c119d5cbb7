/*
 * Wraps a nullable, mutable list of Promotion objects in a plain class.
 */
package pl.com.ralmetra.centauros.listplus.model

class ListPlusDiscountData(var promotions: List<Promotion>?)
