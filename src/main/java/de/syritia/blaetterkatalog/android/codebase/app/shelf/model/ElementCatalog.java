/*
 * Catalog element that also carries lists of products and relations alongside the inherited
 * Element state. getProducts and getRelations hand out the live lists, and the setters replace
 * them as given.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

import java.util.ArrayList;
import java.util.List;

public class ElementCatalog extends Element implements ProductHolder, RelationHolder {

    /**
     * The inherited shallow clone shares this list and mRelations with the original, so adding to
     * one copy adds to both.
     */
    private List<Product> mProducts = new ArrayList<>();

    @Override
    public ElementType getType() {
        return ElementType.CATALOG;
    }

    @Override
    public void addProduct(Product pProduct) {
        mProducts.add(pProduct);
    }

    @Override
    public List<Product> getProducts() {
        return mProducts;
    }

    public void setProducts(List<Product> pProducts) {
        mProducts = pProducts;
    }

    private List<Relation> mRelations = new ArrayList<>();

    @Override
    public void addRelation(Relation pRelation) {
        mRelations.add(pRelation);
    }

    @Override
    public List<Relation> getRelations() {
        return mRelations;
    }

    @Override
    public String toString() {
        return "ElementCatalog{" +
                "mProducts=" + mProducts +
                ", mRelations=" + mRelations +
                '}';
    }

    public void setRelations(List<Relation> pRelations) {
        mRelations = pRelations;
    }

}
