/*
 * Singleton ProductAddingActionState case that carries no data or behaviour.
 */
package pl.com.ralmetra.centauros.productsAddingAction

object NotDefined : ProductAddingActionState()
