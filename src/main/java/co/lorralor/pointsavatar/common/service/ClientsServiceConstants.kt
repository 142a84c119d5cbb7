/*
 * Groups path fragments, a 20-second request timeout and the JSON content-type header pair as
 * compile-time constants.
 */
package co.lorralor.pointsavatar.common.service

object ClientsServiceConstants {
    object SubUrl {
        const val TOKEN_REFRESH: String = "auth/tokens/refreshment"
        const val SHOPS: String = "shops/api/Shops"

    }
    const val API_REQUEST_TIMEOUT_IN_SECONDS: Long = 20L
    const val CONTENT_TYPE_KEY = "Content-Type"
    const val CONTENT_TYPE_VALUE = "application/json"

}
