/*
 * Two analytics events with fixed names and empty Bundles, logged when a lottery bubble is clicked
 * or viewed.
 */
package pl.com.ralmetra.centauros.foamBlow

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

object FoamFirebaseEvents {

    class FoamLotteryBubbleClick : AnalyticsEvent("foam_lottery_bubble_click", Bundle())

    class FoamLotteryBubbleView : AnalyticsEvent("foam_lottery_bubble_view", Bundle())

}
