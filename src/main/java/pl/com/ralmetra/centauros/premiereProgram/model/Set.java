/*
 * Serializable set with an id, an ordered flag, two dates and a list of SetProduct entries, read
 * and written through plain getters and setters. The class name matches java.util.Set, so code
 * that also needs the collection type must use a fully qualified name for one of them.
 */
package pl.com.ralmetra.centauros.premiereProgram.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Set implements Serializable {
    private int id;
    private boolean isOrdered;
    private Date availableTo;
    private Date opinionRequiredThroughDate;
    /**
     * Declared as java.util.List; it may be null until setProductList is called.
     */
    private List<SetProduct> productList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isOrdered() {
        return isOrdered;
    }

    /**
     * Named setIsOrdered although the getter is isOrdered, so callers must use this exact name.
     */
    public void setIsOrdered(boolean isOrdered) {
        this.isOrdered = isOrdered;
    }

    public Date getAvailableTo() {
        return availableTo;
    }

    public void setAvailableTo(Date availableTo) {
        this.availableTo = availableTo;
    }

    public Date getOpinionRequiredThroughDate() {
        return opinionRequiredThroughDate;
    }

    public void setOpinionRequiredThroughDate(Date opinionRequiredThroughDate) {
        this.opinionRequiredThroughDate = opinionRequiredThroughDate;
    }

    public List<SetProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<SetProduct> productList) {
        this.productList = productList;
    }
}
