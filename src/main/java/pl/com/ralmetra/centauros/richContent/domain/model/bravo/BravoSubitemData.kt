/*
 * Bravo entry that wraps a single element, unlike the image-plus-list main entry.
 */
package pl.com.ralmetra.centauros.richContent.domain.model.bravo

import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem

class BravoSubitemData(
    val item: RichContentBaseElementViewItem
): BravoItem
