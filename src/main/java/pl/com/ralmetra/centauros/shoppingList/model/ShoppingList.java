/*
 * Describes one shopping list: its id, name, quantity, products, promotion total, a
 * product-on-list flag and a view type. The view type separates real list entries from an add-new
 * entry. Equality and hashing depend only on id, name and quantity.
 */
package pl.com.ralmetra.centauros.shoppingList.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.productV2.model.SliderProduct;

/**
 * Klasa przechowywująca informacje o poszczególnych listach
 */
public class ShoppingList implements Serializable {

    int id;
    String name;
    int quantity;
    /**
     * This flag is left out of equals and hashCode, so two lists that differ only in it compare
     * equal.
     */
    boolean isProductOnList = false;
    /**
     * Stays null until setProducts is called. Serializing succeeds only if every element is
     * serializable.
     */
    ArrayList<SliderProduct> products;
    ShoppingListViewType shoppingListViewType;
    int totalInPromotion;

    @Override
    public String toString() {
        return "ShoppingList{" +
                "name='" + name + '\'' +
                ", quantity=" + quantity +
                ", id=" + id +
                ", isProductOnList=" + isProductOnList +
                '}';
    }

    /**
     * Ignores products, view type, the flag and totalInPromotion. Two null names count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShoppingList that = (ShoppingList) o;

        if (quantity != that.quantity) return false;
        if (id != that.id) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal lists hash alike. For example, a null
        // name, quantity 2 and id 5 give 0, then 31*0+2 = 2, then 31*2+5 = 67.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + quantity;
        result = 31 * result + id;
        return result;
    }

    public enum ShoppingListViewType
    {
        LIST (0),
        ADD_NEW (1);

        private final int viewType;

        ShoppingListViewType(int viewType)
        {
            this.viewType = viewType;
        }

        public int getViewType()
        {
            return viewType;
        }

    }

    /**
     * Defaults to a regular list entry, with id, quantity and totalInPromotion at 0 and name null.
     */
    public ShoppingList()
    {
        this.shoppingListViewType = ShoppingListViewType.LIST;
    }

    public ShoppingList(ShoppingListViewType type)
    {
        this.shoppingListViewType = type;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public ArrayList<SliderProduct> getProducts() {
        return products;
    }

    public ShoppingListViewType getShoppingListViewType() {
        return shoppingListViewType;
    }

    public boolean isProductOnList()
    {
        return isProductOnList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProducts(ArrayList<SliderProduct> products) {
        this.products = products;
    }

    public void setShoppingListViewType(ShoppingListViewType shoppingListViewType) {
        this.shoppingListViewType = shoppingListViewType;
    }

    public void setProductOnList(boolean productOnList)
    {
        this.isProductOnList = productOnList;
    }

    public void setTotalInPromotion(int totalInPromotion) {
        this.totalInPromotion = totalInPromotion;
    }

    public int getTotalInPromotion() {
        return totalInPromotion;
    }

    /**
     * A named non-generic subclass keeps ShoppingList recorded as the element type in its declared
     * supertype.
     */
    public static class List extends ArrayList<ShoppingList> {}
}
