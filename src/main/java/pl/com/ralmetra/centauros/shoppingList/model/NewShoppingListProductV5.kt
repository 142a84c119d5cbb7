/*
 * Bundles an evoId and shopNumber with a list of ShoppingListCheck entries.
 */
package pl.com.ralmetra.centauros.shoppingList.model

class NewShoppingListProductV5 (
    val evoId: Int,
    val shopNumber: Int,
    val ShoppingLists: List<ShoppingListCheck>
)
