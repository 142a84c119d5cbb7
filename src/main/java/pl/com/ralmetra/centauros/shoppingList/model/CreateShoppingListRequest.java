/*
 * Holds only the name given when creating a shopping list.
 */
package pl.com.ralmetra.centauros.shoppingList.model;

public class CreateShoppingListRequest {

    String shoppingListName;


    public CreateShoppingListRequest(String name) {
        this.shoppingListName = name;
    }
}
