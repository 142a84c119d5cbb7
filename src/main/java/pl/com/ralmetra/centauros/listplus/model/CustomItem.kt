/*
 * Pairs an Int id with an Int quantity in an immutable data class that compares by value.
 */
package pl.com.ralmetra.centauros.listplus.model

data class CustomItem(
        val id: Int,
        val quantity: Int
)
