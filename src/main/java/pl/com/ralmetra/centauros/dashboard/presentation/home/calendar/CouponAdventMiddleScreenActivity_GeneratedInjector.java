/*
 * Declares the hook through which Hilt's component fills the injected members of a
 * CouponAdventMiddleScreenActivity.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar;

public interface CouponAdventMiddleScreenActivity_GeneratedInjector {
  void injectCouponAdventMiddleScreenActivity(CouponAdventMiddleScreenActivity couponAdventMiddleScreenActivity);
}
