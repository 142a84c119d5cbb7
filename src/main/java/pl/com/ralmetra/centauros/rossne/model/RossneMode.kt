/*
 * Groups three boolean flags about expecting a baby and parenthood.
 */
package pl.com.ralmetra.centauros.rossne.model

data class RossneMode(
    val isExpectingBaby: Boolean,
    val isParent: Boolean,
    val isParentAbove4: Boolean
)
