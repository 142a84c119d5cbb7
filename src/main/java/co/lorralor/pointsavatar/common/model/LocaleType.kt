/*
 * Maps the supported locales to their raw language codes, pl and en.
 */
package co.lorralor.pointsavatar.common.model

enum class LocaleType(val raw: String) {
    PL("pl"),
    EN("en")
}
