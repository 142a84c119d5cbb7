/*
 * Serializable holder of a promotion list, a DeliveryECoupon, a ProductsECoupon and a RossneCard.
 * Only the promotion list has a getter and setter.
 */
package pl.com.ralmetra.centauros.checkout.model;

import java.io.Serializable;

import pl.com.ralmetra.centauros.order.model.ProductsECoupon;

public class OrderDiscounts implements Serializable {


    private Promotion.List promotions;
    DeliveryECoupon ecouponForDelivery;
    ProductsECoupon ecouponForProducts;
    RossneCard rossne;

    public Promotion.List getPromotions() {
        return promotions;
    }

    public void setPromotions(Promotion.List promotions) {
        this.promotions = promotions;
    }
}
