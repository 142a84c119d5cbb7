/*
 * Bravo entry that pairs one image element with a list of further elements.
 */
package pl.com.ralmetra.centauros.richContent.domain.model.bravo

import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem

class BravoMainData(
    val image: RichContentBaseElementViewItem,
    val items: List<RichContentBaseElementViewItem>,
): BravoItem
