/*
 * Read-only payment details for an order footer: a popup flag, group, operator and type ids, and a
 * name for details. No setters exist, so outside this package they are only read.
 */
package pl.com.ralmetra.centauros.order.model;

public class PaymentOnFooter {

    boolean hasPopup;
    int groupId;
    int operatorId;
    String nameForDetails;
    int typeId;

    public int getGroupId() {
        return groupId;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public String getNameForDetails() {
        return nameForDetails;
    }

    public int getTypeId() {
        return typeId;
    }

    public boolean isHasPopup() {
        return hasPopup;
    }
}
