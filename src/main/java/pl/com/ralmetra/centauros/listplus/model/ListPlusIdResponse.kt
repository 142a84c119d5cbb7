/*
 * Wraps a list of id-and-quantity entities in one object.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ListPlusIdResponse(
    val items: List<ListPlusEntity>
)
