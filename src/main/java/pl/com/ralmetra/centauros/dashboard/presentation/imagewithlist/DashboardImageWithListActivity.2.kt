package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist

import android.content.Context
import android.content.Intent

private const val EXTRA_CARD_ID = "DashboardImageWithListActivity.cardId"
private const val EXTRA_IMAGE_URL = "DashboardImageWithListActivity.imageUrl"

/**
 * Card id and dashboard card id go under two separate extras; the reader must use these exact
 * keys.
 */
fun createDashboardImageWithListIntent(
    context: Context, id: String, dashboardCardId: String
): Intent {
    val intent = Intent(context, DashboardImageWithListActivity::class.java)
    intent.putExtra(EXTRA_CARD_ID, id)
    intent.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
    return intent
}
