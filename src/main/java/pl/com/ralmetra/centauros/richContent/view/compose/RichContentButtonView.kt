/*
 * Renders a rich-content item as a pill-shaped button that shows HTML text followed by an arrow,
 * and passes the item's redirect URL to the callback when tapped. The button fill comes from the
 * item's color string or a fixed fallback. The arrow is tinted with the color set on the text's
 * first character, so it follows the text's leading color.
 */
package pl.com.ralmetra.centauros.richContent.view.compose

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pl.com.ralmetra.centauros.richContent.domain.mappers.toComposeColor
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentButtonItem
import pl.com.ralmetra.centauros.richContent.view.compose.text.HtmlTextView

@Composable
fun RichContentButtonView(
    item: RichContentButtonItem,
    redirectUriClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
    padding: ContentPadding = DefaultContentPadding()
) {
    val buttonColor = getButtonColor(item.buttonColor)
    val arrowColor = extractFirstCharacterColorFromHtmlSpannable(item.textData.spannable)

    Column(modifier) {
        // The outer insets come from padding. The click lambda is remembered per callback and
        // item, so it is rebuilt only when one of them changes.
        Button(
            modifier = Modifier
                .padding(start = padding.startPadding, top = padding.topPadding, end = padding.endPadding, bottom = padding.bottomPadding)
                .wrapContentWidth(Alignment.Start)
                .align(item.alignment),
            colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
            shape = CircleShape,
            contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            onClick = remember(redirectUriClick, item) {
                { redirectUriClick(item.redirectUrl) }
            }
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With fill = false the text takes only the width it needs, up to what remains
                // after the spacer and icon, so long text shrinks instead of pushing the arrow
                // out.
                HtmlTextView(textData = item.textData, modifier = Modifier.weight(1f, fill = false))
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = arrowColor
                )
            }
        }
    }
}

/**
 * A null, empty or whitespace-only string uses the fixed fallback; any other string goes to the
 * imported String mapper.
 */
fun getButtonColor(buttonColor: String?): Color =
    if (buttonColor.isNullOrBlank()) Color(0.92156863f, 0.2509804f, 0.20392157f, 1f) else buttonColor.toComposeColor()

/**
 * Returns black for empty text or when no foreground span covers the first character. When several
 * spans cover it, the last one returned by getSpans decides the tint.
 */
private fun extractFirstCharacterColorFromHtmlSpannable(spannedText: Spanned): Color {
    if (spannedText.isEmpty()) {
        return Color.Black
    }

    val colorSpans = spannedText.getSpans(0, 1, ForegroundColorSpan::class.java)
    val lastSpan = colorSpans.lastOrNull()
    // foregroundColor is a signed Int, so the Int extension masks it to 32 unsigned bits:
    // 0xFF000000 (-16777216) becomes 4278190080 before Color reads it as ARGB.
    return lastSpan?.foregroundColor?.toComposeColor() ?: Color.Black
}

// Treats the int as an unsigned ARGB value.
fun Int.toComposeColor(): Color = Color(this.toLong() and 0xffffffffL)
