/*
 * A product entry on a shopping list, with its list, status, quantity, dates, display flag and
 * product details. Identity is the pair of list id and product id, so quantity and the other
 * fields can change without affecting equals or hashCode.
 */
package pl.com.ralmetra.centauros.shoppingList.model;

import pl.com.ralmetra.centauros.productV2.model.ListProduct;

public class ShoppingListProduct {

    int listId;
    int productId;
    int statusId;
    int quantity;
    boolean showShoppingListChangeCount;
    String dateCreated;
    String dateDeleted;
    String listName;
    ListProduct product;
    /**
     * Stays 0 until setUpdateTime is called.
     */
    long updateTime = 0;

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getDateDeleted() {
        return dateDeleted;
    }

    public int getListId() {
        return listId;
    }

    public String getListName() {
        return listName;
    }

    public ListProduct getProduct() {
        return product;
    }

    public int getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getStatusId() {
        return statusId;
    }

    public boolean isShowShoppingListChangeCount() {
        return showShoppingListChangeCount;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShowShoppingListChangeCount(boolean showShoppingListChangeCount) {
        this.showShoppingListChangeCount = showShoppingListChangeCount;
    }

    /**
     * Combines both ids, e.g. list 2 and product 5 give 2*31+5 = 67; int overflow simply wraps,
     * which is harmless for a hash.
     */
    public int hashCode() {
        return listId * 31 + productId;
    }

    /**
     * Entries with the same list and product are equal even when quantity or dates differ, so a
     * set or map keeps only one of them; an instance of a subclass is never equal to one of this
     * class, because getClass is compared.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShoppingListProduct that = (ShoppingListProduct) o;
        if (listId != that.listId) return false;
        return productId == that.productId;
    }
}
