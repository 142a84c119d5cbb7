/*
 * Material 3 snackbar visuals that carry an extra SnackBarInfo beside the standard fields,
 * defaulting to a long duration with no action label.
 */
package co.lorralor.pointsavatar.root.view

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

data class ClientsSnackBarVisuals(
    override val message: String = "",
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Long,
    val snackBarInfo: SnackBarInfo
) : SnackbarVisuals
