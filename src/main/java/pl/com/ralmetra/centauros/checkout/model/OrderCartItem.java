/*
 * Serializable order line holding a product id and quantity, codes, and prices and weight as
 * strings, plus dimensions and VAT as numbers. Each private field has a plain getter and setter
 * with no conversion or checks.
 */
package pl.com.ralmetra.centauros.checkout.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderCartItem implements Serializable {

    /**
     * productId is an int, but evoId below is a String, unlike CartItemDetails where evoId is an
     * int. Copying between the two needs a conversion such as String.valueOf.
     */
    private int productId;
    private int quantity;
    private String evoId;
    /**
     * Prices and weight are carried as text, and nothing here parses or formats them.
     */
    private String pricetStr;
    private String danNumber;
    private String oldPricetStr;
    private String weightStr;
    private double width;
    private double height;
    private double depth;
    private int vat;

    public String getDanNumber() {
        return danNumber;
    }

    public double getDepth() {
        return depth;
    }

    public String getEvoId() {
        return evoId;
    }

    public double getHeight() {
        return height;
    }

    public String getOldPricetStr() {
        return oldPricetStr;
    }

    public String getPricetStr() {
        return pricetStr;
    }

    public int getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getVat() {
        return vat;
    }

    public String getWeightStr() {
        return weightStr;
    }

    public double getWidth() {
        return width;
    }

    public void setDanNumber(String danNumber) {
        this.danNumber = danNumber;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public void setEvoId(String evoId) {
        this.evoId = evoId;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setOldPricetStr(String oldPricetStr) {
        this.oldPricetStr = oldPricetStr;
    }

    public void setPricetStr(String pricetStr) {
        this.pricetStr = pricetStr;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setVat(int vat) {
        this.vat = vat;
    }

    public void setWeightStr(String weightStr) {
        this.weightStr = weightStr;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    /**
     * A non-static inner class, so creating a List needs an enclosing OrderCartItem instance
     * (item.new List()). The List classes in the other models here are static.
     */
    public class List extends ArrayList<OrderCartItem> {
    }
}
