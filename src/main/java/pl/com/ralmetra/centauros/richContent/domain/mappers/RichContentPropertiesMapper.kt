/*
 * Builds view properties for a rich-content element from its raw properties, optionally inheriting
 * from a parent element's view properties. Two colour forms are produced side by side. One is an
 * Android colour int, where 0 means none and is later filled from the parent. The other is a
 * Compose colour, which is resolved against the parent's Compose background straight away.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import androidx.compose.ui.graphics.Color
import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentViewProperties

class RichContentPropertiesMapper {

    /**
     * @param clearBackgroundColor set to true to ignore the backgroundColor field
     * */
    fun mapRichContentPropertiesToView(
        properties: RichContentProperties?,
        parentProperties: RichContentViewProperties? = null,
        clearBackgroundColor: Boolean = false
    ): RichContentViewProperties =
        if (properties == null) {
            // With no own properties, the parent is ignored and every field takes its default.
            RichContentViewProperties()
        } else {
            RichContentViewProperties(
                textAlign = properties.textAlign,
                backgroundColor = prepareBackgroundColor(properties.backgroundColor, clearBackgroundColor),
                background = prepareBackgroundColorCompose(
                    properties.backgroundColor,
                    parentProperties?.background,
                    clearBackgroundColor
                )
            ).let { viewProperties ->
                if (parentProperties != null) viewProperties.applyParentProperties(parentProperties)
                else viewProperties
            }
        }

    private fun prepareBackgroundColorCompose(
        backgroundColor: String?,
        background: Color?,
        clearBackgroundColor: Boolean,
    ): Color {
        return when {
            clearBackgroundColor -> Color.Transparent
            backgroundColor != null && background != null -> {
                // Pure white counts as unset so the parent's background shows through. For
                // example, "#FFFFFF" under a red parent gives red, while "#00ff00" gives green
                // from its own value.
                val composeColor = if ("#ffffff".equals(backgroundColor, ignoreCase = true)) {
                    background
                } else backgroundColor.toComposeColor()

                composeColor
            }

            backgroundColor == null && background != null -> background
            // Only the element's string is present here, and an unparseable one becomes white via
            // toComposeColor. When neither side has a colour, the next branch gives white.
            backgroundColor != null && background == null -> backgroundColor.toComposeColor()
            else -> Color.White
        }
    }

    /**
     * Only textAlign, backgroundColor and background are set here; every other field takes the
     * constructor default.
     */
    fun RichContentViewProperties.applyParentProperties(
        parentProperties: RichContentViewProperties,
    ): RichContentViewProperties {
        return RichContentViewProperties(
            textAlign = textAlign,
            backgroundColor = if (backgroundColor == 0) {
                // Only a zero colour inherits, so an element whose colour is "#00000000" also
                // takes the parent's colour, because that string parses to 0.
                parentProperties.backgroundColor
            } else {
                backgroundColor
            },
            background = background
        )
    }

    // 0 stands for no background color
    internal fun prepareBackgroundColor(backgroundColor: String?, clearBackgroundColor: Boolean): Int {
        return if (clearBackgroundColor) {
            0
        } else {
            // android.graphics.Color.parseColor throws on formats it does not know. Those strings,
            // like null or blank input, map to 0.
            if (backgroundColor.isNullOrBlank()) 0
            else try {
                android.graphics.Color.parseColor(backgroundColor)
            } catch (ignore: Exception) {
                0
            }
        }
    }
}
