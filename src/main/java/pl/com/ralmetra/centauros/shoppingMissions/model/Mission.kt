/*
 * Models the mission cards as an abstract base and four concrete kinds. The base holds shared
 * progress, dates, imagery and text. The kinds are in progress, potential winner, coupon winner
 * and gift-card winner, and each reports a fixed analytics step label. Equality and hashing are
 * hand-written. The base compares most shared fields and requires the same runtime class. Three of
 * the subclasses then add their own fields on top of super's result.
 */
package pl.com.ralmetra.centauros.shoppingMissions.model

import java.util.Date
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus

/**
 * startDate and missionContainsQuestion are not compared in equals or mixed into hashCode, so two
 * missions that differ only in those fields are equal.
 */
abstract class Mission(
    val missionId: String,
    val progress: Int,
    val maxProgress: Int,
    val endDate: Date,
    val topImage: DashboardMedia?,
    val backgroundImage: String?,
    val backgroundColor: String?,
    val isStarted: Boolean,
    val title: String?,
    val description: String?,
    val progressUnit: String?,
    val startDate: Date,
    val missionContainsQuestion: Boolean
) {
    /**
     * Each concrete kind returns a step label here; these are the only labels this code produces.
     */
    abstract fun getAnalyticsDescription(): String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Accepts only a Mission of the same concrete class. Subclasses that add fields override
        // this and narrow the type check.
        if (other !is Mission || other.javaClass != javaClass) return false

        if (missionId != other.missionId) return false
        if (progress != other.progress) return false
        if (maxProgress != other.maxProgress) return false
        // java.util.Date compares by millisecond value, so two separate Date objects for the same
        // instant match.
        if (endDate != other.endDate) return false
        if (topImage != other.topImage) return false
        if (backgroundImage != other.backgroundImage) return false
        if (backgroundColor != other.backgroundColor) return false
        if (isStarted != other.isStarted) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (progressUnit != other.progressUnit) return false

        return true
    }

    /**
     * Mixes exactly the fields equals compares, so equal missions hash alike. Each step multiplies
     * the running value by 31 and adds the next field, and null fields add 0. For example, if
     * missionId hashes to 5 and progress is 2, the value after the second step is 157.
     */
    override fun hashCode(): Int {
        var result = missionId.hashCode()
        // Int arithmetic wraps silently on overflow, which is acceptable for a hash.
        result = 31 * result + progress
        result = 31 * result + maxProgress
        result = 31 * result + endDate.hashCode()
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + isStarted.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (progressUnit?.hashCode() ?: 0)
        return result
    }

    /**
     * The only kind whose analytics label depends on its status. It also carries the texts for its
     * started and ready buttons.
     */
    class MissionInProgress(
        val openMissionAction: DashboardHomeAction.ShoppingMission,
        val shoppingMissionStatus: ShoppingMissionStatus,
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
        val buttonStarted: String?,
        val buttonReady: String?,
        missionContainsQuestion: Boolean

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
        override fun getAnalyticsDescription(): String {
            // AwaitingConsent gives "Krok 1"; every other status, None included, gives "Krok 2".
            return if (shoppingMissionStatus == ShoppingMissionStatus.AwaitingConsent)
                "Krok 1"
            else "Krok 2"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MissionInProgress) return false
            // super.equals already rejects other runtime classes; the is check above mainly
            // smart-casts so the subclass fields can be read.
            if (!super.equals(other)) return false

            if (openMissionAction != other.openMissionAction) return false
            if (shoppingMissionStatus != other.shoppingMissionStatus) return false
            if (buttonStarted != other.buttonStarted) return false
            if (buttonReady != other.buttonReady) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from the base hash so the added fields extend it in the same way equals
            // extends super.equals.
            var result = super.hashCode()
            result = 31 * result + openMissionAction.hashCode()
            result = 31 * result + shoppingMissionStatus.hashCode()
            result = 31 * result + (buttonStarted?.hashCode() ?: 0)
            result = 31 * result + (buttonReady?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Does not override equals or hashCode. congratulationText and openMissionAction therefore
     * play no part in equality, so two winners that differ only in those fields are equal.
     */
    class PotentialWinner(
        val congratulationText: String,
        missionId: String,
        progress: Int,
        maxProgress: Int,
        endDate: Date, topImage: DashboardMedia?,
        backgroundImage: String?,
        backgroundColor: String?,
        isStarted: Boolean,
        title: String?,
        description: String?,
        progressUnit: String?,
        startDate: Date,
        val openMissionAction: DashboardHomeAction.ShoppingMission,
        missionContainsQuestion: Boolean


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
        override fun getAnalyticsDescription(): String {
            return "Krok 3"
        }
    }

    /**
     * openMissionAction here accepts any DashboardHomeAction, not only the ShoppingMission kind
     * the other subclasses require.
     */
    class WinnerCoupon(
        val couponId: String?,
        val openMissionAction: DashboardHomeAction,
        missionId: String,
        progress: Int,
        maxProgress: Int,
        endDate: Date, topImage: DashboardMedia?,
        backgroundImage: String?,
        backgroundColor: String?,
        isStarted: Boolean,
        title: String?,
        description: String?,
        progressUnit: String?,
        startDate: Date,
        val coupon: CouponDetails?,
        missionContainsQuestion: Boolean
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
         * Shares the "Krok 4" label with WinnerGiftCard, so analytics cannot tell these two kinds
         * apart by label.
         */
        override fun getAnalyticsDescription(): String {
            return "Krok 4"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WinnerCoupon) return false
            if (!super.equals(other)) return false

            // Only couponId is compared; the coupon details object is ignored, so two instances
            // with the same id but different coupon contents are equal.
            if (couponId != other.couponId) return false
            if (openMissionAction != other.openMissionAction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (couponId?.hashCode() ?: 0)
            result = 31 * result + openMissionAction.hashCode()
            return result
        }
    }

    /**
     * Adds a card value and an email address, and both take part in equality and hashing.
     */
    class WinnerGiftCard(
        val cardValue: Int,
        val email: String,
        missionId: String,
        progress: Int,
        maxProgress: Int,
        endDate: Date, topImage: DashboardMedia?,
        backgroundImage: String?,
        backgroundColor: String?,
        isStarted: Boolean,
        title: String?,
        description: String?,
        progressUnit: String?,
        startDate: Date,
        missionContainsQuestion: Boolean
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
        override fun getAnalyticsDescription(): String {
            return "Krok 4"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WinnerGiftCard) return false
            if (!super.equals(other)) return false

            if (cardValue != other.cardValue) return false
            if (email != other.email) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            // cardValue is added as its raw Int, the same way progress is added in the base.
            result = 31 * result + cardValue
            result = 31 * result + email.hashCode()
            return result
        }
    }
}
