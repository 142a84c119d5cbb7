package pl.com.ralmetra.centauros.giftcard.redesign.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

/**
event - EKP_CLICK_FORM
 */
class GiftCardClickForm(
    val name: String
) : AnalyticsEvent(
    name = GiftCardAnalyticsEvents.ekp_click_form,
    params = Bundle().apply {
        /**
         * The bundle key "name" is fixed; changing it changes the reported parameter.
         */
        putString("name", name)
    }
)
