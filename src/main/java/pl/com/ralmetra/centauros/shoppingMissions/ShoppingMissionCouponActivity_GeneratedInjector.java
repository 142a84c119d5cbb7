/*
 * Declares the single method through which Hilt injects the fields of a
 * ShoppingMissionCouponActivity.
 */
package pl.com.ralmetra.centauros.shoppingMissions;

public interface ShoppingMissionCouponActivity_GeneratedInjector {
  void injectShoppingMissionCouponActivity(ShoppingMissionCouponActivity shoppingMissionCouponActivity);
}
