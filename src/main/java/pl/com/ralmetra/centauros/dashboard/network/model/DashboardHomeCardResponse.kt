/*
 * Holds one dashboard home card as Gson reads it from a JSON response: its texts, colours, sizes,
 * layout and action codes, countdown timer settings, redirect lists and linked cards. The nested
 * action comes from the JSON key "cardDetails", and the other fields carry no name annotation.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement

/**
 * Colours stay as nullable strings and the layout, action, counter and pinterest types stay as raw
 * Int codes, so turning them into domain values is left to the code that reads this object.
 */
data class DashboardHomeCardResponse(
    val cardId: String,
    val title: String,
    val subtitle: String?,
    val additionalDescription: String?,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val checkbox: String?,
    val cardLayoutType: Int,
    val cardActionType: Int,
    val isForegroundLight: Boolean,
    val cardDescription: String?,

    @SerializedName("cardDetails")
    val action: DashboardActionResponse,

    val counterEndTime: Date?,
    val counterFieldsColor: String?,
    val counterNumbersColor: String?,
    val counterSeparatorsColor: String?,
    val counterTextsColor: String?,
    val counterType: Int,
    val subtitleColor: String?,
    val titleColor: String?,
    val additionalTextColor: String?,
    val counterRedirects: List<TimerDashboardElement.ActionButton>?,
    val titleSize: Int,
    val subtitleSize: Int,
    val additionalTextSize: Int,
    val periodToBeCheckedUpStart: String?,
    val periodToBeCheckedUpEnd: String?,
    val bannerRedirects: List<BannerFullScreenBannerRedirectResponseResponse>,
    val ctaRedirects : List<CtaRedirectResponse>,
    val data: DashboardDataResponse? = null,
    val pinterestType: Int,
    val vibrate: Boolean,
    val linkedCards: List<AggregateResponse>?,
    val cardFriendlyName: String
)
