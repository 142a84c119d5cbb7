/*
 * Central constants for the main API: relative endpoint paths, the current version segment, the
 * request timeout, the JSON content-type header pair and two numeric limits whose units are in
 * their names.
 */
package co.lorralor.pointsavatar.common.service

object ServiceConstants {
    /**
     * Paths are relative, with no leading slash. The authenticator matches TOKEN_REFRESH by
     * substring against failed request URLs, so it never refreshes in response to a rejected
     * refresh.
     */
    object SubUrl {
        const val LOGIN: String = "identity/sign-in"
        const val GET_USER: String = "user"
        const val POST_USER: String = "user"
        const val NICK_AVAILABILITY_STATUS: String = "user/exists"
        const val REGISTER: String = "identity/register"
        const val UPDATE_USER_AGREEMENTS: String = "user/agreements"
        const val DELETE_ACCOUNT: String = "identity/delete-user"
        const val CHANGE_PASSWORD: String = "identity/password-change"
        const val TOKEN_REFRESH: String = "identity/refresh-token"
        const val RESET_PASSWORD: String = "identity/password-reset"
        const val LATEST_SCORE: String = "games/sync"
        const val CHECK_IN: String = "user/checkin"
        const val CHECKED_IN_USERS: String = "friends/checkedinusers"
        const val CHECK_OUT: String = "user/checkout"
        const val LEADERBOARD: String = "rank"
        const val MAP_POINTS_DATA: String = "shop"
        const val GET_FRIENDS: String = "friends"
        const val SUGGESTED_FRIENDS: String = "friends/suggested"
        const val QUERIED_SUGGESTED_FRIENDS: String = "friends/search"
        const val SEND_REQUEST_TO_JOIN_FRIENDS: String = "friends/request"
        const val FRIENDS_REQUESTS: String = "friends/requests"
        const val REJECT_INVITATION_TO_FRIENDS: String = "friends/invitation/reject"
        const val ACCEPT_INVITATION_TO_FRIENDS: String = "friends/invitation/accept"
        const val REMOVE_FRIENDS: String = "friends/remove"
        const val AR_GAMES: String = "games"


    }
    /**
     * Not const because it reads an enum property at object initialisation; it resolves to "v1/".
     */
    val CURRENT_API_VERSION: String = ServiceVersion.V1.raw
    /**
     * The refresh client in AuthAuthenticator applies this separately as its connect, read and
     * write timeout.
     */
    const val API_REQUEST_TIMEOUT_IN_SECONDS: Long = 30L
    const val CONTENT_TYPE_KEY = "Content-Type"
    const val CONTENT_TYPE_VALUE = "application/json"
    const val UNITY_MINIMUM_TOKEN_VALIDITY_TIME_IN_MINUTES = 2L
    const val FRIENDS_DISTANCE_RADIUS_IN_KILOMETERS = 20

}
