/*
 * A snackbar payload whose title and body are already plain strings.
 */
package co.lorralor.pointsavatar.root.view

data class SnackBarInfo(
    val title: String,
    val body: String,
    override val type: SnackBarType,
    override val actionButtonInfo: ActionButtonInfo? = null,
) : SnackBarBase
