/*
 * Each web view error carries an internal code, 6000 or 6001, with both localized message fields
 * left at their null defaults.
 */
package co.lorralor.pointsavatar.common.model.error

enum class WebViewError(val raw: InternalCodeWithLocalizedMessage) {
    CHEATING_CAUSED_BY_FAKE_GAME_TOKEN(InternalCodeWithLocalizedMessage(6000)),
    UNKNOWN(InternalCodeWithLocalizedMessage(6001))
}
