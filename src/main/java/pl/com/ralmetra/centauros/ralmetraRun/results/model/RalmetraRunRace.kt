package pl.com.ralmetra.centauros.ralmetraRun.results.model

/**
 * One race row for RalmetraRunMyRunsAdapter, diffed by equality over all fields.
 */
data class RalmetraRunRace(
	val name: String,
	val time: String,
	val distance: String,
	val age: String,
	val kcal: Int,
	val speed: Double,
	val date: String,
	val testRace: Boolean
)
