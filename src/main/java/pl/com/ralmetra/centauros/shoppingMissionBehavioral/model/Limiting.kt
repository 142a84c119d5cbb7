package pl.com.ralmetra.centauros.shoppingMissionBehavioral.model

/**
 *   Limiting information
 */
data class Limiting(
    val limitingValuePool: Int,
    val limitingValueLeft: Int,
    val isLimitReached: Boolean,
    val limitingDescription: String,
    val isCounterVisible: Boolean
)
