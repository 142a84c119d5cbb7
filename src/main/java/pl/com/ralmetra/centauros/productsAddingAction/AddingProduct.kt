/*
 * Declares the contract a product needs for adding: an integer id.
 */
package pl.com.ralmetra.centauros.productsAddingAction

interface AddingProduct  {
    val id: Int
}
