/*
 * Declares one method that injects dependencies into a given CouponsActivityRedesign.
 */
package pl.com.ralmetra.centauros.coupon;

public interface CouponsActivityRedesign_GeneratedInjector {
  void injectCouponsActivityRedesign(CouponsActivityRedesign couponsActivityRedesign);
}
