/*
 * Holds two mutable flags: whether the list can be edited and whether a discount can be checked.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ListPlusDiscountStatus(var isListEditable: Boolean, var canCheckDiscount: Boolean)
