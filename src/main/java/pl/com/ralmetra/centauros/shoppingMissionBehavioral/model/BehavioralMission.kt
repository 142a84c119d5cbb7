/*
 * Models a behavioral shopping mission: the base mission fields go straight to the Mission
 * constructor, while task details, limits, award, coupon, status and teaser are kept here as
 * read-only properties. Analytics reports it with one fixed description, and equality and hashing
 * combine the Mission comparison with most of the extra properties.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.model

import java.util.Date
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus
import pl.com.ralmetra.centauros.shoppingMissions.model.Mission
import pl.com.ralmetra.centauros.shoppingMissions.model.ShoppingMissionAwardResponse

/**
 * Behavioral mission
 */
class BehavioralMission constructor(
    missionId: String,
    progress: Int,
    maxProgress: Int,
    endDate: Date,
    topImage: DashboardMedia?,
    backgroundImage: String?,
    backgroundColor: String?,
    isStarted: Boolean,
    title: String?,
    description: String?,
    progressUnit: String?,
    startDate: Date,
    missionContainsQuestion: Boolean,
    val limiting: Limiting?,
    val behavioralDetails: BehavioralDetails?,
    val stepText: String,
    val openMissionAction: DashboardHomeAction,
    val award: ShoppingMissionAwardResponse?,
    val backgroundImageDetails: String?,
    val shoppingMissionStatus: ShoppingMissionStatus,
    val coupon: CouponDetails?,
    val userEmail: String,
    val giftImage: String?,
    val missionTeaser: MissionTeaser?
) : Mission(
    missionId,
    progress,
    maxProgress,
    endDate,
    topImage,
    backgroundImage,
    backgroundColor,
    isStarted,
    title,
    description,
    progressUnit,
    startDate,
    missionContainsQuestion
) {

    /**
     * Returns the fixed label from the companion object, whatever the mission's state.
     */
    override fun getAnalyticsDescription() = ANALYTICS_DESCRIPTION

    companion object {
        private const val ANALYTICS_DESCRIPTION = "Behavioral Mission"
    }

    /**
     * Equal only to another instance of exactly this class: the javaClass check rejects subclasses
     * and null, then Mission.equals must agree before the added properties are compared one by
     * one, nullable ones with == so that two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        // The cast cannot fail here, since the class check above has already matched.
        other as BehavioralMission

        if (limiting != other.limiting) return false
        if (behavioralDetails != other.behavioralDetails) return false
        if (stepText != other.stepText) return false
        if (openMissionAction != other.openMissionAction) return false
        if (award != other.award) return false
        if (backgroundImageDetails != other.backgroundImageDetails) return false
        if (shoppingMissionStatus != other.shoppingMissionStatus) return false
        if (coupon != other.coupon) return false
        if (userEmail != other.userEmail) return false
        if (giftImage != other.giftImage) return false

        return true
    }

    /**
     * Folds the compared properties into the Mission hash with multiplier 31, and null ones add 0;
     * for example, a parent hash of 1 and a null limiting give 31 after the first step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (limiting?.hashCode() ?: 0)
        result = 31 * result + (behavioralDetails?.hashCode() ?: 0)
        result = 31 * result + stepText.hashCode()
        result = 31 * result + openMissionAction.hashCode()
        result = 31 * result + (award?.hashCode() ?: 0)
        result = 31 * result + (backgroundImageDetails?.hashCode() ?: 0)
        result = 31 * result + shoppingMissionStatus.hashCode()
        result = 31 * result + (coupon?.hashCode() ?: 0)
        result = 31 * result + userEmail.hashCode()
        result = 31 * result + (giftImage?.hashCode() ?: 0)
        return result
    }
}
