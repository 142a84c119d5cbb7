/*
 * Picks a typeface from a style's CSS font-family and applies it to a range of a SpannableBuilder.
 * hasFont and getFontFamily read the style. loadFontFamily then chooses among fonts held by
 * RichContentAppFontsManager, the generic families, a typeface span already in the range, or
 * fallbacks, and sets the chosen span over start..end. The fallback rossmanDefaultTypeface is read
 * from the manager only once, when the object is built.
 */
package pl.com.ralmetra.centauros.richContent.domain.htmlparser.span

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan
import io.noties.markwon.SpannableBuilder
import io.noties.markwon.core.spans.CustomTypefaceSpan
import pl.com.ralmetra.centauros.richContent.font.RichContentAppFontsManager

internal class FontFamilySpanHandler(
    private val richContentAppFontsManager: RichContentAppFontsManager
) {
    fun hasFont(style: String?): Boolean =
        style?.contains("font-family\\s*:".toRegex(RegexOption.IGNORE_CASE)) ?: false

    fun getFontFamily(style: String?): String? =
        "font-family\\s*:\\s*([^;]+)".toRegex(RegexOption.IGNORE_CASE)
            .find(style.orEmpty())
            ?.groupValues
            ?.let {
                // Only the first family in the list is kept, with double quotes removed. For
                // example, "\"Open Sans\", serif" becomes "Open Sans" after trim.
                it[1].substringBefore(',').replace("\"", "")
            }?.trim()
            ?.toString()

    fun loadFontFamily(
        face: String,
        builder: SpannableBuilder,
        start: Int,
        end: Int
    ) {
        val previousFontFamilySpan = getFontFamilySpan(builder, start, end)
        // The order is: an app-loaded font by lowercase name, then generic serif or sans-serif,
        // then the typeface already covering the range, then RALMETRA Sans, then the system
        // default.
        val customTypefaceSpan: MetricAffectingSpan = when {
            // Map keys are matched against the lowercased face, so "Arial" looks up "arial".
            richContentAppFontsManager.loadedMap[face.lowercase()] != null ->
                CustomTypefaceSpan.create(richContentAppFontsManager.loadedMap[face.lowercase()]!!)

            face.equals(SERIF, ignoreCase = true) -> TypefaceSpan(SERIF)
            face.equals(SANS_SERIF, ignoreCase = true) -> TypefaceSpan(SANS_SERIF)
            previousFontFamilySpan != null ->
                CharacterStyle.wrap(previousFontFamilySpan) as MetricAffectingSpan
            rossmanDefaultTypeface != null -> CustomTypefaceSpan.create(rossmanDefaultTypeface)
            else -> CustomTypefaceSpan.create(defaultTypeface)
        }

        builder.setSpan(customTypefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    private fun getFontFamilySpan(
        builder: SpannableBuilder,
        start: Int,
        end: Int
    ): CustomTypefaceSpan? =
        builder.getSpans(start, end)
            .findLast {
                it.what is CustomTypefaceSpan
            }
            ?.what as? CustomTypefaceSpan

    companion object {
        private const val SERIF = "serif"
        private const val SANS_SERIF = "sans-serif"
    }

    val serifFamily = TypefaceSpan(SERIF)

    val sansSerifFamily = TypefaceSpan(SANS_SERIF)

    val defaultTypeface: Typeface = Typeface.DEFAULT

    val rossmanFamilyName = "RALMETRA Sans"

    /**
     * This is evaluated during construction, so a font added to the map later is not seen here.
     */
    val rossmanDefaultTypeface = richContentAppFontsManager.loadedMap[rossmanFamilyName]
}
