/*
 * Declares the single method through which Hilt injects the fields of a
 * ShoppingMissionDetailsActivity.
 */
package pl.com.ralmetra.centauros.shoppingMissions;

public interface ShoppingMissionDetailsActivity_GeneratedInjector {
  void injectShoppingMissionDetailsActivity(ShoppingMissionDetailsActivity shoppingMissionDetailsActivity);
}
