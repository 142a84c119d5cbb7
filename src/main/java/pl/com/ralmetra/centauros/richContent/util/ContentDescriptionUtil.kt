/*
 * Builds an accessibility description for rich content with an image: an optional image-alt
 * section followed by the texts joined with joinText.
 */
package pl.com.ralmetra.centauros.richContent.util

import android.content.Context
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.richContent.domain.model.text.RichContentTextData

fun Context.createContentDescriptionImageWithText(textDataList: List<RichContentTextData>, imageAlt: String?): String {
    val textContent = textDataList.joinText()
    return buildString {
        // A null or blank alt drops the whole image section, so an empty list with no alt gives an
        // empty string.
        if (!imageAlt.isNullOrBlank()) {
            append(getString(R.string.image_rich_content_wcag))
            append(imageAlt)
            append(". ")
            append(getString(R.string.image_text_rich_content_wcag))
        }
        append(textContent)
    }
}
