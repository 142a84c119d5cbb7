/*
 * Carries rewards data as one serializable value: every text and redirect guid may be null, while
 * both counts and the button visibility flag are always set.
 */
package pl.com.ralmetra.centauros.rossne.model

import java.io.Serializable

data class RossneRewardsInfo(
        val topInfoText: String?,
        val productButtonRedirectGuid: String?,
        val earnedPointsCount: Int,
        val pointsInfoTextHtml: String?,
        val receivedRewardsCount: Int,
        val rewardsInfoText: String?,
        val isRewardsButtonVisible: Boolean,
        val rewardsButtonRedirectGuid: String?
) : Serializable
