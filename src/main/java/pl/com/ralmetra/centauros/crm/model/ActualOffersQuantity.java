/*
 * Holds a campaign id and its offer quantity behind getters, and the inner ServerResponse wraps it
 * in the shared base response type.
 */
package pl.com.ralmetra.centauros.crm.model;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class ActualOffersQuantity {

    int campaignId;
    int quantity;

    public int getCampaignId() {
        return campaignId;
    }

    public int getQuantity() {
        return quantity;
    }

    public class ServerResponse extends BaseServerResponse<ActualOffersQuantity> {}
}
