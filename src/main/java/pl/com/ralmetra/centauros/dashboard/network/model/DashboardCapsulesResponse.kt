/*
 * Groups three separately named lists of dashboard capsule responses into one value that
 * implements java.io.Serializable.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import java.io.Serializable

data class DashboardCapsulesResponse(
    val capsulesApp: List<DashboardCapsuleResponse>,
    val capsules: List<DashboardCapsuleResponse>,
    val capsulesCampaigns: List<DashboardCapsuleResponse>
): Serializable
