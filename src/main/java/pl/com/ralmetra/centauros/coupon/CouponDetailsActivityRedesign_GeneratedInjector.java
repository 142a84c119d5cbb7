/*
 * Declares one method that injects dependencies into a given CouponDetailsActivityRedesign.
 */
package pl.com.ralmetra.centauros.coupon;

public interface CouponDetailsActivityRedesign_GeneratedInjector {
  void injectCouponDetailsActivityRedesign(CouponDetailsActivityRedesign couponDetailsActivityRedesign);
}
