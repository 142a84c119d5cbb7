/*
 * Builds a call that fetches one page of the current client's promotions; init must run before
 * getPromotions, which appends to the path set there.
 */
package com.ixlera.sdk.promotions;

import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.net.ApiClient;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionsApiQuery;

/**
 * The client's promotions.
 */
public class Promotions {

    private static String promotionsPath;

    public static void init() {
        promotionsPath = "/v4/promotions/client/";
    }

    public static IDataApiCall<PromotionResponse> getPromotions(PromotionsApiQuery query) {
        // With the default query and a client uuid abc, this yields
        // /v4/promotions/client/abc?limit=100&page=1.
        String path = promotionsPath + Client.getUuid() + "?limit=" + query.limit + "&page=" + query.page;
        return new BasicDataApiCall<>(ApiClient.<PromotionResponse>get(path, PromotionResponse.class));
    }
}
