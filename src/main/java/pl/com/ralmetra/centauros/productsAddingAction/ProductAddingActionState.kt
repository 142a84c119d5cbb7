/*
 * Sealed root of the states; subclasses such as NotDefined must live in this package and module.
 */
package pl.com.ralmetra.centauros.productsAddingAction

sealed class ProductAddingActionState
