/*
 * Describes one row of the order history list. An ItemType fixed at construction tags the row. The
 * remaining values (title, message, cart item, fields to fill, target point, pickup token, footer
 * and an edit flag) start null, zero or false and are filled through setters. Nothing here ties a
 * given ItemType to particular values.
 */
package pl.com.ralmetra.centauros.order.model;

import pl.com.ralmetra.centauros.checkout.model.CartItemDetails;
import pl.com.ralmetra.centauros.delivery.model.ShopInformation;
import pl.com.ralmetra.centauros.shipping.model.FieldToFill;

/**
 * Model represents any item used in History Order.
 */
public class OrderHistoryAdapterModel {

    /**
     * Public as well as exposed through a getter and setter, so code can assign it directly
     * without calling setOrderHistoryFooter.
     */
    public OrderHistoryFooter orderHistoryFooter;
    /**
     * Package-private and not final, and it has no setter, so code outside this package sets it
     * only through the constructor.
     */
    ItemType itemType;
    private String title;
    private String message;
    private CartItemDetails cartItemDetail;
    private FieldToFill.List fieldToFill;
    private ShopInformation targetPoint;
    /**
     * Zero until setPickupToken is called; zero cannot be told apart from an explicit zero token.
     */
    private int pickupToken;
    private boolean showEdit;

    public OrderHistoryAdapterModel(ItemType itemType) {
        this.itemType = itemType;
    }

    public CartItemDetails getCartItemDetail() {
        return cartItemDetail;
    }

    public FieldToFill.List getFieldToFill() {
        return fieldToFill;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public String getMessage() {
        return message;
    }

    public OrderHistoryFooter getOrderHistoryFooter() {
        return orderHistoryFooter;
    }

    public int getPickupToken() {
        return pickupToken;
    }

    public ShopInformation getTargetPoint() {
        return targetPoint;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setCartItemDetail(CartItemDetails cartItemDetail) {
        this.cartItemDetail = cartItemDetail;
    }

    public void setFieldToFill(FieldToFill.List fieldToFill) {
        this.fieldToFill = fieldToFill;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderHistoryFooter(OrderHistoryFooter orderHistoryFooter) {
        this.orderHistoryFooter = orderHistoryFooter;
    }

    public void setPickupToken(int pickupToken) {
        this.pickupToken = pickupToken;
    }

    public void setTargetPoint(ShopInformation targetPoint) {
        this.targetPoint = targetPoint;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Setter for the flag that isShowEdit reads; it is named showEdit rather than setShowEdit, so
     * callers must use that name.
     */
    public void showEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    /**
     * Each constant carries a fixed id that differs from its ordinal: OPEN_HOURS has ordinal 1 but
     * getId returns 7. Code matching ids should therefore use getId rather than ordinal().
     */
    public enum ItemType {
        PRODUCT(2),
        OPEN_HOURS(7),
        PRODUCT_FOR_PICKUP(12),
        PRODUCT_RECEIVED(13);

        private int id;

        ItemType(int i) {
            this.id = i;
        }

        public int getId() {
            return this.id;
        }
    }
}
