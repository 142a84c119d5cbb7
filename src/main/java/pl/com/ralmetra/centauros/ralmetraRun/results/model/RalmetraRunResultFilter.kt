package pl.com.ralmetra.centauros.ralmetraRun.results.model

/**
 * Sort orders for results, each paired with the string form of that order.
 */
enum class RalmetraRunResultFilter(val value: String) {
	NAME_A_Z("NameAscending"),
	NAME_Z_A("NameDescending"),
	TIME_ASC("TimeAscending"),
	TIME_DESC("TimeDescending"),
}
