/*
 * The points lottery variant has the same four texts as DashboardLotteryNormal plus a points
 * count.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * pointsCount is null, not zero, when the key is absent, so callers must choose a default.
 */
data class DashboardLotteryPoints(
    @SerializedName("topText") val topText: String?,
    @SerializedName("middleText") val middleText: String?,
    @SerializedName("bottomText") val bottomText: String?,
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("pointsCount") val pointsCount: Int?
) : Serializable
