/*
 * Singleton action state with no data, so every use shares one instance.
 */
package pl.com.ralmetra.centauros.productsAddingAction

object Working : ProductAddingActionState()
