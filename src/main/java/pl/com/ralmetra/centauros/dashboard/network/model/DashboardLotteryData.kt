/*
 * Holds the two lottery panel variants read by Gson, and either one may be null when its key is
 * missing.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DashboardLotteryData(
    @SerializedName("normalView") val normalView: DashboardLotteryNormal?,
    @SerializedName("pointsView") val pointsView: DashboardLotteryPoints?
) : Serializable
