/*
 * Three snackbar kinds, each mapped to icon drawables and a message color. Every member is
 * composable, so it can only be read during composition.
 */
package co.lorralor.pointsavatar.root.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

enum class SnackBarType {
    INFO,
    ERROR,
    SUCCESS;

    @Composable
    fun leftImage(): Int {
        return when (this) {
            INFO -> R.drawable.information_circle_snackbar
            SUCCESS -> R.drawable.check_circle_snackbar
            // ERROR uses the alert icon here but a different icon in smallMessageLeftImageId,
            // while INFO and SUCCESS use the same icon in both.
            ERROR -> R.drawable.alert_circle_snackbar
        }
    }

    @Composable
    fun smallMessageLeftImageId(): Int {
        return when (this) {
            INFO -> R.drawable.information_circle_snackbar
            SUCCESS -> R.drawable.check_circle_snackbar
            ERROR -> R.drawable.error_information_icon_snackbar
        }
    }

    /**
     * The color comes from the theme's client palette, so it follows whatever palette the current
     * MaterialTheme provides.
     */
    val smallMessageTextColor: Color
        @Composable
        get() = when (this) {
            INFO -> MaterialTheme.clientColorsPalette.info600
            SUCCESS -> MaterialTheme.clientColorsPalette.success600
            // ERROR uses the brand shade instead of a separate error color.
            ERROR -> MaterialTheme.clientColorsPalette.brand600
        }
}
