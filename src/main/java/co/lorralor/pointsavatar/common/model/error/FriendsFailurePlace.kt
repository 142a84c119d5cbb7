/*
 * Uses codes 140 to 145 for stuck or timed-out loading of the friends list, potential friends and
 * invitations pages.
 */
package co.lorralor.pointsavatar.common.model.error

enum class FriendsFailurePlace(val raw: Int) {
    FRIENDS_LIST_PAGE_LOADING_STUCK(raw = 140),
    POTENTIAL_FRIENDS_PAGE_LOADING_STUCK(raw = 141),
    FRIENDS_LIST_PAGE_LOADING_TIMEOUT(raw = 142),
    POTENTIAL_FRIENDS_PAGE_LOADING_TIMEOUT(raw = 143),
    /**
     * Stuck loading uses 140, 141 and 144, and timeouts use 142, 143 and 145, so a code's range
     * does not show whether it was a stall or a timeout.
     */
    FRIENDS_INVITATIONS_PAGE_LOADING_STUCK(raw = 144),
    FRIENDS_INVITATIONS_PAGE_LOADING_TIMEOUT(raw = 145),
}
