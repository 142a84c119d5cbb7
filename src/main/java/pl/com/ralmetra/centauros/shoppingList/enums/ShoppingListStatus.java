/*
 * Maps each shopping list state to a fixed integer code: active 1, deleted 2, archived 3.
 */
package pl.com.ralmetra.centauros.shoppingList.enums;

public enum ShoppingListStatus {
    ACTIVE(1),
    DELETED(2),
    ARCHIVED(3);

    private final int status;

    ShoppingListStatus(int status)
    {
        this.status = status;
    }

    public int getStatus()
    {
        return status;
    }

}
