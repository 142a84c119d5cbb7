/*
 * Immutable record pairing a name with an action-type code and count.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class CapsuleResponse(
    val name: String,
    val tileActionType: Int,
    val itemCount: Int
)
