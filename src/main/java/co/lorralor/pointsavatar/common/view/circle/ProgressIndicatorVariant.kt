/*
 * Chooses how ClientsProgressIndicator draws: a rotating rainbow image or a Material circular
 * indicator.
 */
package co.lorralor.pointsavatar.common.view.circle

enum class ProgressIndicatorVariant {
    RAINBOW,
    DRAWN_CIRCLE;
}
