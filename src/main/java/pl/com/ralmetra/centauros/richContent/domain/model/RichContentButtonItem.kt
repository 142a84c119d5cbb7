/*
 * Holds a rich-content button: its redirect URL, styled label text, horizontal alignment, an
 * optional colour string and view properties.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

import androidx.compose.ui.Alignment
import pl.com.ralmetra.centauros.richContent.domain.model.text.RichContentTextData

data class RichContentButtonItem(
    val redirectUrl: String,
    val textData: RichContentTextData,
    val alignment: Alignment.Horizontal,
    val buttonColor: String?,
    override val properties: RichContentViewProperties,
    override val viewType: Int = RichContentBaseElementViewType.BUTTON.viewType,
) : RichContentBaseElementViewItem
