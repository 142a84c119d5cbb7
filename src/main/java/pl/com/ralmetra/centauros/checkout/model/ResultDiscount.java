/*
 * Outcome of a discount calculation for an order: the total with discounts and the total without
 * them, the OrderDiscounts breakdown, a list of delivery discount messages, an order token and a
 * timestamp. Values are stored and returned exactly as given, and no code here derives one sum
 * from the other. ServerResponse and ListServerResponse wrap a single result or the nested List in
 * the shared response envelope.
 */
package pl.com.ralmetra.centauros.checkout.model;

import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class ResultDiscount {
    /**
     * Unlike the other fields, this name starts with a capital letter; it is read and written only
     * through getSumWithDiscounts and setSumWithDiscounts.
     */
    private double SumWithDiscounts;
    /**
     * The Date object is held and returned by reference, so a caller that changes it also changes
     * the value this object reports.
     */
    private Date dateTimeCMP;
    /**
     * The getter hands out the stored ArrayList itself, so callers can add or remove messages in
     * place; the field can be null until it is set.
     */
    private ArrayList<String> deliveryDiscountInfos;
    private OrderDiscounts orderDiscounts;
    private String orderToken;
    private double sumWithoutDiscounts;

    public Date getDateTimeCMP() {
        return this.dateTimeCMP;
    }

    public ArrayList<String> getDeliveryDiscountInfos() {
        return this.deliveryDiscountInfos;
    }

    public OrderDiscounts getOrderDiscounts() {
        return this.orderDiscounts;
    }

    public String getOrderToken() {
        return this.orderToken;
    }

    public double getSumWithDiscounts() {
        return this.SumWithDiscounts;
    }

    public double getSumWithoutDiscounts() {
        return this.sumWithoutDiscounts;
    }

    public void setDateTimeCMP(Date dateTimeCMP) {
        this.dateTimeCMP = dateTimeCMP;
    }

    public void setDeliveryDiscountInfos(ArrayList<String> deliveryDiscountInfos) {
        this.deliveryDiscountInfos = deliveryDiscountInfos;
    }

    public void setOrderDiscounts(OrderDiscounts orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setSumWithDiscounts(double d) {
        this.SumWithDiscounts = d;
    }

    public void setSumWithoutDiscounts(double sumWithoutDiscounts) {
        this.sumWithoutDiscounts = sumWithoutDiscounts;
    }
    public static class ListServerResponse extends BaseServerResponse<List> {}

    public static class ServerResponse extends BaseServerResponse<ResultDiscount> {}
    public static class List extends ArrayList<ResultDiscount> {}
}
