package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import java.util.Date;

/**
 * Row of the `variants` table: the variant of a campaign shown to a client, until it expires.
 */
public class VariantContainer {

    private final String campaignHash;
    private final String clientUuid;
    private final String variantId;
    private final Date expiration;

    public VariantContainer(String campaignHash, String clientUuid, String variantId, Date expiration) {
        this.campaignHash = campaignHash;
        this.clientUuid = clientUuid;
        this.variantId = variantId;
        this.expiration = expiration;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public String getVariantId() {
        return variantId;
    }

    public Date getExpiration() {
        return expiration;
    }
}
