/*
 * Holds a coupon number, segment id, used flag and promotion ids in package-private fields with no
 * accessors.
 */
package pl.com.ralmetra.centauros.checkout.model;

import java.util.List;

public class DeliveryECoupon {
    String number;
    int SegmentId;
    boolean isUsed;
    String promotionsIdsAll;
    List<String> promotionsIds;
}
