/*
 * Declares the hook through which Hilt's component fills the injected members of a
 * CouponMiddleScreenActivity.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar;

public interface CouponMiddleScreenActivity_GeneratedInjector {
  void injectCouponMiddleScreenActivity(CouponMiddleScreenActivity couponMiddleScreenActivity);
}
