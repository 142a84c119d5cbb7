/*
 * Defines three fixed RossneType values, whose ordinals follow declaration order.
 */
package pl.com.ralmetra.centauros.rossne.enums

enum class RossneType {
    EXPECTING_BABY,
    PARENT,
    PARENT_ABOVE_4
}
