/*
 * Enumerates four loading phases, from beginning through UI-blocked to idle.
 */
package co.lorralor.pointsavatar.common.model

enum class LoadingState {
    ON_BEGINNING,
    TRIGGERED,
    UI_BLOCKED,
    IDLE
}
