package pl.com.ralmetra.centauros.banners.model;

/**
 * Banner text block. BannerView shows the title and renders subTitle as HTML.
 */
public class Content {

	String title, subTitle, shortDescription;

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getShortDescription() {
		return shortDescription;
	}
}
