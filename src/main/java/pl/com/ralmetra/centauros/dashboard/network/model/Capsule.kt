/*
 * Java-serializable network model of a capsule: an action type code, a name and an optional
 * redirect URL.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import java.io.Serializable

data class Capsule (
    val capsuleActionType : Int,
    val name : String,
    val redirectUrl : String?
): Serializable
