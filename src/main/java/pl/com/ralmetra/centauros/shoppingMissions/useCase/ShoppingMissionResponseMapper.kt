/*
 * Converts a network shopping-mission response into a mission model for display, or returns null
 * when no mission can be built. The map method first turns the status text into a
 * ShoppingMissionStatus, parses the dates and requires a layout. It then branches on whether
 * behavioral details are present. A non-behavioral mission becomes an in-progress,
 * potential-winner or winner card, chosen by its status and award type. A behavioral mission
 * always becomes a single BehavioralMission whose click action comes from getActionByStatus.
 * Because map is a suspend function, it must be called from a coroutine.
 */
package pl.com.ralmetra.centauros.shoppingMissions.useCase

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardMediaMapper
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardMediaResponse
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus
import pl.com.ralmetra.centauros.shoppingMissions.model.Mission
import pl.com.ralmetra.centauros.shoppingMissions.model.ShoppingMissionLayoutResponse
import pl.com.ralmetra.centauros.shoppingMissions.model.ShoppingMissionProgressBarResponse
import pl.com.ralmetra.centauros.shoppingMissions.model.ShoppingMissionResponse

/**
 * The media mapper builds top images. The login helper supplies the user's email for gift-card
 * wins and behavioral missions. The coupon use case is queried for coupon details whenever a
 * coupon award is present.
 */
class ShoppingMissionResponseMapper @Inject constructor(
    private val mediaMapper: DashboardMediaMapper,
    private val loginHelper: LoginHelper,
    private val couponUseCase: CouponUseCase
) {

    /**
     * Returns null when the layout is missing. For a non-behavioral mission it also returns null
     * when the status is not handled, the progress bar is absent, or a win's award is missing or
     * of an unknown type. dashboardCardId and cardName may be null; each is replaced by an empty
     * string wherever it is passed on.
     */
    suspend fun map(
        shoppingMissionResponse: ShoppingMissionResponse,
        dashboardCardId: String?,
        cardName: String?
    ): Mission? {
        // Matching is exact and case-sensitive, and any unrecognised or null text maps to None.
        // For example, "won" in lower case becomes None, which yields null in the non-behavioral
        // branch.
        val status = when (shoppingMissionResponse.userStateShoppingMission) {
            "Teaser" -> ShoppingMissionStatus.Teaser
            "PotentiallyWon" -> ShoppingMissionStatus.PotentiallyWon
            "Won" -> ShoppingMissionStatus.Won
            "Lost" -> ShoppingMissionStatus.Lost
            "ExhaustedPool" -> ShoppingMissionStatus.ExhaustedPool
            "AwaitingConsent" -> ShoppingMissionStatus.AwaitingConsent
            "InProgress" -> ShoppingMissionStatus.InProgress
            "SingUpClosed" -> ShoppingMissionStatus.SingUpClosed
            "WaitingCompetitionAnswer" -> ShoppingMissionStatus.WaitingCompetitionAnswer
            else -> ShoppingMissionStatus.None
        }

        // The pattern is parsed in the device's default time zone. A missing date falls back to
        // the current time, but a present and malformed string makes parse throw ParseException
        // out of map. A new formatter is created for each parse, so no formatter instance is
        // shared between calls.
        val endDate = shoppingMissionResponse.endDate?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(it) } ?: Date()
        val startDate = shoppingMissionResponse.startDate?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(it) } ?: Date()
        val progressBar = shoppingMissionResponse.progressBar
        // Every result type needs the layout, so without it null is returned before media parsing
        // or any lookups happen.
        val layout = shoppingMissionResponse.layout ?: return null
        val media = layout.parseDashboardMedia()
        // A null mission id becomes an empty string rather than ending the mapping.
        val missionId = shoppingMissionResponse.shoppingMissionId.orEmpty()

        // This action is used only by the behavioral branch, through getActionByStatus. Unlike the
        // simpler actions built in the non-behavioral cases, it carries the card id and name and
        // marks the mission as behavioral.
        val action = DashboardHomeAction.ShoppingMission(
            missionId = missionId,
            awaitingConsent = status == ShoppingMissionStatus.AwaitingConsent,
            vibrateOnClick = false,
            isBehavioral = true,
            dashboardCardId = dashboardCardId.orEmpty(),
            promotionName = cardName.orEmpty()
        )
        // Only the presence of behavioralDetails decides the branch. Inside each branch, status
        // then selects the card variant or click action.
        return if (shoppingMissionResponse.behavioralDetails == null) {
            when (status) {
                // These three statuses share one card type, and awaitingConsent in its open action
                // is true only for AwaitingConsent. Here and in the cases below, a missing
                // progress bar makes the result null.
                ShoppingMissionStatus.InProgress,
                ShoppingMissionStatus.AwaitingConsent,
                ShoppingMissionStatus.WaitingCompetitionAnswer -> {
                    progressBar?.let {
                        Mission.MissionInProgress(
                            openMissionAction = DashboardHomeAction.ShoppingMission(
                                missionId = missionId,
                                awaitingConsent = status == ShoppingMissionStatus.AwaitingConsent,
                                vibrateOnClick = false
                            ),
                            shoppingMissionStatus = status,
                            missionId = missionId,
                            progress = it.progress,
                            maxProgress = it.maxProgress,
                            endDate = endDate,
                            topImage = media,
                            backgroundImage = layout.backgroundImage,
                            backgroundColor = layout.underColor,
                            isStarted = it.progress >= 0,
                            title = layout.title,
                            description = layout.subtitle,
                            progressUnit = it.progressUnit,
                            startDate = startDate,
                            buttonStarted = layout.buttonStarted,
                            buttonReady = layout.buttonReady,
                            missionContainsQuestion = layout.isQuestionEnabled
                        )
                    }
                }

                // The open action here never requests consent, and a missing congratulation text
                // becomes an empty string.
                ShoppingMissionStatus.PotentiallyWon -> {
                    progressBar?.let {
                        Mission.PotentialWinner(
                            congratulationText = layout.congratulationText.orEmpty(),
                            missionId = missionId,
                            progress = it.progress,
                            maxProgress = it.maxProgress,
                            endDate = endDate,
                            topImage = media,
                            backgroundImage = layout.backgroundImage,
                            backgroundColor = layout.underColor,
                            isStarted = it.progress >= 0,
                            title = layout.title,
                            description = layout.subtitle,
                            progressUnit = it.progressUnit,
                            startDate = startDate,
                            openMissionAction = DashboardHomeAction.ShoppingMission(
                                missionId = missionId,
                                awaitingConsent = false,
                                vibrateOnClick = false
                            ),
                            missionContainsQuestion = layout.isQuestionEnabled
                        )
                    }
                }

                // Both an award and a progress bar are required. The exact award type string then
                // picks a coupon card or a gift-card card.
                ShoppingMissionStatus.Won -> {
                    shoppingMissionResponse.award?.let { award ->
                        progressBar?.let {
                            when (award.awardType) {
                                "Coupon" -> {
                                    // A missing or non-numeric coupon id becomes 0, and that 0 is
                                    // used for both the SingleCoupon action and the coupon details
                                    // lookup, while the raw string is kept in couponId. For
                                    // example, "abc" leads to a lookup of coupon 0.
                                    val couponId = award.couponId?.toIntOrNull() ?: 0
                                    Mission.WinnerCoupon(
                                        couponId = award.couponId,
                                        openMissionAction = DashboardHomeAction.SingleCoupon(couponId, dashboardCardId.orEmpty(), false),
                                        missionId = missionId,
                                        progress = it.progress,
                                        maxProgress = it.maxProgress,
                                        endDate = endDate,
                                        topImage = media,
                                        backgroundImage = layout.backgroundImage,
                                        backgroundColor = layout.underColor,
                                        isStarted = it.progress >= 0,
                                        title = layout.title,
                                        description = layout.subtitle,
                                        progressUnit = it.progressUnit,
                                        startDate = startDate,
                                        coupon = couponUseCase.getCouponDetails(couponId.toInt()),
                                        missionContainsQuestion = layout.isQuestionEnabled
                                    )
                                }

                                "GiftCard" -> {
                                    // The gift-card value defaults to 0. The email comes from the
                                    // logged-in user's base info and is empty when that is
                                    // unavailable.
                                    Mission.WinnerGiftCard(
                                        cardValue = award.giftCardValue ?: 0,
                                        email = loginHelper.userBaseInfo?.email ?: "",
                                        missionId = missionId,
                                        progress = it.progress,
                                        maxProgress = it.maxProgress,
                                        endDate = endDate,
                                        topImage = media,
                                        backgroundImage = layout.backgroundImage,
                                        backgroundColor = layout.underColor,
                                        isStarted = it.progress >= 0,
                                        title = layout.title,
                                        description = layout.subtitle,
                                        progressUnit = it.progressUnit,
                                        startDate = startDate,
                                        missionContainsQuestion = layout.isQuestionEnabled
                                    )
                                }

                                else -> {
                                    // Awards of any other type produce no mission, so map returns
                                    // null.
                                    null
                                }
                            }
                        }
                    }
                }

                else -> null
            }
        } else {
            // Behavioral missions are built for every status, with progress and max progress set
            // to 0 when the progress bar is absent. The coupon is looked up only when the award
            // has a coupon id, and a non-numeric id is looked up as 0.
            BehavioralMission(
                missionId = missionId,
                progress = progressBar?.progress ?: 0,
                maxProgress = progressBar?.maxProgress ?: 0,
                endDate = endDate,
                topImage = media,
                backgroundImage = layout.backgroundImage,
                backgroundColor = layout.underColor,
                isStarted = progressBar?.progress ?: 0 >= 0,
                title = layout.title,
                description = layout.subtitle,
                progressUnit = progressBar.getProgressUnitName(),
                startDate = startDate,
                missionContainsQuestion = layout.isQuestionEnabled,
                limiting = shoppingMissionResponse.limiting,
                behavioralDetails = shoppingMissionResponse.behavioralDetails,
                stepText = shoppingMissionResponse.stepText.orEmpty(),
                openMissionAction = status.getActionByStatus(shoppingMissionResponse, dashboardCardId, action),
                award = shoppingMissionResponse.award,
                backgroundImageDetails = layout.backgroundImageDetails,
                shoppingMissionStatus = status,
                coupon = shoppingMissionResponse.award?.couponId?.let { couponUseCase.getCouponDetails(it.toIntOrNull() ?: 0) },
                userEmail = loginHelper.userBaseInfo?.email.orEmpty(),
                giftImage = layout.giftImage,
                missionTeaser = shoppingMissionResponse.teaser
            )
        }
    }

    /**
     * Chooses the click action for a behavioral mission. A won mission with a coupon award opens
     * that coupon, using id 0 when the id is missing or non-numeric. Every other case keeps the
     * supplied shopping-mission action.
     */
    private fun ShoppingMissionStatus.getActionByStatus(
        shoppingMissionResponse: ShoppingMissionResponse,
        dashboardCardId: String?,
        dashboardActionShoppingMission: DashboardHomeAction.ShoppingMission
    ): DashboardHomeAction {
        return when (this) {
            ShoppingMissionStatus.Won -> {
                // Only the exact string "Coupon" matches. A null award also falls through to the
                // shopping-mission action.
                if (shoppingMissionResponse.award?.awardType == "Coupon") {
                    DashboardHomeAction.SingleCoupon(shoppingMissionResponse.award?.couponId?.toIntOrNull() ?: 0, dashboardCardId.orEmpty(), false)
                } else {
                    dashboardActionShoppingMission
                }
            }

            else -> {
                dashboardActionShoppingMission
            }
        }
    }

    /**
     * Returns the bar's progress unit, or a fixed fallback text when the bar is null, its unit is
     * null, or the unit is the literal text "null".
     */
    private fun ShoppingMissionProgressBarResponse?.getProgressUnitName(): String {
        return if (this?.progressUnit != null && this.progressUnit != "null") {
            this.progressUnit
        } else {
            "zadań"
        }
    }

    /**
     * Wraps the layout's top-product image and JSON in a DashboardMediaResponse whose other fields
     * are false, null or 0. It then converts that with the injected media mapper, passing null as
     * the second argument.
     */
    private fun ShoppingMissionLayoutResponse.parseDashboardMedia(): DashboardMedia {
        return mediaMapper.invoke(
            DashboardMediaResponse(
                false,
                null,
                topProductsImage,
                0,
                topProductsJson,
                0
            ),
            null
        )
    }
}
