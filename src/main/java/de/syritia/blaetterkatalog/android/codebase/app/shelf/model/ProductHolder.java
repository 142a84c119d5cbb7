/*
 * Contract for elements that collect products; ElementCatalog implements it.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

import java.util.List;

public interface ProductHolder {
    public void addProduct(Product pProduct);

    public List<Product> getProducts();
}
