/*
 * Order summary view types, each with an integer id that Gson also uses as its string form.
 */
package pl.com.ralmetra.centauros.checkout.enums;

import com.google.gson.annotations.SerializedName;

public enum OrderSummaryViewType {
    @SerializedName("0")
    CART_ITEM(0),
    @SerializedName("1")
    ORDER_INFO(1),
    @SerializedName("2")
    OPENING_HOURS(2),
    @SerializedName("3")
    PRICE(3),
    @SerializedName("4")
    SWITCH(4),
    @SerializedName("5")
    PAYU_AGREEMENT(5);

    private int id;
    OrderSummaryViewType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Scans values() for a matching id: 3 gives PRICE, while an unknown id such as 6 returns null.
     */
    public static OrderSummaryViewType getByViewType(int viewType) {
        for(OrderSummaryViewType orderSummaryViewType : OrderSummaryViewType.values()) {
            if(orderSummaryViewType.getId() == viewType) {
                return orderSummaryViewType;
            }
        }

        return null;
    }
}
