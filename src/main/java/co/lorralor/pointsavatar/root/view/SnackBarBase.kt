/*
 * The shared contract for snackbar payloads: a kind and an optional action button.
 */
package co.lorralor.pointsavatar.root.view

sealed interface SnackBarBase {
    val type: SnackBarType
    val actionButtonInfo: ActionButtonInfo?
}
