/*
 * Holds one main element plus a list of others, and implements no shared interface.
 */
package pl.com.ralmetra.centauros.richContent.domain.model.delta

import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem

class DeltaMainData(
    val mainPart: RichContentBaseElementViewItem,
    val items: List<RichContentBaseElementViewItem>
)
