/*
 * Renders rich-content text in Compose by wrapping one platform TextView per text data entry. The
 * item entry point hands its list to the list overload, which stacks one full-width HtmlTextView
 * per entry in a Column. HtmlTextView creates the TextView once, then reapplies padding, spacing,
 * text, height and alignment on every update. When a height limit is passed, the view gets that
 * fixed height and ellipsizeSpannable trims the line count after layout. Two helpers map alignment
 * strings to TextAlign and build the HTML prefix for list entries.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.text

import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentTextItem
import pl.com.ralmetra.centauros.richContent.domain.model.text.RichContentTextData

@Composable
fun RichContentTextItemView(
    item: RichContentTextItem,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier
) {
    // An empty list emits nothing, so the outer modifier is not applied and no space is taken.
    if (item.textDataList.size > 0) {
        Column(modifier) {
            RichContentTextItemView(item.textDataList, textModifier)
        }
    }
}

@Composable
fun RichContentTextItemView(
    textDataList: List<RichContentTextData>,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        textDataList.forEach { data ->
            HtmlTextView(
                textData = data,
                modifier = Modifier.fillMaxWidth(),
                textAlign = data.textAlign
            )
        }
    }
}

@Composable
fun HtmlTextView(
    textData: RichContentTextData,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    maxHeight: Int = Int.MAX_VALUE
) {
    // The factory runs only when the view is created, while update runs again on each
    // recomposition with new arguments.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context).apply {
                setTextColor(context.getColor(android.R.color.black))
                setPadding(0, 0, 0, 0)
                importantForAccessibility = TextView.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        },
        update = { textView ->
            textView.apply {
                importantForAccessibility = TextView.IMPORTANT_FOR_ACCESSIBILITY_NO
                setPadding(
                    textData.padding.start,
                    textData.padding.top,
                    textData.padding.end,
                    textData.padding.bottom
                )
                setLineSpacing(0f, textData.lineSpacing)
                text = textData.spannable

                // Int.MAX_VALUE is the default and means no height limit; any other value is
                // applied as a fixed height in pixels.
                if (maxHeight != Int.MAX_VALUE) {
                    val params = layoutParams
                    params.height = maxHeight
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams = params
                    maxLines = Int.MAX_VALUE
                    ellipsize = TextUtils.TruncateAt.END
                    isSingleLine = false
                    ellipsizeSpannable(textData.spannable)
                } else {
                    // Resetting ellipsize and the height to WRAP_CONTENT undoes an earlier bounded
                    // pass, because the same TextView is reused across updates.
                    ellipsize = null
                    maxLines = Int.MAX_VALUE
                    isSingleLine = false
                    val params = layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                }

                if (textAlign == TextAlign.Justify) {
                    justificationMode = android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
                } else {
                    justificationMode = android.text.Layout.JUSTIFICATION_MODE_NONE
                }

                // Justify falls into the else branch and gets TEXT_START; the inter-word
                // justification mode set above spreads its lines. Left also maps to TEXT_START.
                textAlignment = when (textAlign) {
                    TextAlign.Start, TextAlign.Left -> TextView.TEXT_ALIGNMENT_TEXT_START
                    TextAlign.End -> TextView.TEXT_ALIGNMENT_TEXT_END
                    TextAlign.Center -> TextView.TEXT_ALIGNMENT_CENTER
                    else -> TextView.TEXT_ALIGNMENT_TEXT_START
                }
            }
        }
    )
}

fun TextView.ellipsizeSpannable(spannable: CharSequence) {
    // Posting defers the measurement until the view has been laid out, so width and height hold
    // real sizes. The block returns early if either size leaves no room after padding.
    post {
        val availableWidth = width - totalPaddingLeft - totalPaddingRight
        val availableHeight = height - totalPaddingTop - totalPaddingBottom
        if (availableWidth <= 0 || availableHeight <= 0) return@post

        // The layout rebuilds the text with the view's own paint, spacing and font padding, so its
        // line positions match what the TextView draws.
        val layout = StaticLayout.Builder.obtain(
            spannable,
            0,
            spannable.length,
            paint,
            availableWidth
        ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()

        if (layout.height > availableHeight) {
            // Keep only the lines that fit entirely within the view's height
            val maxLines = (0 until layout.lineCount).firstOrNull { line ->
                layout.getLineBottom(line) > availableHeight
            } ?: 0
            this.maxLines = maxLines
        } else {
            // When the whole text fits, it is set again and the earlier maxLines of Int.MAX_VALUE
            // stays in place.
            text = spannable
        }
    }
}

/**
 * "right" maps to End rather than Right, and any unrecognised value falls back to Start.
 */
fun String.parseAsTextAlignment() = when (this) {
    "center" -> TextAlign.Center
    "right" -> TextAlign.End
    "justify" -> TextAlign.Justify
    "left" -> TextAlign.Start
    else -> TextAlign.Start
}

/**
 * Any listType other than "ordered", including null, gets a bullet in a larger font size instead
 * of the numbered prefix.
 */
fun getListPrefix(
    listType: String?,
    index: Int?
) = if (listType == "ordered") {
    """<span style="color: rgb(0, 0, 0);"><font face="Roboto" size="3">$index.</font></span>"""
} else {
    """<span style="color: rgb(0, 0, 0);"><font face="Roboto" size="4">•</font></span>"""
}
