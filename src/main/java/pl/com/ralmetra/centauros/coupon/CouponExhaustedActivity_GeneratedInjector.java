/*
 * Declares one method that injects dependencies into a given CouponExhaustedActivity.
 */
package pl.com.ralmetra.centauros.coupon;

public interface CouponExhaustedActivity_GeneratedInjector {
  void injectCouponExhaustedActivity(CouponExhaustedActivity couponExhaustedActivity);
}
