/*
 * Holds one refund's status, description, price and dates; it has no accessors.
 */
package pl.com.ralmetra.centauros.order.model;

public class OrderHistoryRefund {

    String status;
    String statusName;
    String description;
    double refundPrice;
    String dateAdd;
    String dateEnd;

}
