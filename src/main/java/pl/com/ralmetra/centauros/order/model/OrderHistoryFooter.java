/*
 * Gathers the footer of one order's history: bank, delivery and payment sub-objects, an hour
 * window kept as date and time strings plus a Date, the target point, shipping, and several edit
 * and admin flags. Values are read through getters. Only the editable-bank flag and shipping have
 * setters, so other fields change only through same-package code or reflection. The nested
 * ServerResponse binds BaseServerResponse to this type.
 */
package pl.com.ralmetra.centauros.order.model;

import java.util.Date;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.delivery.model.ShopInformation;
import pl.com.ralmetra.centauros.payment.model.Bank;
import pl.com.ralmetra.centauros.shipping.model.OrderShipping;

public class OrderHistoryFooter {

    Bank bank;
    DeliveryOnFooter delivery;
    PaymentOnFooter payment;
    String hourWindowDate;
    String hourWindowTimeFrom;
    String hourWindowTimeTo;
    /**
     * The pay-to time is held twice, as a preformatted string and as a Date below; no code here
     * keeps the two in step.
     */
    String hourWindowFPayToDateTime;
    Date hourWindowPayToDateTime;
    /**
     * The only flag with a setter; setEditableBank overwrites whatever value was there.
     */
    boolean isEditableBank;
    boolean isEditableHourWindow;
    /**
     * isEditEnabled and isEditEnabledNotForAdmin are separate values with separate getters;
     * nothing here derives one from the other.
     */
    boolean isEditEnabled;
    boolean isEditEnabledNotForAdmin;
    boolean isOnlyForAdmin;
    boolean isShippingGroup;
    ShopInformation targetPoint;
    OrderShipping shipping;

    public Bank getBank() {
        return bank;
    }

    public DeliveryOnFooter getDelivery() {
        return delivery;
    }

    public String getHourWindowDate() {
        return hourWindowDate;
    }

    public String getHourWindowFPayToDateTime() {
        return hourWindowFPayToDateTime;
    }

    public Date getHourWindowPayToDateTime() {
        return hourWindowPayToDateTime;
    }

    public String getHourWindowTimeFrom() {
        return hourWindowTimeFrom;
    }

    public String getHourWindowTimeTo() {
        return hourWindowTimeTo;
    }

    public PaymentOnFooter getPayment() {
        return payment;
    }

    public OrderShipping getShipping() {
        return shipping;
    }

    public ShopInformation getTargetPoint() {
        return targetPoint;
    }

    public boolean isEditEnabled() {
        return isEditEnabled;
    }

    public boolean isEditEnabledNotForAdmin() {
        return isEditEnabledNotForAdmin;
    }

    public boolean isEditableBank() {
        return isEditableBank;
    }

    public boolean isEditableHourWindow() {
        return isEditableHourWindow;
    }

    public boolean isOnlyForAdmin() {
        return isOnlyForAdmin;
    }

    public boolean isShippingGroup() {
        return isShippingGroup;
    }

    public void setEditableBank(boolean editableBank) {
        isEditableBank = editableBank;
    }

    /**
     * Replaces the shipping object; the footer keeps the reference passed in, so later changes to
     * that object show through getShipping.
     */
    public void setShipping(OrderShipping shipping) {
        this.shipping = shipping;
    }

    //region ServerResponse
    public static class ServerResponse extends BaseServerResponse<OrderHistoryFooter> {
    }

    //endregion
}
