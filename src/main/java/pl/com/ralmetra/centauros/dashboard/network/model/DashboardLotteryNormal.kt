/*
 * Holds the plain lottery panel's four texts, read by Gson and Serializable so it can travel
 * inside DashboardLotteryData.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every text is null when its key is absent.
 */
data class DashboardLotteryNormal(
    @SerializedName("topText") val topText: String?,
    @SerializedName("middleText") val middleText: String?,
    @SerializedName("bottomText") val bottomText: String?,
    @SerializedName("buttonText") val buttonText: String?
) : Serializable
