/*
 * Assigns codes between 400 and 499 to wrong-response, unauthorized, timeout, no-response,
 * unknown-host and unknown failures.
 */
package co.lorralor.pointsavatar.common.model.error

// TODO: Review place and naming
enum class Server4XXError(val raw: Int) {
    WRONG_RESPONSE(raw = 400),
    UNAUTHORIZED(raw = 401),
    TIMEOUT(raw = 408),
    NO_RESPONSE(raw = 409),
    UNKNOWN_HOST(raw = 488),
    UNKNOWN(raw = 499)
}
