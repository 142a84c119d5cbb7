/*
 * Gives the check-in and check-out loading stalls fixed numeric codes, 191 and 192.
 */
package co.lorralor.pointsavatar.common.model.error

enum class ARGamesFailurePlace(val raw: Int) {
    CHECK_IN_LOADING_STUCK(raw = 191),
    CHECK_OUT_LOADING_STUCK(raw = 192)
}
