package pl.com.ralmetra.centauros.dashboard.presentation.main

import android.content.Context
import android.content.Intent

/**
 * Intents that open the dashboard, on the factory functions of DashboardActivityKt.
 */
object DashboardIntentFactory {

    @JvmStatic
    fun createIntent(context: Context): Intent = createDashboardIntent(context)

    /**
     * After a finished take-and-go payment. The dashboard reads nothing of the order from the
     * intent, so it opens as the plain dashboard.
     */
    @JvmStatic
    fun createIntent(context: Context, orderId: Int, onlinePaymentDiscount: Boolean): Intent =
        createDashboardIntent(context)
}
