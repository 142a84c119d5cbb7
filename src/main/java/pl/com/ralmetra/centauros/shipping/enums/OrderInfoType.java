/*
 * Kinds of order information: delivery, address, VAT and payment method.
 */
package pl.com.ralmetra.centauros.shipping.enums;

public enum  OrderInfoType {

    DELIVERY, ADDRESS, VAT, PAYMENT_METHOD

}
