/*
 * Holds a coupon number, a used flag and promotion ids, with no accessors.
 */
package pl.com.ralmetra.centauros.order.model;

import java.util.List;

public class ProductsECoupon {
    String number;
    boolean isUsed;
    String promotionsIdsAll;
    List<String> promotionsIds;
}
