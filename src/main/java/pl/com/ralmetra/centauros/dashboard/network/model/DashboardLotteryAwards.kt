/*
 * Carries four nullable lottery award texts. Each SerializedName matches its property name, so the
 * JSON keys stay the same even if a property is renamed.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DashboardLotteryAwards(
    @SerializedName("topText")
    val topText: String?,
    @SerializedName("middleText")
    val middleText: String?,
    @SerializedName("bottomText")
    val bottomText: String?,
    @SerializedName("buttonText")
    val buttonText: String?
) : Serializable
