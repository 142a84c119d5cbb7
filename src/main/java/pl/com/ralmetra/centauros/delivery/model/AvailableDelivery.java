/*
 * Holds one delivery option: header texts, an HTML comment, a roles string, icon, id, name, price,
 * an expand flag and optional additional data. Only expand and additionalData have setters; the
 * other fields are read through getters. ListServerResponse wraps a list of these in the shared
 * BaseServerResponse shape.
 */
package pl.com.ralmetra.centauros.delivery.model;

import java.util.List;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.delivery.data.DeliveryAdditionalData;

public class AvailableDelivery {
    String headerTargetPoint;
    String headerTime;
    String headerPrice;
    String commentHtml;
    String availableForRoles;
    String icon;
    int id;
    String name;
    double price;
    private boolean expand;
    DeliveryAdditionalData additionalData;

    public DeliveryAdditionalData getAdditionalData() {
        return additionalData;
    }

    public String getAvailableForRoles() {
        return availableForRoles;
    }

    public String getCommentHtml() {
        return commentHtml;
    }

    public String getHeaderPrice() {
        return headerPrice;
    }

    public String getHeaderTargetPoint() {
        return headerTargetPoint;
    }

    public String getHeaderTime() {
        return headerTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setAdditionalData(DeliveryAdditionalData additionalData) {
        this.additionalData = additionalData;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public String toString() {
        // Leaves out the three header strings.
        return "AvailableDelivery{" +
                "id=" + id +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", commentHtml='" + commentHtml + '\'' +
                ", availableForRoles='" + availableForRoles + '\'' +
                ", additionalData=" + additionalData +
                ", expand=" + expand +
                '}';
    }

    /**
     * Empty subclass that fixes the type argument to List<AvailableDelivery>, giving a concrete
     * response class.
     */
    public static class ListServerResponse extends BaseServerResponse<List<AvailableDelivery>> {

    }
}
