package com.ixlera.sdk.promotions.model.promotion;

/**
 * Which page of promotions to ask for; by default the first 100.
 */
public class PromotionsApiQuery {

    public int limit = 100;
    public int page = 1;
}
