/*
 * Builds the Intents that open DashboardActivity and defines the extra keys those Intents carry.
 * Each factory targets the same activity and sets only the extras for one entry case, such as a
 * card, a scroll target, a story, the NPS flag, the loyalty card dialog or a home action. JvmName
 * keeps the Java facade class named DashboardActivityKt instead of DashboardActivityKtKt.
 */
@file:JvmName("DashboardActivityKt")

package pl.com.ralmetra.centauros.dashboard.presentation.main

import android.content.Context
import android.content.Intent
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction

private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
private const val TAG_DASHBOARD_SHOP = "DashboardFragment.Shop"
private const val TAG_DASHBOARD_LIST = "DashboardFragment.List"

const val LOGIN_REQUIRED = "DashboardActivity.loginRequired"
const val CARD_ID = "DashboardActivity.cardId"
const val NPS = "DashboardActivity.NPS"
const val SCROLL_CARD_ID = "DashboardActivity.SCROLL_CARD_ID"
const val SCROLL_AGGREGATE_ID = "DashboardActivity.SCROLL_AGGREGATE_ID"
const val STORY_GROUP_ID = "DashboardActivity.STORY_GROUP_ID"
const val STORY_PAGE_ID = "DashboardActivity.STORY_PAGE_ID"
private const val NOTIFICATION_DATA = "DashboardActivity.NOTIFICATION_DATA"
const val SHOW_LOYALTY_CARD_DIALOG = "SHOW_LOYALTY_CARD_DIALOG"
const val DASHBOARD_ACTION_TO_OPEN = "DASHBOARD_ACTION_TO_OPEN"
const val DASHBOARD_CARD_ID = "DASHBOARD_CARD_ID"
const val APPLA_MODULE = "APPLA_MODULE"
const val ANALYTICS_TITLE = "ANALYTICS_TITLE"

/**
 * A plain launch with no extras, so none of the keys above are present.
 */
fun createDashboardIntent(context: Context): Intent {
    return Intent(context, DashboardActivity::class.java)
}

fun createDashboardOpenNps(context: Context): Intent {
    val intent = Intent(context, DashboardActivity::class.java)
    intent.putExtra(NPS, true)
    return intent
}

/**
 * loginRequired is always written, false by default, so the extra is present whenever a card id
 * is.
 */
fun createDashboardOpenCard(context: Context, cardId: String, loginRequired: Boolean = false): Intent {
    val intent = Intent(context, DashboardActivity::class.java)
    intent.putExtra(CARD_ID, cardId)
    intent.putExtra(LOGIN_REQUIRED, loginRequired)
    return intent
}

/**
 * aggregateCardId may be null; putExtra then stores the key with a null value rather than leaving
 * it out.
 */
fun createDashboardScrollToCard(context: Context, cardId: String, aggregateCardId: String?): Intent {
    val intent = Intent(context, DashboardActivity::class.java)
    intent.putExtra(SCROLL_CARD_ID, cardId)
    intent.putExtra(SCROLL_AGGREGATE_ID, aggregateCardId)
    return intent
}

/**
 * storyPageId behaves the same way, so a null page still puts its key next to the required group
 * id.
 */
fun createDashboardOpenStory(context: Context, storyGroupId: String, storyPageId: String?): Intent {
    val intent = Intent(context, DashboardActivity::class.java)
    intent.putExtra(STORY_GROUP_ID, storyGroupId)
    intent.putExtra(STORY_PAGE_ID, storyPageId)
    return intent
}

fun createDashboardOpenLoyaltyCard(context: Context): Intent {
    val intent = Intent(context, DashboardActivity::class.java)
    intent.putExtra(SHOW_LOYALTY_CARD_DIALOG, true)
    return intent
}

/**
 * putExtra only compiles here if DashboardHomeAction is Parcelable or Serializable, and the
 * receiving side must read it back with the matching getter.
 */
fun createDashboardOpenAction(context: Context, dashboardAction: DashboardHomeAction): Intent{
    val intent = Intent(context, DashboardActivity::class.java)
    intent.putExtra(DASHBOARD_ACTION_TO_OPEN, dashboardAction)
    return intent
}
