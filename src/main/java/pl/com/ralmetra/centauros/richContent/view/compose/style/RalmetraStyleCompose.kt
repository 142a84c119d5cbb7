/*
 * Builds the app's Material 3 color scheme from its own color resources, resolved through the
 * given Context. Both branches map every listed role to the same resource ID, so the darkTheme
 * flag only chooses between darkColorScheme and lightColorScheme. That choice decides the baseline
 * defaults used for every role not listed here. The theme composable falls back to this function
 * whenever dynamic color is off or the device is older than Android 12.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.style

import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R

/**
 * Each color is read with ContextCompat.getColor, which resolves the resource against the
 * context's current configuration and theme, so night-qualified resource values can change the
 * result even though darkTheme is not passed to it.
 */
fun getRalmetraColors(
    context: Context,
    darkTheme: Boolean,
): ColorScheme {

    // Color wraps the ARGB int returned by getColor, so any alpha defined in the resource is kept.
    return if (darkTheme) {
        // Roles not listed, such as tertiaryContainer and inverseSurface, keep the dark builder's
        // baseline defaults rather than values from these resources.
        darkColorScheme(
            primary = Color(ContextCompat.getColor(context, R.color.white)),
            onPrimary = Color(ContextCompat.getColor(context, R.color.black)),
            primaryContainer = Color(ContextCompat.getColor(context, R.color.white)),
            onPrimaryContainer = Color(ContextCompat.getColor(context, R.color.black)),
            secondary = Color(ContextCompat.getColor(context, R.color.redMain)),
            onSecondary = Color(ContextCompat.getColor(context, R.color.white)),
            secondaryContainer = Color(ContextCompat.getColor(context, R.color.redMain)),
            onSecondaryContainer = Color(ContextCompat.getColor(context, R.color.white)),
            tertiary = Color(ContextCompat.getColor(context, R.color.redMain)),
            onTertiary = Color(ContextCompat.getColor(context, R.color.white)),
            background = Color(ContextCompat.getColor(context, R.color.white)),
            onBackground = Color(ContextCompat.getColor(context, R.color.black)),
            surface = Color(ContextCompat.getColor(context, R.color.white)),
            onSurface = Color(ContextCompat.getColor(context, R.color.black)),
            surfaceVariant = Color(ContextCompat.getColor(context, R.color.red)),
            onSurfaceVariant = Color(ContextCompat.getColor(context, R.color.white)),
            outline = Color(ContextCompat.getColor(context, R.color.black)),
            error = Color(ContextCompat.getColor(context, R.color.redMain)),
            onError = Color(ContextCompat.getColor(context, R.color.white)),
        ) // Dark mode
    } else {// Light mode
        // Same resource for each role as the dark branch; unlisted roles fall back to the light
        // builder's baseline defaults instead.
        lightColorScheme(
            primary = Color(ContextCompat.getColor(context, R.color.white)),
            onPrimary = Color(ContextCompat.getColor(context, R.color.black)),
            primaryContainer = Color(ContextCompat.getColor(context, R.color.white)),
            onPrimaryContainer = Color(ContextCompat.getColor(context, R.color.black)),
            secondary = Color(ContextCompat.getColor(context, R.color.redMain)),
            onSecondary = Color(ContextCompat.getColor(context, R.color.white)),
            secondaryContainer = Color(ContextCompat.getColor(context, R.color.redMain)),
            onSecondaryContainer = Color(ContextCompat.getColor(context, R.color.white)),
            tertiary = Color(ContextCompat.getColor(context, R.color.redMain)),
            onTertiary = Color(ContextCompat.getColor(context, R.color.white)),
            background = Color(ContextCompat.getColor(context, R.color.white)),
            onBackground = Color(ContextCompat.getColor(context, R.color.black)),
            surface = Color(ContextCompat.getColor(context, R.color.white)),
            onSurface = Color(ContextCompat.getColor(context, R.color.black)),
            surfaceVariant = Color(ContextCompat.getColor(context, R.color.red)),
            onSurfaceVariant = Color(ContextCompat.getColor(context, R.color.white)),
            outline = Color(ContextCompat.getColor(context, R.color.black)),
            error = Color(ContextCompat.getColor(context, R.color.redMain)),
            onError = Color(ContextCompat.getColor(context, R.color.white)),
        )
    }
}
