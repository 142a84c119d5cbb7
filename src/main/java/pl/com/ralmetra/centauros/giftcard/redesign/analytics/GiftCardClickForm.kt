/*
 * Builds the form-click analytics event, passing its constant event name and a Bundle holding the
 * given name under the key "name".
 */
package pl.com.ralmetra.centauros.giftcard.redesign.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

/**
event - EKP_CLICK_FORM
 */
class GiftCardClickForm(
    val name: String
) : AnalyticsEvent(
    eventName = GiftCardAnalyticsEvents.ekp_click_form,
    eventParams = Bundle().apply {
        putString("name", name)
    }
)
