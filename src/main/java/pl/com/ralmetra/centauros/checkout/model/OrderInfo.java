/*
 * Holds a titled message with content, a GroupType, an OrderInfoType and an error flag. These can
 * be set through the setters or the three-argument constructor.
 */
package pl.com.ralmetra.centauros.checkout.model;

import pl.com.ralmetra.centauros.checkout.forms.model.GroupType;
import pl.com.ralmetra.centauros.shipping.enums.OrderInfoType;

public class OrderInfo {
    private GroupType groupType;
    /**
     * Defaults to false, and neither constructor sets it, so only setError marks an entry as an
     * error.
     */
    private boolean error = false;
    private String title;

    public String getContent() {
        return content;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public OrderInfoType getOrderInfoType() {
        return orderInfoType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isError() {
        return error;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public void setOrderInfoType(OrderInfoType orderInfoType) {
        this.orderInfoType = orderInfoType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String content;
    private OrderInfoType orderInfoType;

    /**
     * This package-private no-arg constructor leaves every field except error null. Outside the
     * package only the three-argument constructor is available, and it leaves groupType null.
     */
    OrderInfo() {}

    public OrderInfo(String title, String content, OrderInfoType orderInfoType) {
        this.title = title;
        this.content = content;
        this.orderInfoType = orderInfoType;
    }
}
