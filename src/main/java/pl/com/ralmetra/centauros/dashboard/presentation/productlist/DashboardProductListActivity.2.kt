package pl.com.ralmetra.centauros.dashboard.presentation.productlist

import android.content.Context
import android.content.Intent

/**
 * runningOut follows a defaulted parameter, so a caller that omits fixShowAddToList must pass
 * runningOut and dashboardCardId by name.
 */
fun createProductListDetailsIntent(
    context: Context,
    cardId: String,
    fixShowAddToList: Boolean = false,
    runningOut: Boolean,
    dashboardCardId: String?
): Intent = Intent(context, DashboardProductListActivity::class.java)
    .putExtra(EXTRA_CARD_ID, cardId)
    .putExtra(EXTRA_FIX_SHOW_EXTRA_LIST, fixShowAddToList)
    .putExtra(EXTRA_RUNNING_OUT, runningOut)
    .putExtra("DASHBOARD_CARD_ID", dashboardCardId)

private const val EXTRA_CARD_ID = "DashboardImageWithListActivity.cardId"
private const val EXTRA_FIX_SHOW_EXTRA_LIST = "DashboardImageWithListActivity.FIX_SHOW_EXTRA_LIST"
private const val EXTRA_RUNNING_OUT = "DashboardImageWithListActivity.EXTRA_RUNNING_OUT"
