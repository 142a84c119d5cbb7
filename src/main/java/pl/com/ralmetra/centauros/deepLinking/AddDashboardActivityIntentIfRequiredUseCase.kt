package pl.com.ralmetra.centauros.deepLinking

import android.content.Intent
import javax.inject.Inject

class AddDashboardActivityIntentIfRequiredUseCase @Inject constructor() {

    /**
     * Appends to intents in place and returns nothing; where the dashboard lands in the list
     * depends on what the caller added earlier.
     */
    operator fun invoke(
        intents: MutableList<Intent>,
        showDashoard: Boolean,
        parsedDeepLink: DeepLinkResult,
        dashboardIntent: Intent
    ) {
        // The dashboard is only prepended when the deep link does not already point at it
        val shouldShowDashboard = parsedDeepLink.deepLinkMode == DeepLinkMode.REDIRECTION
            && !(parsedDeepLink.intent?.component == dashboardIntent.component
            && parsedDeepLink.intent?.data == dashboardIntent.data)

        // Both the caller's flag and the redirection check must hold; ACTION links never add it.
        if (showDashoard && shouldShowDashboard) {
            intents.add(dashboardIntent)
        }
    }
}
