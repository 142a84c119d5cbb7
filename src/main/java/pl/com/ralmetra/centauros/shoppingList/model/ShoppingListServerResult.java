/*
 * Holds shopping lists and their total, plus two response wrapper types.
 */
package pl.com.ralmetra.centauros.shoppingList.model;

import java.util.List;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class ShoppingListServerResult {

    List<ShoppingList> shoppingList;
    int total;

    public List<ShoppingList> getShoppingList() {
        return shoppingList;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Uses the raw List type, so the element type of the payload is not declared and its elements
     * come back untyped.
     */
    public static class ListServerResponse extends BaseServerResponse<List> { }

    /**
     * Wraps this result, meaning the lists plus their total, in the shared server response.
     */
    public static class ServerResponse extends BaseServerResponse<ShoppingListServerResult> { }
}
