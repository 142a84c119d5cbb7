/*
 * Text element ready to show: styled Spanned text, Compose alignment, padding and line spacing.
 */
package pl.com.ralmetra.centauros.richContent.domain.model.text

import android.text.Spanned
import androidx.compose.ui.text.style.TextAlign

class RichContentTextData(
    val spannable: Spanned,
    val textAlign: TextAlign,
    val padding: TextPaddingValues,
    val lineSpacing: Float
)
