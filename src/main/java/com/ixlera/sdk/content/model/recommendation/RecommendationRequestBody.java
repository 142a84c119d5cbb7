package com.ixlera.sdk.content.model.recommendation;

import java.util.ArrayList;

/**
 * Asks for recommendations, optionally for the given items.
 */
public class RecommendationRequestBody {

    public String clientUuid;
    private ArrayList<String> itemsIds;

    public ArrayList<String> getItemsIds() {
        return itemsIds;
    }

    public void setItemsIds(ArrayList<String> itemsIds) {
        this.itemsIds = itemsIds;
    }
}
