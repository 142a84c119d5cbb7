/*
 * Pairs an Int id with a Boolean assortment flag, and data class equality compares both fields.
 */
package pl.com.ralmetra.centauros.listplus.model

data class IsInAssortment(
        val id: Int,
        val isInAssortment: Boolean
)
