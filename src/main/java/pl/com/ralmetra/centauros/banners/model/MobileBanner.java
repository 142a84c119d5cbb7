/*
 * Serializable banner record with image and target URLs, a product id, page and type ids and
 * optional Content. Nested ServerResponse and ListServerResponse types wrap one banner or a list
 * of them for server replies.
 */
package pl.com.ralmetra.centauros.banners.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.basic.utils.ImageUtils;

public class MobileBanner implements Serializable {
	/**
	 * Id banner
	 */
	private int bannerId;
	/**
	 * Stored raw; the getter always passes it through ImageUtils.fixUrl, but toString prints the
	 * raw value.
	 */
	private String backgroundPhotoUrl;

	private String backgroundTargetUrl;
	/**
	 * For type-2 banners, BannerView reads this as a YouTube URL rather than a product id.
	 */
	private String productId;
	/**
	 * BannerTargetId.valueOf(int) can turn an int like this into a constant, giving null for ids
	 * it does not list.
	 */
	private int targetPageId;
	/**
	 * This is the only field besides title that can change after construction.
	 */
	private int showAfter;

	/**
	 * Typ bannera; 2 oznacza wideo z YouTube
	 */
	private int bannerTypeId;
	private String targetContentIds;

	private String title;

	/**
	 * When null, BannerView hides the title, subtitle and button.
	 */
	Content content;
	public MobileBanner() {
	}





	public MobileBanner(int bannerId, String backgroundPhotoUrl, String backgroundTargetUrl, String productId, int targetPageId, int showAfter, int bannerTypeId, String targetContentIds, String title,Content content) {
		this.bannerId = bannerId;
		this.backgroundPhotoUrl = backgroundPhotoUrl;
		this.backgroundTargetUrl = backgroundTargetUrl;
		this.productId = productId;
		this.targetPageId = targetPageId;
		this.showAfter = showAfter;
		this.bannerTypeId = bannerTypeId;
		this.targetContentIds = targetContentIds;
		this.title = title;
		this.content = content;
	}

	public int getBannerId() {
		return bannerId;
	}

	/**
	 * fixUrl runs again on every call; BannerView calls this up to four times per banner.
	 */
	public String getBackgroundPhotoUrl() {
		return ImageUtils.fixUrl(backgroundPhotoUrl);
	}

	public String getBackgroundTargetUrl() {
		return backgroundTargetUrl;
	}

	public String getProductId() {
		return productId;
	}

	public int getTargetPageId() {
		return targetPageId;
	}

	public int getShowAfter() {
		return showAfter;
	}

	public String getTargetContentIds() {
		return targetContentIds;
	}

	public void setShowAfter(int showAfter) {
		this.showAfter = showAfter;
	}


	public Content getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	public int getBannerTypeId() {
		return bannerTypeId;
	}

	/**
	 * bannerTypeId and content are left out of this text.
	 */
	@Override
	public String toString() {
		return "MobileBanner{" +
				"bannerId=" + bannerId +
				", backgroundPhotoUrl='" + backgroundPhotoUrl + '\'' +
				", backgroundTargetUrl='" + backgroundTargetUrl + '\'' +
				", productId=" + productId +
				", targetPageId=" + targetPageId +
				", showAfter=" + showAfter +
				", targetContentIds='" + targetContentIds + '\'' +
				", title = " + title+
				'}';
	}

	/**
	 * server reponse dla jednego baneru
	 */
	public static class ServerResponse extends BaseServerResponse<MobileBanner> {
	}

	/**
	 * server reponse dla listy bannerow
	 */
	public static class ListServerResponse extends BaseServerResponse<List> {
	}

	/**
	 * A named subclass fixes the element type to MobileBanner in its class signature, so
	 * ListServerResponse can use it as a plain type argument. Inside MobileBanner, the name List
	 * refers to this class, not java.util.List.
	 */
	public static class List extends ArrayList<MobileBanner> {
	}
}
