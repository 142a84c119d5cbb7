/*
 * Holds one delivery option tile: header texts, image path, names, info texts, popup and price
 * flags, container count and type, type ids, bag group id, weight, prices, bags and packages. Five
 * fields have setters; the rest are read through getters only. getBagGroup resolves bagGroupId
 * through BagGroup.Companion.getById. ServerResponse wraps one tile and ListServerResponse a list
 * of tiles.
 */
package pl.com.ralmetra.centauros.delivery.model;

import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.checkout.enums.BoxSizeType;
import pl.com.ralmetra.centauros.checkout.model.OrderPackage;

public class DeliveryTile {
    String headerTargetPoint;
    /**
     * Two fields are declared on this line: the open-hours text and headerTime.
     */
    String headerTargetPointOpenHours;    String headerTime;
    String headerPrice;
    String imgPath;
    String name;
    String nameOnSummary;
    String infoDeliveryTime;
    String infoHoursOfReceiving;
    String infoDeliveryComment;
    boolean hasPopup;
    boolean clearPaymentPrice;
    int containersCount;
    /**
     * Stays 1 unless assigned otherwise.
     */
    int typeId = 1;
    int subTypeId;
    int bagGroupId;
    double weight;
    double price;
    double priceToAdd;
    BoxSizeType containerType;
    ArrayList<Bag> bags;
    ArrayList<OrderPackage> packages;

    public static class ServerResponse extends BaseServerResponse<DeliveryTile>{

    }

    /**
     * List here is the nested DeliveryTile.List, not java.util.List, because only ArrayList is
     * imported, so the payload is a list of tiles.
     */
    public static class ListServerResponse extends BaseServerResponse<List>{

    }

    /**
     * Zwraca grupę ({@link BagGroup}), do której należy ten sposób wysyłki.
     */
    public BagGroup getBagGroup(){
        // The result follows bagGroupId, which setBagGroupId can change after creation.
        return BagGroup.Companion.getById(bagGroupId);
    }

    public int getBagGroupId() {
        return bagGroupId;
    }

    public ArrayList<Bag> getBags() {
        return bags;
    }

    public boolean getClearPaymentPrice() {
        return clearPaymentPrice;
    }

    public BoxSizeType getContainerType() {
        return containerType;
    }

    public int getContainersCount() {
        return containersCount;
    }

    public String getHeaderPrice() {
        return headerPrice;
    }

    public String getHeaderTargetPoint() {
        return headerTargetPoint;
    }

    public String getHeaderTargetPointOpenHours() {
        return headerTargetPointOpenHours;
    }

    public String getHeaderTime() {
        return headerTime;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getInfoDeliveryComment() {
        return infoDeliveryComment;
    }

    public String getInfoDeliveryTime() {
        return infoDeliveryTime;
    }

    public String getInfoHoursOfReceiving() {
        return infoHoursOfReceiving;
    }

    public String getName() {
        return name;
    }

    public String getNameOnSummary() {
        return nameOnSummary;
    }

    public ArrayList<OrderPackage> getPackages() {
        return packages;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceToAdd() {
        return priceToAdd;
    }

    public int getSubTypeId() {
        return subTypeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isHasPopup() {
        return hasPopup;
    }

    public void setBagGroupId(int bagGroupId) {
        this.bagGroupId = bagGroupId;
    }

    public void setBags(ArrayList<Bag> bags) {
        this.bags = bags;
    }

    public void setClearPaymentPrice(boolean clearPaymentPrice) {
        this.clearPaymentPrice = clearPaymentPrice;
    }

    public void setHeaderTargetPointOpenHours(String headerTargetPointOpenHours) {
        this.headerTargetPointOpenHours = headerTargetPointOpenHours;
    }

    public void setInfoDeliveryComment(String infoDeliveryComment) {
        this.infoDeliveryComment = infoDeliveryComment;
    }

    /**
     * Named list type of tiles, used as the payload type of ListServerResponse.
     */
    public static class List extends ArrayList<DeliveryTile> {

    }
}
