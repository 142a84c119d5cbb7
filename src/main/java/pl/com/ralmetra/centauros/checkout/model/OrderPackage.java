/*
 * Serializable data holder for one shipping package of an order: its width, height and depth, a
 * size id, a package number, the ids of the products packed in it, and a weight and two prices
 * kept as text. The fields are package-private and pass through plain getters and setters
 * unchanged, so callers must parse the *Str values themselves and check any ranges.
 */
package pl.com.ralmetra.centauros.checkout.model;

import java.io.Serializable;

public class OrderPackage implements Serializable {
    int depth;
    int height;
    String number;
    String priceForSizeStr;
    String priceForWeightStr;
    java.util.List<Integer> productsIds;
    int sizeId;
    String weightStr;
    int width;

    public int getDepth() {
        return this.depth;
    }

    public int getHeight() {
        return this.height;
    }

    public String getNumber() {
        return this.number;
    }

    public String getPriceForSizeStr() {
        return this.priceForSizeStr;
    }

    public String getPriceForWeightStr() {
        return this.priceForWeightStr;
    }

    public java.util.List<Integer> getProductsIds() {
        return this.productsIds;
    }

    public int getSizeId() {
        return this.sizeId;
    }

    public String getWeightStr() {
        return this.weightStr;
    }

    public int getWidth() {
        return this.width;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPriceForSizeStr(String priceForSizeStr) {
        this.priceForSizeStr = priceForSizeStr;
    }

    public void setPriceForWeightStr(String priceForWeightStr) {
        this.priceForWeightStr = priceForWeightStr;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getProductsIds, and a null argument is kept.
     */
    public void setProductsIds(java.util.List<Integer> productsIds) {
        this.productsIds = productsIds;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public void setWeightStr(String weightStr) {
        this.weightStr = weightStr;
    }

    public void setWidth(int width) {
        this.width = width;
    }
    /**
     * This list type is an inner class, not a static one, so each instance needs an enclosing
     * OrderPackage to be created.
     */
    public class List extends java.util.ArrayList<OrderPackage> {}

}
