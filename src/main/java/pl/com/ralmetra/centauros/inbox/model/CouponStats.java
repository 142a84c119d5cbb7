package pl.com.ralmetra.centauros.inbox.model;

import java.io.Serializable;

/**
 * One statistic of the CRM "more info" pager: a title and a value with its unit.
 */
public class CouponStats implements Serializable {
    String title;
    String value;
    String unit;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
