/*
 * Holds one stored definition row: each field is final, set once by the constructor and only read
 * back through the getters.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

import java.util.Date;

/**
 * Row of the `definitions` table: a client's in-app definition of a campaign, until it expires.
 */
public class InAppStorageDefinition {

    private final String campaignHash;
    private final String uuid;
    /**
     * The getter returns this same Date object, so a caller who changes it also changes this row's
     * expiry.
     */
    private final Date expiration;
    private final InAppDefinition inAppDefinition;

    public InAppStorageDefinition(String campaignHash, String uuid, Date expiration, InAppDefinition inAppDefinition) {
        this.campaignHash = campaignHash;
        this.uuid = uuid;
        this.expiration = expiration;
        this.inAppDefinition = inAppDefinition;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getUuid() {
        return uuid;
    }

    public Date getExpiration() {
        return expiration;
    }

    public InAppDefinition getInAppDefinition() {
        return inAppDefinition;
    }
}
