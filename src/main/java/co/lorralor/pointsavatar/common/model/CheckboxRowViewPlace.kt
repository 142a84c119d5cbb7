/*
 * Lists the three places where a checkbox row view can be shown.
 */
package co.lorralor.pointsavatar.common.model

enum class CheckboxRowViewPlace {
    REGISTRATION,
    TERMS_DETAILS_IN_REGISTRATION,
    TERMS_DETAILS_IN_AUTHENTICATED_USER,
}
