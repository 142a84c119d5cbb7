/*
 * Game states are keyed by an id string. getByName matches on the id, not the enum name, and falls
 * back to NONE, so "Won" gives WINING while "WINING" gives NONE.
 */
package pl.com.ralmetra.centauros.gtp.enum_

enum class GtpGameState(val id: String) {
    NONE(""),
    WINING("Won"),
    LOSING("Lost"),
    NEW_GAME("Ready"),
    SUMMARY("PotentiallyWon"),
    OPEN_QUESTION("WaitingCompetitionAnswer");

    companion object {
        fun getByName(stateName: String): GtpGameState {
            return values().firstOrNull { state ->
                state.id == stateName
            } ?: NONE
        }
    }
}
