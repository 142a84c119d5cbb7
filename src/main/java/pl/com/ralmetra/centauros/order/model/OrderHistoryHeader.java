/*
 * Carries the header of one order's history: identity and creation time, status text and colour,
 * action flags (cancel, confirm, pay, change payment, add products), admin markers, payment
 * status, delivery and pickup values, the pay-by deadline, refunds, tracking entries and an
 * outer-service link. Most values are only read through getters. Setters exist for the
 * change-payment flag, the delivery type id and the pickup token, plus one for the hours to
 * collect. The nested ServerResponse binds BaseServerResponse to this type.
 */
package pl.com.ralmetra.centauros.order.model;

import java.util.Date;
import java.util.List;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class OrderHistoryHeader {

    /**
     * The creation moment is held both as a Date and as separate time and date strings; no code
     * here derives the strings from the Date.
     */
    Date createdOn;
    String createdOnTime;
    String createdOnDate;

    int orderID;
    int orderType;
    String statusName;
    String fotoOrderNumber;

    /**
     * These flags default to false. Among them only isChangePaymentTypeEnabled has a setter, which
     * strips the "is" prefix in its name.
     */
    boolean isChangePaymentTypeEnabled;
    boolean isCancelEnabled;
    /**
     * Stored independently of isCancelEnabled; nothing here combines the two flags or the admin
     * markers.
     */
    boolean isCancelEnabledNotForAdmin;
    boolean isConfirmEnabled;
    boolean isPayEnabled;
    boolean isAddingProductsEnabled;

    String statusFontColor;
    String userInfo;
    boolean isUserAdmin;
    boolean isOnlyForAdmin;
    boolean showProductsAndSummary;
    boolean showFooter;

    String paymentStatus;
    String paymentDescription;

    /**
     * These ints default to zero; typeDeliveryId and pickupToken can be overwritten through their
     * setters.
     */
    int typeDeliveryId;
    int pickupToken;
    int hoursToCollectOrder;

    String orderToken;
    /**
     * The pay-by deadline as a Date, alongside a preformatted string; no code here keeps the two
     * in step.
     */
    Date payToDateTime;
    String formattedPayToDateTime;

    /**
     * Refunds appear both as a list and as a JSON string; nothing here parses the string into the
     * list, so either may be null independently.
     */
    List<OrderHistoryRefund> refunds;
    String refundsStatusListJSON;
    List<OrderHistoryTracking> tracking;
    String uRLToOuterService;

    public Date getCreatedOn() {
        return createdOn;
    }

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public String getCreatedOnTime() {
        return createdOnTime;
    }

    public String getFormattedPayToDateTime() {
        return formattedPayToDateTime;
    }

    public String getFotoOrderNumber() {
        return fotoOrderNumber;
    }

    public int getHoursToCollectOrder() {
        return hoursToCollectOrder;
    }

    public int getOrderID() {
        return orderID;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public int getOrderType() {
        return orderType;
    }

    public Date getPayToDateTime() {
        return payToDateTime;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public int getPickupToken() {
        return pickupToken;
    }

    public List<OrderHistoryRefund> getRefunds() {
        return refunds;
    }

    public String getRefundsStatusListJSON() {
        return refundsStatusListJSON;
    }

    public String getStatusFontColor() {
        return statusFontColor;
    }

    public String getStatusName() {
        return statusName;
    }

    public List<OrderHistoryTracking> getTracking() {
        return tracking;
    }

    public int getTypeDeliveryId() {
        return typeDeliveryId;
    }

    public String getUserInfo() {
        return userInfo;
    }

    /**
     * The getter keeps the field's lowercase-first spelling, getuRLToOuterService.
     */
    public String getuRLToOuterService() {
        return uRLToOuterService;
    }

    public boolean isAddingProductsEnabled() {
        return isAddingProductsEnabled;
    }

    public boolean isCancelEnabled() {
        return isCancelEnabled;
    }

    public boolean isCancelEnabledNotForAdmin() {
        return isCancelEnabledNotForAdmin;
    }

    public boolean isChangePaymentTypeEnabled() {
        return isChangePaymentTypeEnabled;
    }

    public boolean isConfirmEnabled() {
        return isConfirmEnabled;
    }

    public boolean isOnlyForAdmin() {
        return isOnlyForAdmin;
    }

    public boolean isPayEnabled() {
        return isPayEnabled;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public boolean isShowProductsAndSummary() {
        return showProductsAndSummary;
    }

    public boolean isUserAdmin() {
        return isUserAdmin;
    }

    public void setChangePaymentTypeEnabled(boolean changePaymentTypeEnabled) {
        isChangePaymentTypeEnabled = changePaymentTypeEnabled;
    }

    public void setHoursToCollectOrder(int hoursToCollectOrder) {
    }

    public void setPickupToken(int pickupToken) {
        this.pickupToken = pickupToken;
    }

    public void setTypeDeliveryId(int typeDeliveryId) {
        this.typeDeliveryId = typeDeliveryId;
    }

    //region ServerResponse
    public static class ServerResponse extends BaseServerResponse<OrderHistoryHeader> {
    }
//endregion

}
