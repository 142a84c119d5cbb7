/*
 * Holds a shopping list's id and product count, read through getters, with ServerResponse as the
 * matching response type.
 */
package pl.com.ralmetra.centauros.inbox.model;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class ShoppingListInbox  {

    String id;
    int productsQuantity;

    public String getId() {
        return id;
    }

    public int getProductsQuantity() {
        return productsQuantity;
    }

    public class ServerResponse extends BaseServerResponse<ShoppingListInbox> {};

}
