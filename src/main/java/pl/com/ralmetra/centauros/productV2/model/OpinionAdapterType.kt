/*
 * Gives each opinion row kind a fixed integer id, 1 or 2.
 */
package pl.com.ralmetra.centauros.productV2.model

enum class OpinionAdapterType(val id: Int) {
    OPINION(1),
    EMPTY(2)
}
