/*
 * Defines the module's named colours as one data class whose defaults form the light set. The dark
 * set is a copy that overrides eleven fields, mostly surfaces, text on them, strokes and one brand
 * tone; every other field keeps its light default. The chosen set travels through
 * LocalClientColorsPalette and is read with MaterialTheme.clientColorsPalette. Each value is a
 * Compose ARGB long, so entries whose leading byte is below FF, such as the shadows and the guide
 * background, are translucent.
 */
package co.lorralor.pointsavatar.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The module's named colours; the light set is the default, [darkClientColorsPalette] changes
 * the surfaces and the text on them.
 */
data class ClientColorsPalette(
    val white: Color = Color(0xFFFFFFFF),
    val mainColor: Color = Color(0xFFD0103A),
    val mainLightColor: Color = Color(0xFFF7D6DD),
    val mainFullIconColor: Color = Color(0xFF1F1F1F),
    val mainBackgroundColor: Color = Color(0xFFFFFFFF),
    val mainScaffoldBackgroundColor: Color = Color(0xFFF5F5F5),
    val mainOnBackgroundColor: Color = Color(0xFF1F1F1F),
    val mainOnColorBackground: Color = Color(0xFFFFFFFF),
    val mainStroke: Color = Color(0xFFDADADA),
    val allThemesStroke: Color = Color(0xFFDADADA),
    val mainShadowAmbient: Color = Color(0x33000000),
    val mainShadowSpot: Color = Color(0x4D000000),
    val mainGradient1: Color = Color(0xFFFF8A3D),
    val mainGradient3: Color = Color(0xFFD0103A),
    val main0: Color = Color(0xFFFDEEF1),
    val main400: Color = Color(0xFFE0566F),
    val exceptionsAppBackground: Color = Color(0xFFF5F5F5),
    val backgroundGuide: Color = Color(0xCC000000),
    val base01Elevation: Color = Color(0xFFFAFAFA),
    val base02Elevation: Color = Color(0xFFF0F0F0),
    val base50: Color = Color(0xFFF7F7F7),
    val base100: Color = Color(0xFFEBEBEB),
    val base200: Color = Color(0xFFD6D6D6),
    val base450: Color = Color(0xFF8F8F8F),
    val base500: Color = Color(0xFF757575),
    val base700: Color = Color(0xFF424242),
    val neutral500: Color = Color(0xFF737373),
    val graySearch: Color = Color(0xFFEFEFF0),
    val borderColorFocued: Color = Color(0xFF6B2D7B),
    val borderColorUnfocued: Color = Color(0xFFBDBDBD),
    val textFieldOverlayBase: Color = Color(0xFFF3EAF5),
    val textFieldOverlayError: Color = Color(0xFFFDE7E7),
    val brand100: Color = Color(0xFFF3EAF5),
    val brand400: Color = Color(0xFF9A5AAB),
    val brand600: Color = Color(0xFF6B2D7B),
    val brand600Reversed: Color = Color(0xFFE5D2EA),
    val brandYoungPlum: Color = Color(0xFF6B2D7B),
    val brandYoungPlumFixed: Color = Color(0xFF6B2D7B),
    val brandYoungLightOrange: Color = Color(0xFFFFC58F),
    val brandYoungYellow: Color = Color(0xFFFFD23F),
    val brandYoungWarmPink: Color = Color(0xFFFF7A9C),
    val brandedYoungYellowButton: Color = Color(0xFFFFD23F),
    val lightYellowFixed: Color = Color(0xFFFFF4CC),
    val yellowRedDesignButtonGradient1fixed: Color = Color(0xFFFFD23F),
    val yellowRedDesignButtonGradient2fixed: Color = Color(0xFFFF5A3D),
    val additonalred: Color = Color(0xFFE53935),
    val info0: Color = Color(0xFFEAF3FD),
    val info100: Color = Color(0xFFCFE3FA),
    val info400: Color = Color(0xFF4B93E6),
    val info500: Color = Color(0xFF1F77D9),
    val info600: Color = Color(0xFF175EAE),
    val success100: Color = Color(0xFFD6F2DD),
    val success500: Color = Color(0xFF2E9E4F),
    val success600: Color = Color(0xFF237A3D),
    val warning0: Color = Color(0xFFFFF6E5),
    val warning100: Color = Color(0xFFFFE7B8),
    val warning400: Color = Color(0xFFF5A524),
    val warning500: Color = Color(0xFFE08A00),
)

/**
 * The light set, built entirely from the constructor defaults.
 */
val lightClientColorsPalette = ClientColorsPalette()

/**
 * A field not named here keeps its light value in dark mode. A new colour that must differ between
 * themes has to be listed here too.
 */
val darkClientColorsPalette = ClientColorsPalette(
    mainBackgroundColor = Color(0xFF1C1B1F),
    mainScaffoldBackgroundColor = Color(0xFF121212),
    mainOnBackgroundColor = Color(0xFFF2F2F2),
    mainFullIconColor = Color(0xFFF2F2F2),
    exceptionsAppBackground = Color(0xFF121212),
    base01Elevation = Color(0xFF26252A),
    base02Elevation = Color(0xFF2F2E33),
    base100 = Color(0xFF3A393E),
    brandYoungPlum = Color(0xFFCFA3DB),
    brand600Reversed = Color(0xFF6B2D7B),
    mainStroke = Color(0xFF4A4A4A),
)

/**
 * The light set is the fallback wherever no palette is provided. Because the local is static,
 * providing a different palette recomposes the whole subtree under the provider rather than only
 * its readers.
 */
val LocalClientColorsPalette = staticCompositionLocalOf { lightClientColorsPalette }

val MaterialTheme.clientColorsPalette: ClientColorsPalette
    /**
     * Composable because it reads the composition local, so it works only inside composition; it
     * returns whatever palette the nearest provider supplies.
     */
    @Composable
    get() = LocalClientColorsPalette.current
