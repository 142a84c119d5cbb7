/*
 * Hilt entry point for injecting a BannerView's fields.
 */
package pl.com.ralmetra.centauros.banners;

public interface BannerView_GeneratedInjector {
  void injectBannerView(BannerView bannerView);
}
