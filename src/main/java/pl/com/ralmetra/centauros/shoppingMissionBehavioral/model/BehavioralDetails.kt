package pl.com.ralmetra.centauros.shoppingMissionBehavioral.model

/**
 * Behavioral details
 */
data class BehavioralDetails(
    val behavioralTasks: List<BehavioralTask>,
    val layoutColor: String?
)
