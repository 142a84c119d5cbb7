/*
 * Holds a total count and a list of shopping list products.
 */
package pl.com.ralmetra.centauros.shoppingList.model;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListProductResult {

    int total;

    /**
     * Starts as an empty list, so the getter returns non-null unless the field is replaced.
     */
    List<ShoppingListProduct> shoppingListProduct = new ArrayList<>();


    public List<ShoppingListProduct> getShoppingListProduct() {
        return shoppingListProduct;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        // Prints the elements through their own toString; ShoppingListProduct does not override
        // it, so each element shows as its class name and hash code.
        return "ShoppingListProductResult{" +
                "total=" + total +
                ", shoppingListProduct=" + shoppingListProduct +
                '}';
    }
}
