/*
 * Declares one method that injects dependencies into a given RenovationCouponActivity.
 */
package pl.com.ralmetra.centauros.couponRenovation;

public interface RenovationCouponActivity_GeneratedInjector {
  void injectRenovationCouponActivity(RenovationCouponActivity renovationCouponActivity);
}
