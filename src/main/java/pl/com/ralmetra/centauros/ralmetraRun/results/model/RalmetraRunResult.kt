package pl.com.ralmetra.centauros.ralmetraRun.results.model

/**
 * One result row for RalmetraRunResultAdapter, compared by all four fields.
 */
data class RalmetraRunResult(
	val name: String,
	val time: String,
	val distance: String,
	val number: String
)
