/*
 * Pairs a list id with a flag saying whether something is on it.
 */
package pl.com.ralmetra.centauros.shoppingList.model

class ShoppingListCheck(
    val listId: Int,
    val isOnList: Boolean
) {
    override fun toString(): String {
        return "ShoppingListCheck(listId=$listId, isOnList=$isOnList)"
    }
}
