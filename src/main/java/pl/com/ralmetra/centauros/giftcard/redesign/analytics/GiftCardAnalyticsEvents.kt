/*
 * Holds compile-time analytics event names; each gift card event class passes one as its
 * eventName.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.analytics

/**
Przechowuje nazwy eventów w Analytics
 */
class GiftCardAnalyticsEvents {

    companion object {
        const val ekp_click_form = "ekp_click_form"
        const val ekp_save_order = "ekp_save_order"
        const val ekp_history_order = "ekp_history_order"
    }
}
