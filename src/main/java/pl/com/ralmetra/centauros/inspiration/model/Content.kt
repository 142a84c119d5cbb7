/*
 * One content entry that can be listed as a catalog item; every field except id may be null,
 * including header image and video.
 */
package pl.com.ralmetra.centauros.inspiration.model

import pl.com.ralmetra.centauros.searchV6.model.CatalogItem
import pl.com.ralmetra.centauros.searchV6.model.HeaderVideo

data class Content(
    val id: Int,
    val headerText: String?,
    val shortDescription: String?,
    val headerImage: HeaderImages?,
    val headerVideo: HeaderVideo?
) : CatalogItem
