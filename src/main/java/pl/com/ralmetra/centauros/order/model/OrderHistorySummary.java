/*
 * Holds an order's summary: an e-coupon object and its JSON form, container type and count,
 * delivery and payment names, money sums, weights, promotions in both list and JSON form, and two
 * flags. Every value is read-only through getters. No code here computes or cross-checks the sums,
 * so sumOrder is whatever was stored, not a total of the other fields. The nested ServerResponse
 * binds BaseServerResponse to this type.
 */
package pl.com.ralmetra.centauros.order.model;

import java.util.List;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.checkout.enums.BoxSizeType;
import pl.com.ralmetra.centauros.checkout.model.Promotion;

public class OrderHistorySummary {

    /**
     * The coupon is kept as an object here and as a string in ecouponForProductsJSON; nothing here
     * converts between them.
     */
    ProductsECoupon ecouponForProducts;

    /**
     * Container type and count are held separately; containersCount reads zero when unset.
     */
    BoxSizeType containerType;
    int containersCount;

    boolean isOnlyForAdmin;
    boolean isRossne;

    String nameDeliveryByPackagesOrByOneOption;
    String namePayment;

    /**
     * Money values are doubles, so amounts such as 0.1 are binary approximations; round before
     * display or comparison.
     */
    double sumDeliveryAndPaymentWithDiscounts;
    double sumDeliveryByPackagesOrByOneOption;
    double sumOrder;
    double sumPayment;
    double sumProductsWithDiscounts;
    double sumProductsWithoutDiscouns;
    double productsWeight;
    double weight;

    String ecouponForProductsJSON;

    /**
     * Promotions in JSON form sit beside the parsed list; either may be null independently.
     */
    String promotionsJSON;
    List<Promotion> promotions;


    public BoxSizeType getContainerType() {
        return containerType;
    }

    public int getContainersCount() {
        return containersCount;
    }

    public ProductsECoupon getEcouponForProducts() {
        return ecouponForProducts;
    }

    public String getEcouponForProductsJSON() {
        return ecouponForProductsJSON;
    }

    public String getNameDeliveryByPackagesOrByOneOption() {
        return nameDeliveryByPackagesOrByOneOption;
    }

    public String getNamePayment() {
        return namePayment;
    }

    public double getProductsWeight() {
        return productsWeight;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public String getPromotionsJSON() {
        return promotionsJSON;
    }

    public double getSumDeliveryAndPaymentWithDiscounts() {
        return sumDeliveryAndPaymentWithDiscounts;
    }

    public double getSumDeliveryByPackagesOrByOneOption() {
        return sumDeliveryByPackagesOrByOneOption;
    }

    public double getSumOrder() {
        return sumOrder;
    }

    public double getSumPayment() {
        return sumPayment;
    }

    public double getSumProductsWithDiscounts() {
        return sumProductsWithDiscounts;
    }

    public double getSumProductsWithoutDiscouns() {
        return sumProductsWithoutDiscouns;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isOnlyForAdmin() {
        return isOnlyForAdmin;
    }

    public boolean isRossne() {
        return isRossne;
    }

    /**
     * ServerResponse model for the order summary.
     */
    public static class ServerResponse extends BaseServerResponse<OrderHistorySummary> {
    }


}
