/*
 * Holds one past order's details (bank, creation date, id, order and sending prices, status text
 * and colour, photo book link, type) and exposes them only through getters. Identity rests on the
 * order id alone, and the nested List and ListServerResponse classes let a server reply carry a
 * list of these entries.
 */
package pl.com.ralmetra.centauros.orderList.model;

import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class OrderHistory {

    private String bankName;
    private Date createdOn;
    private int orderID;
    private double orderPrice;
    private double sendingPrice;
    private String status;
    private String statusFontColor;
    private String urlToFotoBook;
    private int orderType;

    /**
     * Two entries with the same orderID are equal even if their other fields differ: order 42 with
     * status changed still equals order 42.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        OrderHistory that = (OrderHistory) obj;
        return orderID == that.orderID;
    }

    /**
     * Returning orderID directly keeps the hash consistent with equals.
     */
    @Override
    public int hashCode() {
        return orderID;
    }

    public String getBankName() {
        return bankName;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public int getOrderID() {
        return orderID;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public double getSendingPrice() {
        return sendingPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusFontColor() {
        return statusFontColor;
    }

    public String getUrlToFotoBook() {
        return urlToFotoBook;
    }


    /**
     * A concrete subclass gives ArrayList<OrderHistory> a plain class name that
     * BaseServerResponse<List> can use as its type argument.
     */
    public static class List extends ArrayList<OrderHistory> {
    }

    public static class ListServerResponse extends BaseServerResponse<List> {
    }
}
