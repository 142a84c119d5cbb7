/*
 * Uses codes 150 and 151 for stuck and timed-out leaderboard page loading.
 */
package co.lorralor.pointsavatar.common.model.error

enum class RankFailurePlace(val raw: Int) {
    LEADERBOARD_LIST_PAGE_LOADING_STUCK(raw = 150),
    LEADERBOARD_LIST_PAGE_LOADING_TIMEOUT(raw = 151)
}
