/*
 * Names two states for a universal progress view: NONE and OVER_VIEW.
 */
package co.lorralor.pointsavatar.root.viewModel

enum class UniversalProgressViewStatus {
    NONE, OVER_VIEW
}
