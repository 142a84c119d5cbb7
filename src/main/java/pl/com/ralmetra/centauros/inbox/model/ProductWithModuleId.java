/*
 * Pairs a Product with a module id and a hasMore flag; List gives a named ArrayList type for
 * collections of them.
 */
package pl.com.ralmetra.centauros.inbox.model;

import java.util.ArrayList;

import pl.com.ralmetra.centauros.product.model.Product;

public class ProductWithModuleId {


    public static class List extends ArrayList<ProductWithModuleId> {
    }

    int moduleId;

    public int getModuleId() {
        return moduleId;
    }

    public Product getProduct() {
        return product;
    }

    Product product;
    boolean hasMore;

    public boolean isHasMore() {
        return hasMore;
    }
}
