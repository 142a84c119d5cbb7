/*
 * One row of an order-summary list. A row carries a payload, which is cart item details, order
 * info, price info, shop information or a VAT switch, together with an OrderSummaryViewType that
 * tells which kind of row it is. Each payload setter also takes a view type and overwrites the
 * stored one, so the type matches whichever of those setters ran last. Payloads set earlier are
 * not cleared, so calling two of them leaves both payloads stored under the second type.
 */
package pl.com.ralmetra.centauros.checkout.model;

import pl.com.ralmetra.centauros.checkout.enums.OrderSummaryViewType;
import pl.com.ralmetra.centauros.delivery.model.ShopInformation;

public class OrderSummaryAdapterModel {
    private CartItemDetails cartItemDetails;
    private OrderInfo orderInfo;
    private OrderSummaryPriceInfo orderSummaryPriceInfo;
    private OrderSummaryViewType orderSummaryViewType;
    private ShopInformation shopInformation;
    private VatSwitch vatSwitch;

    public CartItemDetails getCartItemDetails() {
        return this.cartItemDetails;
    }

    public OrderInfo getOrderInfo() {
        return this.orderInfo;
    }

    public OrderSummaryPriceInfo getOrderSummaryPriceInfo() {
        return this.orderSummaryPriceInfo;
    }

    public OrderSummaryViewType getOrderSummaryViewType() {
        return this.orderSummaryViewType;
    }

    public ShopInformation getShopInformation() {
        return this.shopInformation;
    }

    public VatSwitch getVatSwitch() {
        return this.vatSwitch;
    }

    public void setCartItemDetails(CartItemDetails cartItemDetails, OrderSummaryViewType orderSummaryViewType) {
        this.cartItemDetails = cartItemDetails;
        this.orderSummaryViewType = orderSummaryViewType;
    }

    public void setOrderInfo(OrderInfo orderInfo, OrderSummaryViewType orderSummaryViewType) {
        this.orderInfo = orderInfo;
        this.orderSummaryViewType = orderSummaryViewType;
    }

    public void setOrderSummaryPriceInfo(OrderSummaryPriceInfo orderSummaryPriceInfo, OrderSummaryViewType orderSummaryViewType) {
        this.orderSummaryPriceInfo = orderSummaryPriceInfo;
        this.orderSummaryViewType = orderSummaryViewType;
    }

    /**
     * Changes only the type and leaves any stored payload in place, so afterwards the type can
     * disagree with the payload the row holds.
     */
    public void setOrderSummaryViewType(OrderSummaryViewType orderSummaryViewType) {
        this.orderSummaryViewType = orderSummaryViewType;
    }

    public void setShopInformation(ShopInformation shopInformation, OrderSummaryViewType orderSummaryViewType) {
        this.shopInformation = shopInformation;
        this.orderSummaryViewType = orderSummaryViewType;
    }

    public void setVatSwitch(VatSwitch vatSwitch, OrderSummaryViewType orderSummaryViewType) {
        this.vatSwitch = vatSwitch;
        this.orderSummaryViewType = orderSummaryViewType;
    }
    /**
     * An ArrayList of rows under its own name, so the list type can be referred to as
     * OrderSummaryAdapterModel.List.
     */
    public static class List extends java.util.ArrayList<OrderSummaryAdapterModel> {}
}
