/*
 * Maps the numeric activity id from a push payload to the screen or action the push targets.
 */
package pl.com.ralmetra.centauros.push

enum class PushTarget(val activityId: Int) {
    UNSUPPORTED(-999),
    UNDEFINED_2(-1),
    UNDEFINED(0),
    PROMOTION(1),
    ECOUPON(5),
    LINK(9),
    SINGLE_PRODUCT(11),
    CLUB_RALMETRA(12),
    CONTENT(13),
    CATALOG(14),
    ROSSNE(15),
    CARD(16),
    SHOPPING_LIST(17),
    SHARE_CLUB_RALMETRA(19),
    INVITATIONS(20),
    SHARE_ROSSNE(21),
    PROFILE(22),
    SEARCH(23),
    SEASONAL(24),
    PRODUCTS_LINK(25),
    CATALOG_PREMIERE(27),
    SATISFACTION(28),
    LIST_PLUS(29),
    LIST_PLUS_IN_SHOP(32),
    ROSSNE_REWARD(33),
    RALMETRA_GO_FINISH_PAYMENT(34),
    CSR(35),
    LOTTERY(36),
    GIFT_CARD(38),
    COUPONS(39),
    COUPON(40),
    RUNNING_OUT(41),
    RALMETRA_GO_HISTORY(42),
    BASKET(43),
    NPS(44),
    SETTINGS(45),
    SHOW_DASHBOARD_CARD(46),
    RGO_CSI(47),
    PRODUCT_AVAILABLE(48),
    ECOM_CSI(49)
    ;

    companion object {
        /**
         * Searches all entries linearly; an id with no entry, such as 2 or 30, returns UNSUPPORTED
         * rather than null, while 28 returns SATISFACTION.
         */
        fun mapActivityId(activityId: Int) = values()
            .firstOrNull { it.activityId == activityId }
            ?: UNSUPPORTED
    }
}
