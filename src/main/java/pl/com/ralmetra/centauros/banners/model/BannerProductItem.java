/*
 * Mutable holder pairing a Product with a MobileBanner; both may be null, and toString prints
 * both.
 */
package pl.com.ralmetra.centauros.banners.model;

import pl.com.ralmetra.centauros.product.model.Product;

public class BannerProductItem {
	private Product product;
	private MobileBanner banner;

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public MobileBanner getBanner() {
		return banner;
	}

	public void setBanner(MobileBanner banner) {
		this.banner = banner;
	}

	@Override
	public String toString() {
		return "BannerProductItem{" +
				"product=" + product +
				", banner=" + banner +
				'}';
	}
}
