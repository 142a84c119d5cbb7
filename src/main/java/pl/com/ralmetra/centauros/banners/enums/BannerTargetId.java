/*
 * Maps the integer page ids that banners target to named constants, with a reverse lookup from int
 * to constant.
 */
package pl.com.ralmetra.centauros.banners.enums;

public enum BannerTargetId {
	APP_SPLASH(8),
	APP_MENU(1),
	APP_NOWOSC(3),
	APP_PROMO(2),
	APP_ROSSNE(5),
	APP_CONTENT(6),
	APP_URL2(11),
	APP_URL(10),
	APP_CRM(13),
	APP_CATEGORY(14),
	APP_CMP(15),
	APP_PRODUCT(16),
	APP_SEASONAL(17),
	APP_PRODUCTS_LINK(18),
	APP_SEARCH(19),
    APP_PROMOTION_BLATTER(21),
	APP_LANDING_PAGE(23),
	APP_ONLY_IN_RALMETRA(180),
	APP_PRODUCT_ROSSNE(190),
	APP_PROMO_ROSSNE(200),
	APP_SPECIAL_PRODUCT(210);

	/**
	 * The ids are all distinct, so each int maps to at most one constant.
	 */
	private final int pageTd;


	BannerTargetId(int pageTd) {
		this.pageTd = pageTd;
	}

	public int getPageTd() {
		return pageTd;
	}


	/**
	 * This is a linear scan over values(); declaration order does not matter while ids stay
	 * unique. For example, 21 gives APP_PROMOTION_BLATTER, while 4 or 0 give null, so callers must
	 * handle null. It overloads the built-in valueOf(String).
	 */
	public static BannerTargetId valueOf(int targetPageId) {
		for (BannerTargetId targetPage : BannerTargetId.values()) {
			if (targetPage.getPageTd() == targetPageId) return targetPage;
		}
		return null;
	}
}
