/*
 * Read-only delivery details for an order footer: a courier comment, receiving-hours text, a
 * summary name and a type id. No setters exist, so outside this package the values can only be
 * read.
 */
package pl.com.ralmetra.centauros.order.model;

public class DeliveryOnFooter {

    String commentToCourier;
    String infoHoursOfReceiving;
    String nameOnSummary;
    int typeId;

    public String getCommentToCourier() {
        return commentToCourier;
    }

    public String getInfoHoursOfReceiving() {
        return infoHoursOfReceiving;
    }

    public String getNameOnSummary() {
        return nameOnSummary;
    }

    public int getTypeId() {
        return typeId;
    }
}
