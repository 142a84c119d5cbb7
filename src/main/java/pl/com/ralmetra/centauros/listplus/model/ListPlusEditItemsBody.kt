/*
 * Wraps a list of custom items in a single object.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ListPlusEditItemsBody(
    val customItems: List<CustomItem>
)
