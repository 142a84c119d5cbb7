/*
 * Holds a capsule's name, action type code, redirect address and color as a Serializable value.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import java.io.Serializable

data class DashboardCapsuleResponse(
        val name: String,
        val capsuleActionType: Int,
        val redirectUrl: String,
        val color: String
) : Serializable
