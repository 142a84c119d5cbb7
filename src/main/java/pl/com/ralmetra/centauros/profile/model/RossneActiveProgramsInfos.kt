/*
 * Carries one program's discount progress for a user: current and next discount, the days and
 * visits left to reach it, plus kids, texts and links.
 */
package pl.com.ralmetra.centauros.profile.model

import java.io.Serializable

import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.rossne.model.RossneRewardsInfo

/**
 * Implements Serializable, so every stored value must be serializable too; rossneRewardsInfo
 * defaults to null and may be omitted.
 */
data class RossneActiveProgramsInfos(
    val rossneProgram: RossneProgram,
    val currentDiscount: Int,
    val newDiscount: Int,
    val daysToNewDiscount: Int,
    val visitsToNewDiscount: Int,
    val promptStatusChange: Boolean,
    val kids: List<Kid>?,
    val programTabText: String?,
    val promotionProductsUrl: String?,
    val rossneRewardsInfo: RossneRewardsInfo? = null
) : Serializable
