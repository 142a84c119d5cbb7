/*
 * Holds a loyalty points count together with a date and its preformatted text, all readable only
 * through getters.
 */
package pl.com.ralmetra.centauros.inbox.model;

import java.util.Date;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class LoyaltyPointsInfo {
    int loyaltyPoints;
    Date date;
    String dateFormatted;

    /**
     * Fixes the base response's type parameter to this class.
     */
    public static class ServerResponse extends BaseServerResponse<LoyaltyPointsInfo> {
    }

    public int getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public Date getDate() {
        return date;
    }

    public String getDateFormatted() {
        return dateFormatted;
    }
}
