/*
 * Declares the single method a component implements to fill a BannerFullScreenActivity's injected
 * fields.
 */
package pl.com.ralmetra.centauros.bannerFullScreen;

public interface BannerFullScreenActivity_GeneratedInjector {
  void injectBannerFullScreenActivity(BannerFullScreenActivity bannerFullScreenActivity);
}
