/*
 * Wraps composable content in a Material 3 theme whose light or dark choice comes from the scheme
 * the app passed: SYSTEM follows the device setting, while LIGHT and DARK fix it. The chosen
 * client palette is provided through LocalClientColorsPalette and also feeds the Material colour
 * scheme, so both describe the same colours.
 */
package co.lorralor.pointsavatar.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import co.lorralor.pointsavatar.common.model.EnvironmentData

/**
 * The module's theme: dark or light as the app passed it in [EnvironmentData.themeData].
 */
@Composable
fun AvatarWithPointsSystemTheme(
    darkTheme: Boolean = when (EnvironmentData.themeData) {
        PassedColorScheme.SYSTEM -> isSystemInDarkTheme()
        PassedColorScheme.LIGHT -> false
        PassedColorScheme.DARK -> true
    },
    content: @Composable () -> Unit
) {
    // darkTheme picks both the palette and the Material scheme, whether it was defaulted or passed
    // by the caller, so the two never disagree.
    val palette = if (darkTheme) darkClientColorsPalette else lightClientColorsPalette
    val colorScheme = if (darkTheme) {
        // Background and surface share mainBackgroundColor, so Material surfaces match the screen
        // background.
        darkColorScheme(primary = palette.brandYoungPlum, background = palette.mainBackgroundColor, surface = palette.mainBackgroundColor)
    } else {
        lightColorScheme(primary = palette.brandYoungPlum, background = palette.mainBackgroundColor, surface = palette.mainBackgroundColor)
    }
    CompositionLocalProvider(LocalClientColorsPalette provides palette) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
