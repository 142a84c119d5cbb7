/*
 * Declares one method that injects dependencies into a given FestivalOccasionActivity.
 */
package pl.com.ralmetra.centauros.coupon.festivalCoupon;

public interface FestivalOccasionActivity_GeneratedInjector {
  void injectFestivalOccasionActivity(FestivalOccasionActivity festivalOccasionActivity);
}
