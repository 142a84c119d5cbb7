/*
 * Wraps content in MaterialTheme using platform dynamic colors only when requested and the device
 * runs Android 12 (S) or later, else the fixed scheme from getRalmetraColors. It also tints the
 * host Activity's status bar to match the chosen scheme.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.style

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
fun RalmetraRichContentTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val colorScheme = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else {
        getRalmetraColors(context, darkTheme)
    }

    val view = LocalView.current
    // Edit mode, as in layout previews, skips the status-bar step, which needs the view's context
    // to be an Activity for the cast below.
    if (!view.isInEditMode) {
        // Runs after each successful composition, so the status bar follows the current primary
        // color; light themes get dark status-bar icons.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        content = content,
    )
}
