/*
 * Describes one shopping mission as nested response parts (award, layout, progress bar, limiting,
 * behavioral details and teaser), with its dates, id and user state kept as plain strings.
 */
package pl.com.ralmetra.centauros.shoppingMissions.model

import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralDetails
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.Limiting
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.MissionTeaser

/**
 * Every field is nullable, so any part of a mission may be absent and callers must check before
 * use.
 */
data class ShoppingMissionResponse(
    val award: ShoppingMissionAwardResponse?,
    val endDate: String?,
    val startDate: String?,
    val layout: ShoppingMissionLayoutResponse?,
    val progressBar: ShoppingMissionProgressBarResponse?,
    val shoppingMissionId: String?,
    val userStateShoppingMission: String?,
    val limiting: Limiting?,
    val behavioralDetails: BehavioralDetails?,
    val stepText: String?,
    val teaser: MissionTeaser?
)
