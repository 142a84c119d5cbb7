/*
 * Pairs an optional list product with optional content; either, both or neither may be set.
 */
package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.inspiration.model.Content
import pl.com.ralmetra.centauros.productV2.model.ListProduct

data class Item(val product: ListProduct? = null, val content: Content? = null)
