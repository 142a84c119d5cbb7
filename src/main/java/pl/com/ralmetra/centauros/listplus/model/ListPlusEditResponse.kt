/*
 * Pairs two flags: whether the list is editable and whether it was restarted.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ListPlusEditResponse(
    val isListEditable: Boolean,
    val isListRestarted: Boolean
)
