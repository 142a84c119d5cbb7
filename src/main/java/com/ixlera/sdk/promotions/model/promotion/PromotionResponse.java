/*
 * Wraps a response's list of promotions, kept in a field named data.
 */
package com.ixlera.sdk.promotions.model.promotion;

import java.util.List;

public class PromotionResponse {

    private List<Promotion> data;

    public List<Promotion> getPromotions() {
        return data;
    }
}
