/*
 * Kinds of banner, each tied to a numeric page id; the ids are not contiguous and do not follow
 * declaration order.
 */
package pl.com.ralmetra.centauros.banners.enums

enum class BannerType(val pageId: Int) {
    APP_SPLASH(8),
    APP_MENU(1),
    APP_NOWOSC(3),
    APP_PROMO(2),
    APP_CRM(13),
    APP_CATEGORY(14),
    APP_CRM_REGISTER(15),
    APP_CRM2(16),
    APP_SEASON_ACTION(17),
    APP_INBOX_TOP(18),
    APP_INBOX2_CRM2(19),
    APP_MAIN_PAGE(20),
    APP_MAIN_VIDEO_PAGE(21),
    APP_PREMIERE_TOP(22),
    APP_OPINION_MARKETING(23),
    APP_INBOX2_ROSSNE(24),
    CATEGORY_BANNER(27)
}
