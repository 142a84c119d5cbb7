/*
 * Holds one campaign's name, id and recommended item ids, parsed from the recommendations answer.
 * The fields are filled only by JSON parsing, so a field missing from the answer stays null.
 */
package com.ixlera.sdk.content.model.recommendation;

import java.util.List;

/**
 * The recommended items of one campaign.
 */
public class RecommendationResponse {

    private String name;
    private String campaignId;
    private List<Recommendation> recommendations;

    public String getName() {
        return name;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }

    public static class Recommendation {

        private String itemId;

        public String getItemId() {
            return itemId;
        }
    }
}
