package pl.com.ralmetra.centauros.dashboard.presentation.card

import android.content.Context
import android.content.Intent

fun createUserCardDetailsIntent(
    context: Context,
    dashboardCardId: String? = null,
    showNavigationBar: Boolean = true
): Intent = Intent(context, UserCardDetailsActivity::class.java).also {
    // These keys must match the ones UserCardDetailsActivity reads. A null card id is still stored
    // as an extra.
    it.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
    it.putExtra("showNavigationBar", showNavigationBar)
}
